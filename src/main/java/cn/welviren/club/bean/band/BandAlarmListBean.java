/*
 * Holds one band alarm and converts between three encodings of its weekly repeat. repeat is a
 * seven-character '0'/'1' mask whose index 0 is Sunday and index 6 Monday. day is a
 * space-separated list of those indexes. cycle is the space-separated weekday labels. setCycle
 * derives day and repeat from labels, and setRepeat derives day and cycle from a mask, so
 * whichever of the two ran last decides the other fields. setTime splits "HH:mm" text into hour
 * and min. As a Parcelable, the class writes and reads its fields in one fixed order.
 */
package cn.welviren.club.bean.band;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * <p>
 * 简介：闹铃列表数据
 */
public class BandAlarmListBean implements Parcelable {
    private static final String TAG = "BandAlarmListBean";

    public BandAlarmListBean() {
    }

    public int year;
    public int month;
    public int dayOfMonth;
    public int hour;
    public int min;
    public int pos;
    public String repeat;
    /**
     * Raw time text; setTime also fills hour and min from it.
     */
    private String time;
    private String cycle;
    private String day;
    private boolean enable;
    /**
     * Read by setCycle, so it must be set before setCycle is called for the single-alarm branch to
     * apply.
     */
    private boolean singleAlarm;             //是否单次闹钟的标识
    private int flag_empty;        //添加列表是否含有空标识

