/*
 * Turns fixed 1000-byte blocks of running data into records that can be passed across Android
 * Parcels. Each record holds date strings, distance, calorie and duration figures, an average pace
 * and a list of step/heart-rate samples. parseRecords cuts the input into 1000-byte slices and
 * hands each one to parseRecord. parseRecord reads a 25-byte header, then passes the sample region
 * to parseItems, which splits it into 3-byte slices for parseItem. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order.
 */
package com.landicorp.android.landibandb3sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landicorp.android.landibandb3sdk.util.ByteConverter;

import shared.util.convert.ByteStringConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LDRunningRecord  implements Parcelable{
    /**
     * The three date fields come from the first nine header bytes, three bytes each, decoded by
     * ByteStringConverter.
     */
    private String year;
    private String month;
    private String dayOfMonth;
    /**
     * calorie, distance and duration are read from the bytes as ints and widened to double, so
     * they never hold fractions after parsing.
     */
    private double calorie;
    private double distance;
    private double duration;
    private int averagePace;
    private int itemCount;
    private List<RunningRecordItem> runningRecordItems;

    public LDRunningRecord() {
    }

    /**
     * Any input that is not exactly 1000 bytes, including null, returns a blank record whose
     * strings and item list stay null. Header offsets: 0-8 date, 9-12 distance, 13-16 calorie,
     * 17-20 duration, 21-22 pace, 23-24 item count.
     */
    private static LDRunningRecord parseRecord(byte[] bytes) {
        LDRunningRecord runningRecord = new LDRunningRecord();

        if (bytes == null || bytes.length != 1000) {
            return runningRecord;
        }

        runningRecord.year = ByteStringConverter.bytesToString(Arrays.copyOfRange(bytes, 0, 3));
        runningRecord.month = ByteStringConverter.bytesToString(Arrays.copyOfRange(bytes, 3, 6));
        runningRecord.dayOfMonth = ByteStringConverter.bytesToString(Arrays.copyOfRange(bytes, 6, 9));
        runningRecord.distance = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 9, 13));
        runningRecord.calorie = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 13, 17));
        runningRecord.duration = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 17, 21));
        runningRecord.averagePace = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 21, 23));
        runningRecord.itemCount = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 23, 25));

        // Samples start at offset 25, three bytes each, so itemCount 100 covers bytes 25 to 324.
        // Arrays.copyOfRange pads with zero bytes when the end passes 1000, so counts above 325
        // add zero-valued samples.
        runningRecord.runningRecordItems = parseItems(Arrays.copyOfRange(bytes, 25, 25 + runningRecord.itemCount * 3));

        return runningRecord;
    }

    /**
     * 解析批量跑步记录
     *
     * @param bytes 字节数组
     */
    public static ArrayList<LDRunningRecord> parseRecords(byte[] bytes) {
        ArrayList<LDRunningRecord> runningRecords = new ArrayList<>();
        // Input shorter than one block gives an empty list, not null.
        if (bytes == null || bytes.length < 1000) {
            return runningRecords;
        }

        // Integer division drops any tail: 2500 bytes yields two records, and the last 500 bytes
        // are ignored.
        int recordCount = bytes.length / 1000;
        for (int i = 0; i < recordCount; i++) {
            runningRecords.add(parseRecord(Arrays.copyOfRange(bytes, i * 1000, (i + 1) * 1000)));
        }

        return runningRecords;
    }

    /**
     * Returns null for anything but three bytes. Bytes 0-1 are steps and byte 2 is heart rate.
     */
    private static RunningRecordItem parseItem(byte[] bytes) {
        if (bytes == null || bytes.length != 3) {
            return null;
        }

        RunningRecordItem item = new RunningRecordItem();
        int steps = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 0, 2));
        int heartRate = ByteConverter.bytesToInt(Arrays.copyOfRange(bytes, 2, 3));
        item.setSteps(steps);
        item.setHeartRate(heartRate);

        return item;
    }

    private static ArrayList<RunningRecordItem> parseItems(byte[] bytes) {
        ArrayList<RunningRecordItem> items = new ArrayList<>();
        if (bytes == null || bytes.length < 3) {
            return items;
        }

        // parseRecord always passes a multiple of three bytes, so no remainder is dropped there.
        // The null check below keeps null entries out of the list.
        int itemCount = bytes.length / 3;
        for (int i = 0; i < itemCount; i++) {
            RunningRecordItem item = parseItem(Arrays.copyOfRange(bytes, i * 3, (i + 1) * 3));

            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    /**
     * One sample of a running record: a step count and a heart rate, filled only through the
     * setters or the Parcel constructor.
     */
    public static class RunningRecordItem implements Parcelable{
        private int steps;
        private int heartRate;

        public RunningRecordItem() {
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order steps, then heartRate must match the Parcel constructor below.
            dest.writeInt(this.steps);
            dest.writeInt(this.heartRate);
        }

        protected RunningRecordItem(Parcel in) {
            this.steps = in.readInt();
            this.heartRate = in.readInt();
        }

        public static final Creator<RunningRecordItem> CREATOR = new Creator<RunningRecordItem>() {
            @Override
            public RunningRecordItem createFromParcel(Parcel source) {
                return new RunningRecordItem(source);
            }

            @Override
            public RunningRecordItem[] newArray(int size) {
                return new RunningRecordItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Distance is written
        // before calorie, unlike the declaration order.
        dest.writeString(this.year);
        dest.writeString(this.month);
        dest.writeString(this.dayOfMonth);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.calorie);
        dest.writeDouble(this.duration);
        dest.writeInt(this.averagePace);
        dest.writeInt(this.itemCount);
        dest.writeTypedList(this.runningRecordItems);
    }

    protected LDRunningRecord(Parcel in) {
        this.year = in.readString();
        this.month = in.readString();
        this.dayOfMonth = in.readString();
        this.distance = in.readDouble();
        this.calorie = in.readDouble();
        this.duration = in.readDouble();
        this.averagePace = in.readInt();
        this.itemCount = in.readInt();
        // The sample list is rebuilt through RunningRecordItem.CREATOR, pairing with
        // writeTypedList above.
        this.runningRecordItems = in.createTypedArrayList(RunningRecordItem.CREATOR);
    }

    public static final Creator<LDRunningRecord> CREATOR = new Creator<LDRunningRecord>() {
        @Override
        public LDRunningRecord createFromParcel(Parcel source) {
            return new LDRunningRecord(source);
        }

        @Override
        public LDRunningRecord[] newArray(int size) {
            return new LDRunningRecord[size];
        }
    };
}
