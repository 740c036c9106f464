/*
 * Topic reference with id, name and a deleted marker, all strings, made Parcelable so lists of it
 * can travel inside MomentsMainListBean parcels.
 */
package cn.welviren.club.bean.moment;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicItemBean implements Parcelable {

    public String topicId;
    public String topicName;
    public String deleted;

    /**
     * The accessor pair is named getDelete and setDelete but reads and writes the deleted field.
     */
    public String getDelete() {
        return deleted;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setDelete(String deleted) {
        this.deleted = deleted;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as topicId, topicName, deleted; the Parcel constructor reads in this same order,
        // so the two must change together.
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
        dest.writeString(this.deleted);
    }

    /**
     * The only constructor, so outside this package and its subclasses new items come from
     * CREATOR.
     */
    protected TopicItemBean(Parcel in) {
        this.topicId = in.readString();
        this.topicName = in.readString();
        this.deleted = in.readString();
    }

    public static final Parcelable.Creator<TopicItemBean> CREATOR = new Parcelable.Creator<TopicItemBean>() {
        @Override
        public TopicItemBean createFromParcel(Parcel source) {
            return new TopicItemBean(source);
        }

        @Override
        public TopicItemBean[] newArray(int size) {
            return new TopicItemBean[size];
        }
    };
}
