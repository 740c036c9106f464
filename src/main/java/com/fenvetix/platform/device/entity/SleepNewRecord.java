/*
 * Converts one LDSleepRecord from the band into an app-side record: a formatted date plus one
 * SleepDetailItem per source item, each with start and end time strings, a duration in minutes and
 * a numeric sleep status. fromSleepRecord does all the work in a single pass over the items,
 * keeping their order; the remaining methods are plain accessors and debug strings.
 */
package com.fenvetix.platform.device.entity;

import app.time.TimeFormatter;

import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord.LDSleepRecordItem;
import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord.LDSleepStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠详情记录
 */
public class SleepNewRecord {

    //记录时间
    private String date;
    //睡眠详情记录明细
    private ArrayList<SleepDetailItem> items;

    /**
     * 将设备返回的对象转换
     *
     * @param sleepRecord 睡眠数据记录
     */
    public static SleepNewRecord fromSleepRecord(LDSleepRecord sleepRecord) {

        // sleepRecord and its item list must be non-null, since both are dereferenced with no
        // check.
        SleepNewRecord newRecord = new SleepNewRecord();

        // Year, month and day are passed straight to TimeFormatter, so the date string's format is
        // whatever TimeFormatter.formatDate produces.
        newRecord.setDate(TimeFormatter.formatDate(sleepRecord.getYear(),
                sleepRecord.getMonth(),
                sleepRecord.getDayOfMonth()));

        List<LDSleepRecordItem> recordItems = sleepRecord.getItems();

        ArrayList<SleepDetailItem> detailItems = new ArrayList<>();

        SleepDetailItem sleepDetailItem;
        LDSleepRecordItem ds;
        // Hours and minutes come from the device as bytes; the sums below promote them to int, so
        // eh * 60 cannot overflow.
        byte sh, sm, eh, em;
        LDSleepStatus status;
        // An empty item list gives an empty, non-null items list.
        for (int i = 0; i < recordItems.size(); i++) {
            ds = recordItems.get(i);
            sleepDetailItem = new SleepDetailItem();
            sh = ds.getHour();
            sm = ds.getMinute();
            eh = ds.getNextHour();
            em = ds.getNextMinute();
            status = ds.getStatus();
            // Duration in minutes is the gap from start to end clock times. For
            // example, 22:00 to 23:30 gives 1410 - 1320 = 90. A span that crosses midnight
            // wraps: 23:30 to 01:15 gives 75 - 1410 + 1440 = 105.
            int gap = (eh * 60 + em) - (sh * 60 + sm);
            // Equal start and end times give 0, not 1440, so a zero-length item is never read as a
            // full day.
            sleepDetailItem.setDuration(gap < 0 ? gap + 1440 : gap);
            sleepDetailItem.setStartTime(TimeFormatter.formatTime(sh, sm));
            sleepDetailItem.setEndTime(TimeFormatter.formatTime(eh, em));
            // START and LIGHT both map to 1 and DEEP maps to 0; any other status maps to 3. A null
            // status throws NullPointerException, because Java throws on a switch over a null
            // enum.
            switch (status) {
                case SLEEP_STATUS_START:
                    sleepDetailItem.setStatus(1);
                    break;
                case SLEEP_STATUS_LIGHT:
                    sleepDetailItem.setStatus(1);
                    break;
                case SLEEP_STATUS_DEEP:
                    sleepDetailItem.setStatus(0);
                    break;
                default:
                    sleepDetailItem.setStatus(3);
                    break;
            }
            detailItems.add(sleepDetailItem);
        }

        newRecord.setItems(detailItems);

        return newRecord;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<SleepDetailItem> getItems() {
        return items;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItems(ArrayList<SleepDetailItem> items) {
        this.items = items;
    }

    /**
     * The item list is printed under the label "record", not "items".
     */
    @Override
    public String toString() {
        return "SleepNewRecord{" +
                "date='" + date + '\'' +
                ", record=" + items +
                '}';
    }

    /**
     * A plain holder filled by fromSleepRecord; its toString leaves out duration and ends with a
     * newline, so a printed list shows one item per line.
     */
    public static class SleepDetailItem {
        private String startTime;
        private String endTime;
        private int duration;
        private int status;

        public String getEndTime() {
            return endTime;
        }

        public int getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "SleepDetailItem{" +
                    "startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", status=" + status +
                    '}' + '\n';
        }
    }
}