    //判断有无闹钟可用
    boolean alarmIsEnable(String se) {
        // Returns true as soon as any '1' appears, so "0010000" counts as enabled while "0000000"
        // or an empty string does not. A null argument throws.
        boolean ret = false;
        char[] charArray = se.toCharArray();
        for (char c : charArray) {
            if (c == '1') {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public String getCycle() {
        return cycle;
    }

    public String getDay() {
        return day;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getMonth() {
        return month;
    }

    public int getPos() {
        return pos;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSingleAlarm() {
        return singleAlarm;
    }

    /**
     * Turns a label string such as "周一 周三" into the mask and the index list, overwriting both.
     */
    public void setCycle(String cycle) {
        this.cycle = cycle;
        //0000000 --> 周日 周六 周五 周四 周三 周二 周一
        String tempShuzu = "";
        // A single alarm gets an all-zero mask and a fixed day list, and returns before any labels
        // are parsed.
        if (singleAlarm) {
            tempShuzu = "0000000";
            day = "2 3 4 5 6 ";
            this.repeat = tempShuzu;
            return;
        }

        // Only the exact text "每天 ", with its trailing space, expands to all seven labels. "每天"
        // without the space matches no weekday and yields "0000000".
        String tempCycle = cycle.equals("每天 ") ? "周日 周一 周二 周三 周四 周五 周六" : cycle;
        StringBuilder shuzu = new StringBuilder("0000000");
        StringBuilder dayNums = new StringBuilder();
        // Splits on single spaces; any token that is not exactly two characters, such as an empty
        // one from a double space, is skipped.
        String[] split = tempCycle.split(" ");
        for (String s : split) {
            char[] chars = s.toCharArray();
            if (chars.length == 2) {
                // Only the second character picks the weekday. For example, "周一 周三" sets indexes 6
                // and 4, giving repeat "0000101" and day "6 4 ".
                char date = chars[1];
                switch (date) {
                    case '日':
                        shuzu.setCharAt(0, '1');
                        dayNums.append("0 ");
                        break;
                    case '一':
                        shuzu.setCharAt(6, '1');
                        dayNums.append("6 ");
                        break;
                    case '二':
                        shuzu.setCharAt(5, '1');
                        dayNums.append("5 ");
                        break;
                    case '三':
                        shuzu.setCharAt(4, '1');
                        dayNums.append("4 ");
                        break;
                    case '四':
                        shuzu.setCharAt(3, '1');
                        dayNums.append("3 ");
                        break;
                    case '五':
                        shuzu.setCharAt(2, '1');
                        dayNums.append("2 ");
                        break;
                    case '六':
                        shuzu.setCharAt(1, '1');
                        dayNums.append("1 ");
                        break;
                }
            }
        }
        // For "每天 " the expanded labels give repeat "1111111" and day "0 6 5 4 3 2 1 ", which
        // setRepeat maps back to cycle "每天 ".
        tempShuzu = shuzu.toString();
        this.day = dayNums.toString();
        this.repeat = tempShuzu;
        Log.e(TAG, "setCycle: cycle转换day&repeat" +
                "\nday = " + day + "   ||||   repeat = " + repeat);
    }

    public void setDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Reverse of setCycle. It scans the mask from its last character down, so Monday comes first.
     * For example, "0100001" gives day "6 1 " and cycle "周一 周六 ".
     */
    public void setRepeat(String repeat) {
        this.repeat = repeat;

        //将repeat的string拆解
        char[] chars = repeat.toCharArray();
        StringBuilder sb = new StringBuilder();
        StringBuilder weeks = new StringBuilder();
        int cycleDay = 0;
        // Characters other than '1' are ignored. An index above 6 still goes into day but adds no
        // label. Exactly seven '1's make cycle "每天 ".
        for (int i = chars.length - 1; i >= 0; i--) {
            char daybit = chars[i];
            switch (daybit) {
                case '1':
                    cycleDay++;
                    sb.append(i + " ");
                    switch (i) {
                        case 0:
                            weeks.append("周日 ");
                            break;
                        case 1:
                            weeks.append("周六 ");
                            break;
                        case 2:
                            weeks.append("周五 ");
                            break;
                        case 3:
                            weeks.append("周四 ");
                            break;
                        case 4:
                            weeks.append("周三 ");
                            break;
                        case 5:
                            weeks.append("周二 ");
                            break;
                        case 6:
                            weeks.append("周一 ");
                            break;
                    }
                    break;
                case '0':
                    break;
            }
        }
        this.day = sb.toString();
        this.cycle = cycleDay == 7 ? "每天 " : weeks.toString();
        Log.e(TAG, "setRepeat: repeat转换day&cycle\n" +
                "day = " + day + "  $$$$  cycle = " + cycle);
    }

    public void setSingleAlarm(boolean singleAlarm) {
        this.singleAlarm = singleAlarm;
    }

    /**
     * Splits on ':', so "07:30" gives hour 7 and min 30. Text without a colon only sets time, and
     * non-numeric parts throw NumberFormatException.
     */
    public void setTime(String time) {
        this.time = time;
        if (time.contains(":")) {
            String[] hourminu = time.split(":");
            this.hour = Integer.parseInt(hourminu[0]);
            this.min = Integer.parseInt(hourminu[1]);
        }
    }

    public void setYear(int year) {
        this.year = year;
    }


    /**
     * Stores repeat without the conversion that setRepeat does, so day and cycle stay unset.
     */
    public BandAlarmListBean(int year, int month, int dayOfMonth, int hour, int min, int pos, String repeat) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.min = min;
        this.pos = pos;
        this.repeat = repeat;
    }

    /**
     * Stores cycle as given without deriving repeat or day; call setCycle to derive them.
     */
    public BandAlarmListBean(String time, String cycle, boolean enable) {
        this.time = time;
        this.cycle = cycle;
        this.enable = enable;
    }

    public BandAlarmListBean(boolean enable) {
        this.enable = enable;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other misreads every later field.
     */
    protected BandAlarmListBean(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        dayOfMonth = in.readInt();
        hour = in.readInt();
        min = in.readInt();
        pos = in.readInt();
        repeat = in.readString();
        time = in.readString();
        cycle = in.readString();
        day = in.readString();
        enable = in.readByte() != 0;
        singleAlarm = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(dayOfMonth);
        dest.writeInt(hour);
        dest.writeInt(min);
        dest.writeInt(pos);
        dest.writeString(repeat);
        dest.writeString(time);
        dest.writeString(cycle);
        dest.writeString(day);
        // Each boolean crosses the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (singleAlarm ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BandAlarmListBean> CREATOR = new Creator<BandAlarmListBean>() {
        @Override
        public BandAlarmListBean createFromParcel(Parcel in) {
            return new BandAlarmListBean(in);
        }

        @Override
        public BandAlarmListBean[] newArray(int size) {
            return new BandAlarmListBean[size];
        }
    };
}
