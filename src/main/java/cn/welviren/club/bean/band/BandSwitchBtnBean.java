/*
 * Holds the band's switch settings: eight on/off flags, two integer settings, a pair type and a
 * raw byte array, with a getter and setter for each. It implements Parcelable so it can cross
 * Android component boundaries. writeToParcel and the Parcel constructor must handle fields in the
 * same order: pairType, the eight flags as bytes, long_set_time, heart_rate_limit, then bytes.
 * Reordering or adding a field on one side only makes every following value read wrong.
 */
package cn.welviren.club.bean.band;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>描述:</b>智能手环的设置开关<br>
 */
public class BandSwitchBtnBean implements Parcelable
{
    /*****************
     * @param band_motor 表带震动
     * @param hand_raise 抬手亮屏
     * @param alert_call_phone 来电提醒
     * @param alert_sms 短信提醒
     * @param alert_long_set 久坐提醒
     * @param alert_heart_rate 心率预警
     * @param alert_msg_wechat 微信提醒
     * @param alert_msg_qq qq提醒
     * @param long_set_time 久坐时间
     * @param heart_rate_limit 心率界限值
     * @param pairType 绑定类型
     *
     * @param bytes byte数组
     ****************/
    public boolean band_motor; //表带震动//
    public boolean hand_raise; //抬手亮屏//
    public boolean alert_call_phone; //来电提醒//
    public boolean alert_sms; //短信提醒//
    public boolean alert_long_set; //久坐提醒//
    public boolean alert_heart_rate; //心率预警//
    public boolean alert_msg_wechat; //微信提醒//
    public boolean alert_msg_qq; //qq提醒//
    public int long_set_time; //久坐时间//
    public int heart_rate_limit; //心率界限
    /**
     * Starts at 0 for beans made with the no-arg constructor; the Parcel constructor overwrites it
     * with the written value.
     */
    public int pairType = 0 ; //绑定类型//

    /**
     * May stay null. The Parcel round trip keeps null as null, because writeByteArray marks a null
     * array and createByteArray returns null for it.
     */
    public byte[] bytes ;

    public boolean isBand_motor()
    {
        return band_motor;
    }
    public boolean isHand_raise()
    {
        return hand_raise;
    }
    public boolean isAlert_call_phone()
    {
        return alert_call_phone;
    }
    public boolean isAlert_sms()
    {
        return alert_sms;
    }
    public boolean isAlert_long_set()
    {
        return alert_long_set;
    }
    public boolean isAlert_heart_rate()
    {
        return alert_heart_rate;
    }
    public boolean isAlert_msg_wechat()
    {
        return alert_msg_wechat;
    }
    public boolean isAlert_msg_qq()
    {
        return alert_msg_qq;
    }
    public int getLong_set_time()
    {
        return long_set_time;
    }
    public int getHeart_rate_limit()
    {
        return heart_rate_limit;
    }
    /**
     * Returns the stored array itself, so changes made by the caller show up in this bean.
     * setBytes also keeps the caller's array rather than a copy.
     */
    public byte[] getBytes()
    {
        return bytes;
    }
    public int getPairType()
    {
        return pairType;
    }

    public void setBand_motor(boolean band_motor)
    {
        this.band_motor = band_motor;
    }
    public void setHand_raise(boolean hand_raise)
    {
        this.hand_raise = hand_raise;
    }
    public void setAlert_call_phone(boolean alert_call_phone)
    {
        this.alert_call_phone = alert_call_phone;
    }
    public void setAlert_sms(boolean alert_sms)
    {
        this.alert_sms = alert_sms;
    }
    public void setAlert_long_set(boolean alert_long_set)
    {
        this.alert_long_set = alert_long_set;
    }
    public void setAlert_heart_rate(boolean alert_heart_rate)
    {
        this.alert_heart_rate = alert_heart_rate;
    }
    public void setAlert_msg_wechat(boolean alert_msg_wechat)
    {
        this.alert_msg_wechat = alert_msg_wechat;
    }
    public void setAlert_msg_qq(boolean alert_msg_qq)
    {
        this.alert_msg_qq = alert_msg_qq;
    }
    public void setLong_set_time(int long_set_time)
    {
        this.long_set_time = long_set_time;
    }
    public void setHeart_rate_limit(int heart_rate_limit)
    {
        this.heart_rate_limit = heart_rate_limit;
    }
    public void setBytes(byte[] bytes)
    {
        this.bytes = bytes;
    }
    public void setPairType(int pairType)
    {
        this.pairType = pairType;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // pairType is written first, ahead of the flags, and the Parcel constructor reads it first
        // to match.
        dest.writeInt(this.pairType);
        // Each boolean becomes one byte, 1 or 0. Reading back tests != 0, so any nonzero byte
        // restores true.
        dest.writeByte(this.band_motor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hand_raise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_call_phone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_sms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_long_set ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_heart_rate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_msg_wechat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alert_msg_qq ? (byte) 1 : (byte) 0);
        dest.writeInt(this.long_set_time);
        dest.writeInt(this.heart_rate_limit);
        // The array goes last; its length is written with it, so no separate size field is needed.
        dest.writeByteArray(this.bytes);
    }

    /**
     * All flags start false, the ints start at 0 and bytes starts null until set.
     */
    public BandSwitchBtnBean() {}

    /**
     * Must read exactly the sequence writeToParcel writes; a mismatch shifts every later field.
     */
    protected BandSwitchBtnBean(Parcel in)
    {
        this.pairType = in.readInt();
        this.band_motor = in.readByte() != 0;
        this.hand_raise = in.readByte() != 0;
        this.alert_call_phone = in.readByte() != 0;
        this.alert_sms = in.readByte() != 0;
        this.alert_long_set = in.readByte() != 0;
        this.alert_heart_rate = in.readByte() != 0;
        this.alert_msg_wechat = in.readByte() != 0;
        this.alert_msg_qq = in.readByte() != 0;
        this.long_set_time = in.readInt();
        this.heart_rate_limit = in.readInt();
        this.bytes = in.createByteArray();
    }

    /**
     * Android finds this factory through the static CREATOR field when it unparcels the bean, so
     * the field name and its static modifier must stay.
     */
    public static final Parcelable.Creator<BandSwitchBtnBean> CREATOR = new Parcelable.Creator<BandSwitchBtnBean>()
    {
        @Override
        public BandSwitchBtnBean createFromParcel(Parcel source)
        {
            return new BandSwitchBtnBean(source);
        }

        @Override
        public BandSwitchBtnBean[] newArray(int size)
        {
            // Returns an array of nulls of the requested size, for Parcel's typed-array reads.
            return new BandSwitchBtnBean[size];
        }
    };



}
