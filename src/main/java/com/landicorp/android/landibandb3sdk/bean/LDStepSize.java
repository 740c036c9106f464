/*
 * Holds a step length and a step count, both zero until set through the setters, and carries the
 * pair across Parcels. writeToParcel and the Parcel constructor use the same field order.
 */
package com.landicorp.android.landibandb3sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LDStepSize implements Parcelable{
    private int stepLength;
    private int stepCount;

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getStepLength() {
        return stepLength;
    }

    public LDStepSize() {
        this.stepLength = 0;
        this.stepCount = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // stepLength is written first; the Parcel constructor must read in this same order or the
        // two values are swapped.
        dest.writeInt(this.stepLength);
        dest.writeInt(this.stepCount);
    }

    protected LDStepSize(Parcel in) {
        this.stepLength = in.readInt();
        this.stepCount = in.readInt();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<LDStepSize> CREATOR = new Creator<LDStepSize>() {
        public LDStepSize createFromParcel(Parcel source) {
            return new LDStepSize(source);
        }

        public LDStepSize[] newArray(int size) {
            return new LDStepSize[size];
        }
    };
}
