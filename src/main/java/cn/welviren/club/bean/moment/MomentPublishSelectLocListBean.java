/*
 * Location entry with an address, a name and a combined locX$Y string, made Parcelable so it can
 * be passed through Android Parcels; writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package cn.welviren.club.bean.moment;

import android.os.Parcel;
import android.os.Parcelable;

public class MomentPublishSelectLocListBean implements Parcelable {

    private String addr;
    private String name;
    /**
     * Both coordinates sit together in this one string; nothing here parses or splits it.
     */
    private String locX$Y;

    public MomentPublishSelectLocListBean() {
    }

    public String getAddr() {
        return addr;
    }

    public String getLocX$Y() {
        return locX$Y;
    }

    public String getName() {
        return name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLocX$Y(String locXY) {
        this.locX$Y = locXY;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is addr, name, locX$Y; the Parcel constructor reads in exactly this order, so a
        // new field must be added at the same position in both or every later value shifts.
        dest.writeString(this.addr);
        dest.writeString(this.name);
        dest.writeString(this.locX$Y);
    }

    /**
     * Sets only the name; addr and locX$Y stay null.
     */
    public MomentPublishSelectLocListBean(String name) {
        this.name = name;
    }

    protected MomentPublishSelectLocListBean(Parcel in) {
        this.addr = in.readString();
        this.name = in.readString();
        this.locX$Y = in.readString();
    }

    public static final Parcelable.Creator<MomentPublishSelectLocListBean> CREATOR = new Parcelable.Creator<MomentPublishSelectLocListBean>() {
        @Override
        public MomentPublishSelectLocListBean createFromParcel(Parcel source) {
            return new MomentPublishSelectLocListBean(source);
        }

        @Override
        public MomentPublishSelectLocListBean[] newArray(int size) {
            return new MomentPublishSelectLocListBean[size];
        }
    };
}
