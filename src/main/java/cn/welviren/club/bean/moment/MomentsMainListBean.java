/*
 * One moment entry with its author, store, counters, flags, text, pictures, topics and comments,
 * made Parcelable for passing between Android components. Besides plain accessors it has two merge
 * paths: copyOf copies most fields from another entry as they are, while overrideBy copies only
 * fields whose value is non-null or not -1. obtain prepares a sparse entry for overrideBy by
 * setting the two ids and marking every int counter and flag as -1. Fields written by
 * writeToParcel must be read back by the Parcel constructor in the same order.
 */
package cn.welviren.club.bean.moment;

import android.os.Parcel;
import android.os.Parcelable;

import cn.welviren.club.bean.ImgBean;

import java.util.List;

public class MomentsMainListBean implements Parcelable {

    public String nickName;
    public String remarkName;
    private String image;
    private String sex;
    private String storeId;
    private int type;
    private int commentCount;
    private int likesCount;
    private String regdate;
    private String storeName;
    private String msginfoId;
    private String memberId;
    private String collectdate;
    private String likeregdate;
    /**
     * Held as ints, so obtain can set them to -1, the value overrideBy treats as absent.
     */
    public int istop;
    public int iscollect;
    public int islike;
    public String boutique;
    public String content;
    public List<ImgBean> pic;
    /**
     * listComment, countEllipsis and friendList are neither written to nor read from a Parcel, so
     * an entry rebuilt from a Parcel has them null.
     */
    private List<MomentsReviewListBean> listComment;                //评论列表
    public List<TopicItemBean> topicList;
    /**
     * Parcelled and copied by copyOf, but never taken by overrideBy.
     */
    public int empty_flag;                                          //空的标志

    private String locateName;
    /**
     * Copied unconditionally by both copyOf and overrideBy, and parcelled as one byte, 1 for true
     * and 0 for false.
     */
    public boolean delete_flag;
    /**
     * Changed only through setFlagFromUserHome; copyOf and overrideBy leave it as it was, while
     * the Parcel round trip keeps it.
     */
    private int flagFromUserHome;

    private String countEllipsis;
    public List<RemindOtherOneBean> friendList;

    //关联的对象----MsgInfo
    private MomentDetailFromMsgConfigBean confFromMsg;

    public String getBoutique() {
        return boutique;
    }

