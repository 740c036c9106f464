/*
 * Decodes a daily step record of 580 or 588 bytes into a date header and a list of 2-byte step
 * slots, and carries it across Parcels. The 588-byte form adds a trailing distance and calorie.
 * parse chooses the layout by length and hands each 2-byte slot to LDSportRecordItem.parse. The
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.landicorp.android.landibandb3sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landicorp.android.landibandb3sdk.util.ByteConverter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LDSportRecord implements Parcelable{

    /**
     * Used only by toString.
     */
    private final String tag = LDSportRecord.class.getSimpleName();

    private short year;
    private byte month;
    private byte dayOfMonth;
    private int distance;
    private int calorie;
    private List<LDSportRecordItem> items;

    public LDSportRecord() {
    }

    /**
     * Null input or any other length returns without touching the fields, so a fresh record keeps
     * items null. Only the 588-byte form sets distance and calorie; a 580-byte parse leaves them
     * at their previous values.
     */
    public void parse(byte[] bytes) throws  Exception {
        if (bytes == null) {
            return;
        }

        ByteBuffer buffer;

        if (bytes.length == 580) {
            buffer = ByteBuffer.wrap(bytes);
        } else if (bytes.length == 588) {
            // The first 580 bytes have the same layout as the short form. Bytes 580-583 are
            // distance and 584-587 are calorie.
            buffer = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 580));

            // put copies the four bytes into the backing array, which array() returns. The clear
            // calls only reset position, and the buffers are not used afterwards.
            ByteBuffer distanceBuffer = ByteBuffer.allocate(4);
            distanceBuffer.put(bytes, 580, 4);
            distance = ByteConverter.bytesToInt(distanceBuffer.array());
            ((Buffer) distanceBuffer).clear();

            ByteBuffer calorieBuffer = ByteBuffer.allocate(4);
            calorieBuffer.put(bytes, 584, 4);
            calorie = ByteConverter.bytesToInt(calorieBuffer.array());
            ((Buffer) calorieBuffer).clear();
        } else {
            return;
        }

        // The 4-byte header leaves 576 bytes, which is 288 two-byte step slots, so the loop ends
        // exactly at the buffer's end.
        byte[] tempBytes = new byte[2];

        buffer.get(tempBytes);
        short year = ByteConverter.bytesToShort(tempBytes);
        byte month = buffer.get();
        byte dayOfMonth = buffer.get();

        ArrayList<LDSportRecordItem> items = new ArrayList<>();

        while (buffer.hasRemaining()) {
            // tempBytes is reused for each slot; this is fine because item.parse reads it before
            // the next iteration overwrites it.
            buffer.get(tempBytes);

            LDSportRecordItem item = new LDSportRecordItem();
            item.parse(tempBytes);

            items.add(item);
        }

        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.items = items;
    }

    public int getCalorie() {
        return calorie;
    }

    public byte getDayOfMonth() {
        return dayOfMonth;
    }

    public int getDistance() {
        return distance;
    }

    public byte getMonth() {
        return month;
    }

    public List<LDSportRecordItem> getItems() {
        return items;
    }

    public short getYear() {
        return year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "LDSportRecord{" +
                "TAG='" + tag + '\'' +
                ", mYear=" + year +
                ", mMonth=" + month +
                ", mDayOfMonth=" + dayOfMonth +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", mSportRecordItems=" + items +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // year is widened to an int and narrowed back by the Parcel constructor. The field order
        // must match.
        dest.writeInt(this.year);
        dest.writeByte(this.month);
        dest.writeByte(this.dayOfMonth);
        dest.writeInt(this.distance);
        dest.writeInt(this.calorie);
        dest.writeTypedList(this.items);
    }

    protected LDSportRecord(Parcel in) {
        this.year = (short) in.readInt();
        this.month = in.readByte();
        this.dayOfMonth = in.readByte();
        this.distance = in.readInt();
        this.calorie = in.readInt();
        this.items = in.createTypedArrayList(LDSportRecordItem.CREATOR);
    }

    public static final Creator<LDSportRecord> CREATOR = new Creator<LDSportRecord>() {
        @Override
        public LDSportRecord createFromParcel(Parcel source) {
            return new LDSportRecord(source);
        }

        @Override
        public LDSportRecord[] newArray(int size) {
            return new LDSportRecord[size];
        }
    };

    public static class LDSportRecordItem implements Parcelable{
        private int steps = 0;

        public LDSportRecordItem() {
        }

        /**
         * Reads steps from the first two bytes; input shorter than two bytes throws
         * BufferUnderflowException and leaves steps unchanged.
         */
        public void parse(byte[] bytes) throws Exception {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);

            byte[] tempBytes = new byte[2];
            buffer.get(tempBytes);
            int steps = ByteConverter.bytesToInt(tempBytes);

            this.steps = steps;
        }

        public int getSteps() {
            return steps;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.steps);
        }

        protected LDSportRecordItem(Parcel in) {
            this.steps = in.readInt();
        }

        public static final Creator<LDSportRecordItem> CREATOR = new Creator<LDSportRecordItem>() {
            @Override
            public LDSportRecordItem createFromParcel(Parcel source) {
                return new LDSportRecordItem(source);
            }

            @Override
            public LDSportRecordItem[] newArray(int size) {
                return new LDSportRecordItem[size];
            }
        };
    }
}
