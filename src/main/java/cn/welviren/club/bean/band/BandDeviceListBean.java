/*
 * A bound wristband record that serves two roles. xUtils maps it to the table named in @Table,
 * with the @Column fields as columns and id as the primary key. It is also Parcelable, so a whole
 * record can pass between Android components. bindType and itemShowType carry no @Column, so the
 * table mapping leaves them out, but the parcel still carries them along with every stored field.
 */
package cn.welviren.club.bean.band;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * <p>
 * 手环绑定设备的实体，使用xutils管理的bean
 * device：绑定的mac地址
 * deviceName：手环的名字
 * state：手环的连接状态
 */
@Table(name = "sunpig_band_bind_device")
public class BandDeviceListBean implements Parcelable {
    /**
     * isId marks this column as the primary key that xUtils uses to identify a row.
     */
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "deviceAddr")
    public String device;               //手环的mac地址
    @Column(name = "deviceName")
    public String deviceName;           //手环的名字
    @Column(name = "deviceConnState")
    public int state;                   //手环的连接状态
    /**
     * Stored and parceled but has no getter or setter; callers read and write the public field
     * directly.
     */
    @Column(name = "deviceBandProduct")
    public int bandProduct;             //手环产品类型

    public int bindType;                //绑定模式
    public int itemShowType;            //列表项显示类型

    public BandDeviceListBean() {
    }


    public String getDevice() {
        return device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }


    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setState(int state) {
        this.state = state;
    }

    /**
     * Field order here must match the Parcel constructor exactly, so any new field needs a write
     * and a read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.device);
        dest.writeString(this.deviceName);
        dest.writeInt(this.state);
        dest.writeInt(this.bandProduct);
        dest.writeInt(this.bindType);
        dest.writeInt(this.itemShowType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves id, bandProduct, bindType and itemShowType at their default of 0.
     */
    public BandDeviceListBean(String device, String deviceName, int state) {
        this.deviceName = deviceName;
        this.device = device;
        this.state = state;
    }

    protected BandDeviceListBean(Parcel in) {
        this.id = in.readInt();
        this.device = in.readString();
        this.deviceName = in.readString();
        this.state = in.readInt();
        this.bandProduct = in.readInt();
        this.bindType = in.readInt();
        this.itemShowType = in.readInt();
    }

    public static final Creator<BandDeviceListBean> CREATOR = new Creator<BandDeviceListBean>() {
        @Override
        public BandDeviceListBean createFromParcel(Parcel source) {
            return new BandDeviceListBean(source);
        }

        @Override
        public BandDeviceListBean[] newArray(int size) {
            return new BandDeviceListBean[size];
        }
    };
}
