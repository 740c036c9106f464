/*
 * Wraps one picture URL in a Parcelable so it can be passed between Android components;
 * writeToParcel writes the url, the Parcel constructor reads it back, and CREATOR rebuilds
 * instances.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicPreListBean implements Parcelable {

    /**
     * A null url survives the round trip, since writeString and readString both handle null.
     */
    public String url;

    public PicPreListBean(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected PicPreListBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<PicPreListBean> CREATOR = new Parcelable.Creator<PicPreListBean>() {
        @Override
        public PicPreListBean createFromParcel(Parcel source) {
            return new PicPreListBean(source);
        }

        @Override
        public PicPreListBean[] newArray(int size) {
            return new PicPreListBean[size];
        }
    };
}
