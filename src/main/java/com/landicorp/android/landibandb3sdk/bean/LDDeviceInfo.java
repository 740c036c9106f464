/*
 * Holds a band's identity strings and a set of supported features in a mutable bean that can pass
 * through a Parcel. The Parcel constructor reads six strings and then one int, in the same order
 * that writeToParcel writes them. The nested capability class packs each feature into one bit of
 * an int; every getter tests its bit and every setter goes through set.
 */
package com.landicorp.android.landibandb3sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The band's identity, versions and the features it supports, as the band reports them.
 */
public class LDDeviceInfo implements Parcelable {
    private String serialNumber;
    private String appVersion;
    private String hardwareVersion;
    private String deviceName;
    private String bootVersion;
    private String deviceModel;
    /**
     * A new object starts with an empty capability, so every feature reads as unsupported.
     */
    private LDDeviceCapability deviceCapability = new LDDeviceCapability();

    public LDDeviceInfo() {
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public LDDeviceCapability getDeviceCapability() {
        return deviceCapability;
    }

    public void setDeviceCapability(LDDeviceCapability deviceCapability) {
        this.deviceCapability = deviceCapability;
    }

    /**
     * The reads must follow writeToParcel's order exactly. Swapping two of them would silently put
     * values into the wrong fields.
     */
    protected LDDeviceInfo(Parcel in) {
        serialNumber = in.readString();
        appVersion = in.readString();
        hardwareVersion = in.readString();
        deviceName = in.readString();
        bootVersion = in.readString();
        deviceModel = in.readString();
        // The whole feature set comes back from the single int and uses the package-private
        // constructor.
        deviceCapability = new LDDeviceCapability(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNumber);
        dest.writeString(appVersion);
        dest.writeString(hardwareVersion);
        dest.writeString(deviceName);
        dest.writeString(bootVersion);
        dest.writeString(deviceModel);
        // All feature flags travel as one int. The outer class can read the nested class's private
        // field directly.
        dest.writeInt(deviceCapability.bits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LDDeviceInfo> CREATOR = new Creator<LDDeviceInfo>() {
        @Override
        public LDDeviceInfo createFromParcel(Parcel source) {
            return new LDDeviceInfo(source);
        }

        @Override
        public LDDeviceInfo[] newArray(int size) {
            return new LDDeviceInfo[size];
        }
    };

    /**
     * One bit a feature.
     */
    public static class LDDeviceCapability {
        /**
         * Nine features sit in bits 0 to 8. Higher bits in a parcelled int are kept, but no getter
         * reads them.
         */
        private static final int ALARM_CLOCK = 1, TRADE = 1 << 1, SPORT = 1 << 2, PERSONAL_INFO = 1 << 3,
                CARD_SCRIPT = 1 << 4, HEART_RATE = 1 << 5, POWER_UP_LOGO = 1 << 6, BT_SPEED = 1 << 7,
                SLEEP = 1 << 8;
        private int bits;

        public LDDeviceCapability() {
        }

        /**
         * Only the Parcel constructor uses this. It takes the bits exactly as they were written.
         */
        LDDeviceCapability(int bits) {
            this.bits = bits;
        }

        private void set(int bit, boolean on) {
            // Sets or clears one bit and leaves the others alone. For example, with bits 0b101,
            // set(TRADE, true) gives 0b111, and then set(ALARM_CLOCK, false) gives 0b110.
            bits = on ? bits | bit : bits & ~bit;
        }

        /**
         * Each getter returns true only when its own bit is set, whatever the other bits hold.
         */
        public boolean isSupportAlarmClock() { return (bits & ALARM_CLOCK) != 0; }
        public void setSupportAlarmClock(boolean on) { set(ALARM_CLOCK, on); }
        public boolean isSupportTrade() { return (bits & TRADE) != 0; }
        public void setSupportTrade(boolean on) { set(TRADE, on); }
        public boolean isSupportSport() { return (bits & SPORT) != 0; }
        public void setSupportSport(boolean on) { set(SPORT, on); }
        public boolean isSupportPersonalInfo() { return (bits & PERSONAL_INFO) != 0; }
        public void setSupportPersonalInfo(boolean on) { set(PERSONAL_INFO, on); }
        public boolean isSupportCardScript() { return (bits & CARD_SCRIPT) != 0; }
        public void setSupportCardScript(boolean on) { set(CARD_SCRIPT, on); }
        public boolean isSupportHeartRate() { return (bits & HEART_RATE) != 0; }
        public void setSupportHeartRate(boolean on) { set(HEART_RATE, on); }
        public boolean isSupportPowerUpLogo() { return (bits & POWER_UP_LOGO) != 0; }
        public void setSupportPowerUpLogo(boolean on) { set(POWER_UP_LOGO, on); }
        public boolean isSupportBtSpeed() { return (bits & BT_SPEED) != 0; }
        public void setSupportBtSpeed(boolean on) { set(BT_SPEED, on); }
        public boolean isSupportSleep() { return (bits & SLEEP) != 0; }
        public void setSupportSleep(boolean on) { set(SLEEP, on); }
    }
}