    public String getCollectdate() {
        return collectdate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public MomentDetailFromMsgConfigBean getConfFromMsg() {
        return confFromMsg;
    }

    public String getContent() {
        return content;
    }

    public String getCountEllipsis() {
        return countEllipsis;
    }

    public int getEmpty_flag() {
        return empty_flag;
    }

    public List<RemindOtherOneBean> getFriendList() {
        return friendList;
    }

    public String getImage() {
        return image;
    }

    public int getIscollect() {
        return iscollect;
    }

    public int getIslike() {
        return islike;
    }

    public int getIstop() {
        return istop;
    }

    public String getLikeregdate() {
        return likeregdate;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public List<MomentsReviewListBean> getListComment() {
        return listComment;
    }

    public String getLocateName() {
        return locateName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMsginfoId() {
        return msginfoId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<ImgBean> getPic() {
        return pic;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getSex() {
        return sex;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<TopicItemBean> getTopicList() {
        return topicList;
    }

    public int getType() {
        return type;
    }

    public int getFlagFromUserHome() {
        return flagFromUserHome;
    }

    //只设置 id，其余数值置为 -1，以便 overrideBy 时跳过
    public void obtain(String memberId, String msginfoId) {
        // Strings other than the two ids are not reset, so on a fresh instance they stay null and
        // overrideBy skips them as well. Example: obtain("m", "i") then target.overrideBy(it) sets
        // target.memberId to "m" and keeps its type, counts and flags, but msginfoId is not copied
        // by overrideBy, and delete_flag, false on a fresh instance, is copied over.
        this.memberId = memberId;
        this.msginfoId = msginfoId;
        type = -1;
        commentCount = -1;
        likesCount = -1;
        istop = -1;
        iscollect = -1;
        islike = -1;
    }

    public void setBoutique(String boutique) {
        this.boutique = boutique;
    }

    public void setCollectdate(String collectdate) {
        this.collectdate = collectdate;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setConfFromMsg(MomentDetailFromMsgConfigBean confFromMsg) {
        this.confFromMsg = confFromMsg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountEllipsis(String countEllipsis) {
        this.countEllipsis = countEllipsis;
    }

    public void setEmpty_flag(int empty_flag) {
        this.empty_flag = empty_flag;
    }

    public void setFlagFromUserHome(int flagFromUserHome) {
        this.flagFromUserHome = flagFromUserHome;
    }

    public void setFriendList(List<RemindOtherOneBean> friendList) {
        this.friendList = friendList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public void setLikeregdate(String likeregdate) {
        this.likeregdate = likeregdate;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setListComment(List<MomentsReviewListBean> listComment) {
        this.listComment = listComment;
    }

    public void setLocateName(String locateName) {
        this.locateName = locateName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsginfoId(String msginfoId) {
        this.msginfoId = msginfoId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(List<ImgBean> pic) {
        this.pic = pic;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTopicList(List<TopicItemBean> topicList) {
        this.topicList = topicList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every int at 0 and every reference null, so overrideBy from such an entry copies its
     * zero counts and flags.
     */
    public MomentsMainListBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; any mismatch shifts every later
     * value. pic and topicList are rebuilt with the ImgBean and TopicItemBean creators, and a list
     * written as null comes back null.
     */
    protected MomentsMainListBean(Parcel in) {
        this.nickName = in.readString();
        this.remarkName = in.readString();
        this.image = in.readString();
        this.sex = in.readString();
        this.storeId = in.readString();
        this.type = in.readInt();
        this.commentCount = in.readInt();
        this.likesCount = in.readInt();
        this.regdate = in.readString();
        this.storeName = in.readString();
        this.msginfoId = in.readString();
        this.memberId = in.readString();
        this.collectdate = in.readString();
        this.likeregdate = in.readString();
        this.istop = in.readInt();
        this.iscollect = in.readInt();
        this.islike = in.readInt();
        this.boutique = in.readString();
        this.content = in.readString();
        this.pic = in.createTypedArrayList(ImgBean.CREATOR);
        this.topicList = in.createTypedArrayList(TopicItemBean.CREATOR);
        this.empty_flag = in.readInt();
        this.locateName = in.readString();
        this.delete_flag = in.readByte() != 0;
        this.flagFromUserHome = in.readInt();
        // Read with the class loader of MomentDetailFromMsgConfigBean; neither copyOf nor
        // overrideBy touches this field.
        this.confFromMsg = in.readParcelable(MomentDetailFromMsgConfigBean.class.getClassLoader());
    }

    //拷贝
    public void copyOf(MomentsMainListBean bean) {
        // Shallow copy: pic and topicList end up as the same list objects as in bean, so changing
        // one list shows in both entries. Unlike overrideBy it copies -1 and null values as they
        // are, and it also copies msginfoId, pic, topicList and empty_flag. listComment,
        // friendList, countEllipsis, flagFromUserHome and confFromMsg keep their old values. A
        // null bean throws NullPointerException on the first read.
        this.nickName = bean.nickName;
        this.remarkName = bean.remarkName;
        this.image = bean.image;
        setSex(bean.getSex());
        setStoreId(bean.getStoreId());
        setType(bean.getType());
        setCommentCount(bean.getCommentCount());
        setLikesCount(bean.getLikesCount());
        setRegdate(bean.getRegdate());
        setStoreName(bean.getStoreName());
        setMsginfoId(bean.getMsginfoId());
        setMemberId(bean.getMemberId());
        setCollectdate(bean.getCollectdate());
        setLikeregdate(bean.getLikeregdate());
        this.istop = bean.istop;
        this.iscollect = bean.iscollect;
        this.islike = bean.islike;
        this.content = bean.content;
        this.pic = bean.pic;
        this.empty_flag = bean.empty_flag;
        this.topicList = bean.topicList;
        setLocateName(bean.getLocateName());
        setBoutique(bean.getBoutique());
        delete_flag = bean.delete_flag;
    }

    //用 bean 中非 null、非 -1 的值覆盖当前值
    public void overrideBy(MomentsMainListBean bean) {
        // Example: with this.likesCount = 5, an override bean holding 6 sets it to 6, while one
        // holding -1 leaves 5; a real count of -1 can therefore never be applied this way.
        // msginfoId, pic, topicList, empty_flag, listComment, flagFromUserHome and confFromMsg are
        // never taken from bean.
        if (null == bean) return;
        if (null != bean.memberId) this.memberId = bean.memberId;
        if (null != bean.nickName) this.nickName = bean.nickName;
        if (null != bean.remarkName) this.remarkName = bean.remarkName;
        if (null != bean.image) this.image = bean.image;
        if (null != bean.sex) this.sex = bean.sex;
        if (null != bean.storeId) this.storeId = bean.storeId;
        if (-1 != bean.type) this.type = bean.type;
        if (-1 != bean.commentCount) this.commentCount = bean.commentCount;
        if (-1 != bean.likesCount) this.likesCount = bean.likesCount;
        if (null != bean.storeName) this.storeName = bean.storeName;
        if (-1 != bean.istop) this.istop = bean.istop;
        if (-1 != bean.iscollect) this.iscollect = bean.iscollect;
        if (-1 != bean.islike) this.islike = bean.islike;
        if (null != bean.boutique) this.boutique = bean.boutique;
        if (null != bean.regdate) this.regdate = bean.regdate;
        if (null != bean.collectdate) this.collectdate = bean.collectdate;
        if (null != bean.likeregdate) this.likeregdate = bean.likeregdate;
        if (null != bean.content) this.content = bean.content;
        if (null != bean.locateName) this.locateName = bean.locateName;
        // delete_flag has no absent value, so it is always taken from bean, including the false of
        // a sparse entry built with obtain.
        delete_flag = bean.delete_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the layout the Parcel constructor relies on; keep the two in step when
     * adding or moving fields. Null strings and lists are written as such and come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.remarkName);
        dest.writeString(this.image);
        dest.writeString(this.sex);
        dest.writeString(this.storeId);
        dest.writeInt(this.type);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.likesCount);
        dest.writeString(this.regdate);
        dest.writeString(this.storeName);
        dest.writeString(this.msginfoId);
        dest.writeString(this.memberId);
        dest.writeString(this.collectdate);
        dest.writeString(this.likeregdate);
        dest.writeInt(this.istop);
        dest.writeInt(this.iscollect);
        dest.writeInt(this.islike);
        dest.writeString(this.boutique);
        dest.writeString(this.content);
        dest.writeTypedList(this.pic);
        dest.writeTypedList(this.topicList);
        dest.writeInt(this.empty_flag);
        dest.writeString(this.locateName);
        dest.writeByte(this.delete_flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.flagFromUserHome);
        // flags is passed on so the nested parcelable is written with the same write flags.
        dest.writeParcelable(this.confFromMsg, flags);
    }

    /**
     * Lets Android rebuild entries from a Parcel through the protected constructor; newArray only
     * allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<MomentsMainListBean> CREATOR = new Parcelable.Creator<MomentsMainListBean>() {
        @Override
        public MomentsMainListBean createFromParcel(Parcel source) {
            return new MomentsMainListBean(source);
        }

        @Override
        public MomentsMainListBean[] newArray(int size) {
            return new MomentsMainListBean[size];
        }
    };
}
