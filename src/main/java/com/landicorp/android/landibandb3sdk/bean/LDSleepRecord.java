/*
 * Decodes a sleep-record byte block into a header (a two-byte value, month, day) and a timeline of
 * status entries, and carries it across Parcels. Each entry has a start hour and minute, plus the
 * start time of the next entry, which parse fills in after reading the following entry. parse
 * collects everything in locals and assigns the fields only at the end, so a read that throws
 * leaves the object unchanged. The nested LDSleepStatus enum maps raw status codes to constants
 * and parcels itself as its code.
 */
package com.landicorp.android.landibandb3sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landicorp.android.landibandb3sdk.util.ByteConverter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class LDSleepRecord implements Parcelable{

    /**
     * Holds the first two header bytes; getYear returns this value.
     */
    private short totalDuration = 0;
    private byte month = 0;
    private byte dayOfMonth = 0;
    private List<LDSleepRecordItem> items = new ArrayList<>();

    public LDSleepRecord() {
    }

    /**
     * Layout: two bytes, month, day, one skipped byte, then 3-byte entries of status, hour and
     * minute. If the bytes after the five-byte header are not a multiple of three, buffer.get
     * throws BufferUnderflowException and no field changes. Null input throws from
     * ByteBuffer.wrap.
     */
    public void parse(byte[] bytes) throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);

        byte[] tempBytes = new byte[2];

        buffer.get(tempBytes);
        short totalDuration = ByteConverter.bytesToShort(tempBytes);
        byte month = buffer.get();
        byte dayOfMonth = buffer.get();
        // one header byte is skipped
        buffer.get();

        ArrayList<LDSleepRecordItem> items = new ArrayList<>();

        LDSleepRecordItem lastItem = null;
        LDSleepRecordItem tempItem;
        while (buffer.hasRemaining()) {

            tempItem = new LDSleepRecordItem();

            byte statusByte = buffer.get();
            byte hourByte = buffer.get();
            byte minuteByte = buffer.get();

            // The status byte is signed, so 0xFF reaches valueOf as -1.
            tempItem.setStatus(LDSleepStatus.valueOf(statusByte));
            tempItem.setHour(hourByte);
            tempItem.setMinute(minuteByte);
            items.add(tempItem);

            // Each entry ends where the next one starts. For entries starting at 22:30 and 23:10,
            // the first gets next time 23:10.
            if (lastItem != null) {
                lastItem.setNextHour(hourByte);
                lastItem.setNextMinute(minuteByte);
            }

            lastItem = tempItem;
        }

        // The final entry is closed at 24:00, the end of the day. With a five-byte input the list
        // is empty and nothing is closed.
        if (items.size() > 0) {
            if (lastItem != null) {
                lastItem.setNextHour((byte) 24);
                lastItem.setNextMinute((byte) 0);
            }
        }

        this.totalDuration = totalDuration;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.items = items;
    }

    public byte getDayOfMonth() {
        return dayOfMonth;
    }

    public byte getMonth() {
        return month;
    }

    public List<LDSleepRecordItem> getItems() {
        return items;
    }

    /**
     * Returns totalDuration, the first two header bytes, not a separate year field.
     */
    public short getYear() {
        return totalDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The short is widened to an int here and narrowed back by the Parcel constructor. The
        // field order must match that constructor.
        dest.writeInt(this.totalDuration);
        dest.writeByte(this.month);
        dest.writeByte(this.dayOfMonth);
        dest.writeTypedList(this.items);
    }

    protected LDSleepRecord(Parcel in) {
        this.totalDuration = (short) in.readInt();
        this.month = in.readByte();
        this.dayOfMonth = in.readByte();
        this.items = in.createTypedArrayList(LDSleepRecordItem.CREATOR);
    }

    public static final Creator<LDSleepRecord> CREATOR = new Creator<LDSleepRecord>() {
        @Override
        public LDSleepRecord createFromParcel(Parcel source) {
            return new LDSleepRecord(source);
        }

        @Override
        public LDSleepRecord[] newArray(int size) {
            return new LDSleepRecord[size];
        }
    };

    /**
     * One sleep segment: a status, a start time, and an end time taken from the next segment's
     * start, or 24:00 for the last.
     */
    public static class LDSleepRecordItem implements Parcelable {
        private LDSleepStatus status;
        private byte hour;
        private byte minute;
        private byte nextHour;
        private byte nextMinute;

        public LDSleepRecordItem() {
        }

        public byte getNextHour() {
            return nextHour;
        }

        public byte getNextMinute() {
            return nextMinute;
        }

        public LDSleepStatus getStatus() {
            return status;
        }

        public byte getHour() {
            return hour;
        }

        public byte getMinute() {
            return minute;
        }

        public void setNextHour(byte nextHour) {
            this.nextHour = nextHour;
        }

        public void setNextMinute(byte nextMinute) {
            this.nextMinute = nextMinute;
        }

        public void setStatus(LDSleepStatus status) {
            this.status = status;
        }

        public void setHour(byte hour) {
            this.hour = hour;
        }

        public void setMinute(byte minute) {
            this.minute = minute;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The status is written as a nested Parcelable and read back with the enum's class
            // loader. Hour, minute and the next-time bytes follow in the same order on both sides.
            dest.writeParcelable(this.status, flags);
            dest.writeByte(this.hour);
            dest.writeByte(this.minute);
            dest.writeByte(this.nextHour);
            dest.writeByte(this.nextMinute);
        }

        protected LDSleepRecordItem(Parcel in) {
            this.status = in.readParcelable(LDSleepStatus.class.getClassLoader());
            this.hour = in.readByte();
            this.minute = in.readByte();
            this.nextHour = in.readByte();
            this.nextMinute = in.readByte();
        }

        public static final Creator<LDSleepRecordItem> CREATOR = new Creator<LDSleepRecordItem>() {
            @Override
            public LDSleepRecordItem createFromParcel(Parcel source) {
                return new LDSleepRecordItem(source);
            }

            @Override
            public LDSleepRecordItem[] newArray(int size) {
                return new LDSleepRecordItem[size];
            }
        };
    }

    /**
     * <p>描述：睡眠状态枚举</p>
     */
    public enum LDSleepStatus implements Parcelable{
        /**
         * Declaration order differs from the codes (LIGHT is 2, DEEP is 1), so ordinal() cannot be
         * used as the code.
         */
        SLEEP_STATUS_START(0),
        SLEEP_STATUS_LIGHT(2),
        SLEEP_STATUS_DEEP(1),
        SLEEP_STATUS_END(3),
        SLEEP_STATUS_TAKE_OFF(4);

        private int mValue;

        LDSleepStatus(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Changes the code on the shared constant for the whole process. writeToParcel would then
         * write the new code, but valueOf still switches on fixed literals. For example, after
         * setValue(9) on DEEP, a parceled DEEP comes back as START.
         */
        public void setValue(int mValue) {
            this.mValue = mValue;
        }

        /**
         * Overloads Enum.valueOf(String) with a lookup by code. Codes 3 and 5 both give END, and
         * any other value, such as -1 or 6, falls through to START.
         */
        public static LDSleepStatus valueOf(int value) {

            LDSleepStatus status = SLEEP_STATUS_START;

            switch (value) {
                case 0:
                    status = SLEEP_STATUS_START;
                    break;
                case 1:
                    status = SLEEP_STATUS_DEEP;
                    break;
                case 2:
                    status = SLEEP_STATUS_LIGHT;
                    break;
                case 3:
                    status = SLEEP_STATUS_END;
                    break;
                case 4:
                    status = SLEEP_STATUS_TAKE_OFF;
                    break;
                case 5:
                    status = SLEEP_STATUS_END;
                    break;
            }

            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mValue);
        }

        /**
         * Reads the int code and returns the matching shared constant through valueOf, so no new
         * enum object is created.
         */
        public static final Creator<LDSleepStatus> CREATOR = new Creator<LDSleepStatus>() {
            public LDSleepStatus createFromParcel(Parcel source) {
                return LDSleepStatus.valueOf(source.readInt());
            }

            public LDSleepStatus[] newArray(int size) {
                return new LDSleepStatus[size];
            }
        };
    }
}
