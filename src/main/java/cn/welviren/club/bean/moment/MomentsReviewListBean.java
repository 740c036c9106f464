/*
 * Holds one comment under a moment, with its author, the member it replies to, its text, its date
 * and its like state. A comment can be refreshed in place with override and passed between screens
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.welviren.club.bean.moment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One review (comment) of a moment. nickName2/remarkName2 name the member replied to; isclike 1 = the current member likes it; empty_flag -1 marks the empty-list row.
 */
public class MomentsReviewListBean implements Parcelable {

    private String commentId;
    private String msginfoId;
    private String memberId;
    private String nickName;
    private String remarkName;
    private String pic;
    private String sex;
    /**
     * This field and remarkName2 below are public as well as reachable through accessors; both are
     * empty when the comment replies to no one.
     */
    public String nickName2;
    public String remarkName2;
    private String memberId2;
    private String content;
    private String regdate;
    /**
     * An int that the answer supplies; this class does not read it itself.
     */
    private int type;
    /**
     * 1 when the current member has liked this comment; likeCount below holds the total.
     */
    private int isclike;
    private int likeCount;
    private int flagDeleted;
    /**
     * -1 turns the bean into the empty-list row instead of a real comment.
     */
    public int empty_flag;

    public MomentsReviewListBean() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getMsginfoId() {
        return msginfoId;
    }

    public void setMsginfoId(String msginfoId) {
        this.msginfoId = msginfoId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName2() {
        return nickName2;
    }

    public void setNickName2(String nickName2) {
        this.nickName2 = nickName2;
    }

    public String getRemarkName2() {
        return remarkName2;
    }

    public void setRemarkName2(String remarkName2) {
        this.remarkName2 = remarkName2;
    }

    public String getMemberId2() {
        return memberId2;
    }

    public void setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsclike() {
        return isclike;
    }

    public void setIsclike(int isclike) {
        this.isclike = isclike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFlagDeleted() {
        return flagDeleted;
    }

    public void setFlagDeleted(int flagDeleted) {
        this.flagDeleted = flagDeleted;
    }

    public int getEmpty_flag() {
        return empty_flag;
    }

    public void setEmpty_flag(int empty_flag) {
        this.empty_flag = empty_flag;
    }

    /* 用另一条同id评论的数据覆盖本条(点赞、删除等更新) */
    public void override(MomentsReviewListBean other) {
        // A null source leaves this bean unchanged instead of throwing.
        if (other == null) return;
        // Every field is replaced, including the id and empty_flag, so the caller must pass a
        // comment with the same id; for example, a bean with likeCount 3 becomes 4 when the other
        // bean's likeCount is 4.
        this.commentId = other.commentId;
        this.msginfoId = other.msginfoId;
        this.memberId = other.memberId;
        this.nickName = other.nickName;
        this.remarkName = other.remarkName;
        this.pic = other.pic;
        this.sex = other.sex;
        this.nickName2 = other.nickName2;
        this.remarkName2 = other.remarkName2;
        this.memberId2 = other.memberId2;
        this.content = other.content;
        this.regdate = other.regdate;
        this.type = other.type;
        this.isclike = other.isclike;
        this.likeCount = other.likeCount;
        this.flagDeleted = other.flagDeleted;
        this.empty_flag = other.empty_flag;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve strings, then five ints; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.msginfoId);
        dest.writeString(this.memberId);
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.pic);
        dest.writeString(this.sex);
        dest.writeString(this.nickName2);
        dest.writeString(this.remarkName2);
        dest.writeString(this.memberId2);
        dest.writeString(this.content);
        dest.writeString(this.regdate);
        dest.writeInt(this.type);
        dest.writeInt(this.isclike);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.flagDeleted);
        dest.writeInt(this.empty_flag);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; inserting a field in only
     * one of the two shifts every later value.
     */
    protected MomentsReviewListBean(Parcel in) {
        this.commentId = in.readString();
        this.msginfoId = in.readString();
        this.memberId = in.readString();
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.pic = in.readString();
        this.sex = in.readString();
        this.nickName2 = in.readString();
        this.remarkName2 = in.readString();
        this.memberId2 = in.readString();
        this.content = in.readString();
        this.regdate = in.readString();
        this.type = in.readInt();
        this.isclike = in.readInt();
        this.likeCount = in.readInt();
        this.flagDeleted = in.readInt();
        this.empty_flag = in.readInt();
    }

    /**
     * Android finds this CREATOR by name to rebuild comments and comment arrays from a parcel.
     */
    public static final Creator<MomentsReviewListBean> CREATOR = new Creator<MomentsReviewListBean>() {
        @Override
        public MomentsReviewListBean createFromParcel(Parcel source) {
            return new MomentsReviewListBean(source);
        }

        @Override
        public MomentsReviewListBean[] newArray(int size) {
            return new MomentsReviewListBean[size];
        }
    };
}
