/*
 * Carries one moments topic between the feed, its detail header and the post screen. Instances
 * come either from the topic answer or from the place-holder constructor. They travel between
 * screens as a Parcelable: writeToParcel and the Parcel constructor must handle the same fields in
 * the same order.
 */
package cn.welviren.club.bean.moment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic of the moments feed (topic list, topic detail header, topic picked for a post). label: 1 new, 2 hot, 3 running, 4 ended; empty_flag -1 marks the empty-list row.
 */
public class MomentTopicListBean implements Parcelable {

    private String topicId;
    private String topicName;
    private String topicImage;
    private String memo;
    private int label;
    private String startTime;
    private String endTime;
    private int msgCount;
    private String type;
    /**
     * Local selection state for a topic picker; it is parcelled too, so a picked topic keeps its
     * mark across screens.
     */
    private boolean select;
    /**
     * Public as well as behind accessors; -1 turns the bean into the list's empty row instead of a
     * real topic.
     */
    public int empty_flag;

    public MomentTopicListBean() {
    }

    /* 占位话题 (如 "敬请期待"): topicId 为 place_holder, 列表显示本地封面, 点击无效 */
    public MomentTopicListBean(String placeHolderName) {
        // A place holder has no image, label or times; only this id and the name are set, and the
        // int fields stay 0.
        this.topicId = "place_holder";
        this.topicName = placeHolderName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getEmpty_flag() {
        return empty_flag;
    }

    public void setEmpty_flag(int empty_flag) {
        this.empty_flag = empty_flag;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints are written in a fixed order that the Parcel constructor below reads back
     * one for one; adding a field means adding it at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
        dest.writeString(this.topicImage);
        dest.writeString(this.memo);
        dest.writeInt(this.label);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.msgCount);
        dest.writeString(this.type);
        // Parcel has no boolean writer used here, so select goes out as one byte: 1 for true, 0
        // for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.empty_flag);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch shifts every
     * later value.
     */
    protected MomentTopicListBean(Parcel in) {
        this.topicId = in.readString();
        this.topicName = in.readString();
        this.topicImage = in.readString();
        this.memo = in.readString();
        this.label = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.msgCount = in.readInt();
        this.type = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 written above.
        this.select = in.readByte() != 0;
        this.empty_flag = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild beans and arrays from a
     * parcel.
     */
    public static final Creator<MomentTopicListBean> CREATOR = new Creator<MomentTopicListBean>() {
        @Override
        public MomentTopicListBean createFromParcel(Parcel source) {
            return new MomentTopicListBean(source);
        }

        @Override
        public MomentTopicListBean[] newArray(int size) {
            return new MomentTopicListBean[size];
        }
    };
}
