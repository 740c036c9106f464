/*
 * A Parcelable value object that holds one device's identifiers and metadata (all strings except
 * the int isAuthoritied) and can turn them into a JSONObject or an Android Parcel. Equality and
 * hashing look only at address, so two instances with the same address count as the same device
 * whatever their other fields hold. The Parcel constructor reads the fields back in the same order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances; toString
 * returns the JSON form.
 */
package com.fenvetix.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Device implements Parcelable {
    private String seid;
    private String sn;
    private String address;
    private String name;
    private String userId;
    private String syncTime;
    private String ksn;
    private int isAuthoritied;
    private String bindFlag;
    private String typeCode;
    private String organization;
    private String profileVer;
    private String value0;
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String firmwareVersion;//设备固件版本号

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Only seid, sn, typeCode and organization start as empty strings and bindFlag as "0"; every
     * other string field stays null and isAuthoritied stays 0 until set.
     */
    public Device(){
        this.seid = "";
        this.sn = "";
        this.bindFlag = "0";
        this.typeCode = "";
        this.organization = "";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * With Android's JSONObject, putting a null value removes the key, so fields still null are
     * left out of the result. Any JSONException is only printed, so the object returned may be
     * partly filled.
     */
    public JSONObject toJSON(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            jsonObject.put("address",address);
            jsonObject.put("sn",sn);
            jsonObject.put("seid",seid);
            jsonObject.put("userId",this.userId);
            jsonObject.put("syncTime",syncTime);
            jsonObject.put("ksn",ksn);
            jsonObject.put("isAuthoritied",isAuthoritied);
            jsonObject.put("bindFlag",bindFlag);
            jsonObject.put("typeCode",typeCode);
            jsonObject.put("organization",organization);
            jsonObject.put("profileVer",profileVer);
            jsonObject.put("firmwareVersion",firmwareVersion);
            jsonObject.put("value0",value0);
            jsonObject.put("value1",value1);
            jsonObject.put("value2",value2);
            jsonObject.put("value3",value3);
            jsonObject.put("value4",value4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two null addresses as equal, so two devices with no address also
        // compare equal.
        return obj instanceof Device&&TextUtils.equals(((Device) obj).getAddress(),address);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null address hashes to 0, matching the null-equals-null case, so
        // Device works as a HashMap or HashSet key.
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: the Parcel constructor must read the same types in
     * the same order. Adding or moving a field means changing both methods, or every later field
     * is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seid);
        dest.writeString(this.sn);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.userId);
        dest.writeString(this.syncTime);
        dest.writeString(this.ksn);
        dest.writeInt(this.isAuthoritied);
        dest.writeString(this.bindFlag);
        dest.writeString(this.typeCode);
        dest.writeString(this.organization);
        dest.writeString(this.profileVer);
        dest.writeString(this.value0);
        dest.writeString(this.value1);
        dest.writeString(this.value2);
        dest.writeString(this.value3);
        dest.writeString(this.value4);
        dest.writeString(this.firmwareVersion);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; firmwareVersion is last here even though
     * toJSON puts it earlier.
     */
    protected Device(Parcel in) {
        this.seid = in.readString();
        this.sn = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.userId = in.readString();
        this.syncTime = in.readString();
        this.ksn = in.readString();
        this.isAuthoritied = in.readInt();
        this.bindFlag = in.readString();
        this.typeCode = in.readString();
        this.organization = in.readString();
        this.profileVer = in.readString();
        this.value0 = in.readString();
        this.value1 = in.readString();
        this.value2 = in.readString();
        this.value3 = in.readString();
        this.value4 = in.readString();
        this.firmwareVersion = in.readString();
    }

    /**
     * Android calls createFromParcel when it unparcels a Device, and newArray for Device arrays.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
