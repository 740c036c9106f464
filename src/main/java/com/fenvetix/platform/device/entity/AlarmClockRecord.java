/*
 * An empty Parcelable: it has no fields, writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip through a Parcel always gives a new empty instance.
 */
package com.fenvetix.platform.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmClockRecord implements Parcelable {



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    private AlarmClockRecord(Parcel in) {
    }

    public AlarmClockRecord() {
    }

    /**
     * Required by Android to rebuild instances; since nothing is read, the Parcel's position is
     * left unchanged.
     */
    public static final Creator<AlarmClockRecord> CREATOR = new Creator<AlarmClockRecord>() {
        @Override
        public AlarmClockRecord createFromParcel(Parcel source) {
            return new AlarmClockRecord(source);
        }

        @Override
        public AlarmClockRecord[] newArray(int size) {
            return new AlarmClockRecord[size];
        }
    };
}
