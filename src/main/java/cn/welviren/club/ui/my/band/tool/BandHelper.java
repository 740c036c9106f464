/*
 * Static helpers for a wristband client, with no shared state between calls. They build byte
 * payloads to write to the band (time sync, history page request, sleep mode) and decode values
 * read back: alarms packed as 5-byte bit fields, and unsigned integers from GATT characteristics.
 * They also format numbers for display, animate the step ring and check a local database for
 * upload records. Alarm decoding runs from clockAlarm through clockLen8CharAt and formatString for
 * each byte, then hands the 40-bit strings to continueParseAlarm.
 */
package cn.welviren.club.ui.my.band.tool;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.util.Log;

import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.bean.band.BandDataUpRecordBean;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.widget.GzBandIndexCircleBar;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BandHelper
{
    private final static String TAG = "ParseTool";

    /*解析步数环*/
    public static void animCircleBar(GzBandIndexCircleBar bar, final int steps, final int target)
    {
        Log.e(TAG, "animView: 步数环设置\n" + steps + "  - " + target);

        // Animates from 0 to steps over 800 ms and skips frames above target, so the ring stops at
        // the last animated value not above target. With steps 12000 and target 8000, the ring
        // fills to about 8000 and then holds while the animation runs on.
        ValueAnimator vAnim = ValueAnimator.ofInt(0, steps);
        vAnim.addUpdateListener((ValueAnimator updateAnim) -> {
            int value = (int) updateAnim.getAnimatedValue();
            if (value <= target)
                bar.setProgress(value);
        });
        vAnim.setDuration(800);
        vAnim.start();
    }


    /*char[] 转byte[] */
    public static byte[] char2Bytes(char[] chars)
    {
        // Reads the chars in groups of eight, with the first char as the most significant bit.
        // Chars past the last full group are dropped, and any char other than '1' counts as 0.
        // Example: "10000001" gives one byte 0x81, which is -127 as a signed byte.
        int byteSize = chars.length / 8;
        byte[] bytes = new byte[byteSize];
        for (int i = 0; i < byteSize; i++)
        {
            for (int bitPos = 7; bitPos >= 0; bitPos--)
            {
                // Position bitPos inside a group maps to bit 7 - bitPos, so position 0 sets 0x80
                // and position 7 sets 0x01.
                byte insideBit = (byte) (chars[i * 8 + bitPos] == '1' ? 1 : 0);
                if (insideBit == 1)
                    bytes[i] = (byte) (bytes[i] | (byte) (1 << (7 - bitPos)));
            }
        }
        return bytes;
    }

    /*时间闹钟解析*/
    public static List<BandAlarmListBean> clockAlarm(byte[] value)
    {
        ArrayList<String> binaryClock = new ArrayList<>();
        binaryClock.clear();
        // Only a non-empty length that is a multiple of five is decoded, with each five bytes
        // forming one alarm. Any other length leaves the list empty, and continueParseAlarm then
        // returns null rather than an empty list.
        if (value.length > 0 && value.length % 5 == 0)
        {
            int clockSize = value.length / 5;
            for (int i = 0; i < clockSize; i++)
            {
                int start = i * 5;
                String clock = "";
                // Each byte becomes exactly eight bits, most significant first, so one alarm is a
                // 40-character string whose positions continueParseAlarm slices.
                clock += clockLen8CharAt(value[start]);
                clock += clockLen8CharAt(value[start + 1]);
                clock += clockLen8CharAt(value[start + 2]);
                clock += clockLen8CharAt(value[start + 3]);
                clock += clockLen8CharAt(value[start + 4]);
                binaryClock.add(clock);
                Log.e(TAG, "clockAlarm: 读取闹钟值 (闹钟编号 : " + (i + 1) + ")\n" + clock);
            }
        }
        return continueParseAlarm(binaryClock);
    }

    /*8bit 字节转换*/
    public static String clockLen8CharAt(int value)
    {
        // The byte arrives sign-extended, so -1 yields 32 ones here and formatString keeps the
        // last eight, "11111111". Small values are zero-padded instead, so 5 becomes "00000101".
        String binary = Integer.toBinaryString(value);
        return formatString(binary, 8);
    }

    /**
     * Reads an unsigned 16-bit value, low byte first, starting at offset in the characteristic's
     * cached value. Android returns null when the value is too short for that offset.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Integer conU16(BluetoothGattCharacteristic charac, int offset)
    {
        return charac.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Integer conU8(BluetoothGattCharacteristic charac, int offset)
    {
        return charac.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset);
    }


    /*进一步解析闹钟*/
    private static List<BandAlarmListBean> continueParseAlarm(ArrayList<String> clockAlarmList)
    {
        if (clockAlarmList.isEmpty()) return null;
        List<BandAlarmListBean> clocks = new ArrayList<>();
        for (int pos = 0; pos < clockAlarmList.size(); pos++)
        {
            // Bit layout of a record, counting from the first character: 0–5 year after 2000, 6–9
            // month, 10–14 day, 15–19 hour, 20–25 minute, 26–28 reminder type, 32 enable flag,
            // 33–39 the seven repeat flags. Bits 29–31 are not read.
            String binary = clockAlarmList.get(pos);
            //年
            String year = binary.substring(0, 6);
            //月
            String month = binary.substring(6, 10);
            //日
            String day = binary.substring(10, 15);
            //小时
            String hour = binary.substring(15, 20);
            //分钟
            String mine = binary.substring(20, 26);
            //提醒类型
            String remindType = binary.substring(26, 29);
            //启用
            String enable = binary.substring(32, 33);
            //星期
            String ri = binary.substring(33, 40);

            int int2Year = Integer.valueOf(year, 2) + 2000;
            int int2Month = Integer.valueOf(month, 2);
            int int2Day = Integer.valueOf(day, 2);
            int int2Hours = Integer.valueOf(hour, 2);
            int int2Minute = Integer.valueOf(mine, 2);
            int int2Enable = Integer.valueOf(enable);

            int int2RemindType = Integer.valueOf(remindType, 2);

            BandAlarmListBean clock = new BandAlarmListBean();
            clock.pos = pos;
            clock.setRepeat(ri);
            // Hour and minute are padded to two digits, so hour 9 and minute 5 give "09:05".
            clock.setTime((int2Hours < 10 ? "0" + int2Hours : int2Hours + "") + ":" + (int2Minute < 10 ? "0" + int2Minute : int2Minute + ""));
            clock.year = int2Year;
            clock.month = int2Month;
            clock.dayOfMonth = int2Day;
            clock.setEnable(int2Enable == 1);

            //如果重复为 0000000 则表示为单次闹钟
            if (ri.equals("0000000"))
            {
                clock.setSingleAlarm(true);
                clock.setCycle("仅提醒一次");
            }

            //如果前15位全为0 则为默认信号
            if (binary.startsWith("000000000000000") || int2Year == 2000)
            {
                // Fifteen leading zeros already make the year bits zero, so a slot is treated as
                // unset whenever its year field is 0. Such a slot becomes a disabled 09:00 alarm
                // with repeat "0011111" and a zeroed date.
                clock.year = 0;
                clock.month = 0;
                clock.dayOfMonth = 0;
                clock.setTime("09:00");
                clock.setRepeat("0011111");
                clock.setEnable(false);
            }

            Log.e(TAG, String.format("continueParseAlarm: 进一步解析闹钟 (%d) %d\n%d-%d-%d %d:%d  (%s) \n%s  -  %s",
                    int2RemindType, int2Enable, int2Year, int2Month, int2Day, int2Hours, int2Minute, ri, clock.getDay(), clock.getCycle()));

            clocks.add(clock);
        }
        return clocks;
    }

    static String currentTime(Date today)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return sdf.format(today);
    }


    /*距离值转换*/
    public static String distanceConvert(double distance)
    {
        // Divides by 1000 and prints at most three decimals, with no grouping or trailing zeros:
        // 12345 gives "12.345", 1500 gives "1.5" and 0 gives "0".
        distance = distance / 1000;
        DecimalFormat df = new DecimalFormat("######.###");
        Log.e(TAG, "distanceConvert: 距离转换\n" + distance + "  = " + df.format(distance));
        return df.format(distance);
    }


    /*格式化二进制数*/
    public static String formatString(String source, int bytes)
    {
        StringBuilder sb = new StringBuilder(source);
        int strLen = source.length();

        // Shorter input is padded on the left with zeros to the requested width, so "101" at width
        // 8 becomes "00000101".
        if (strLen <= bytes)
        {
            for (int i = bytes - 1; i >= strLen; i--)
            {
                sb.insert(0, '0');
            }
        } else if (strLen > bytes)
        {
            // Longer input is replaced by its last eight characters whatever width was asked for,
            // which trims the sign-extended 32-bit strings from clockLen8CharAt.
            sb.delete(0, strLen);
            int index = strLen - 8;
            for (; index < strLen; index++)
            {
                sb.append(source.charAt(index));
            }
        }
        return sb.toString();
    }

    /*判断是否有当天的手环数据可上传*/
    public static boolean isTodayVailable()
    {
        // The comparison day is the one 24 hours before now, formatted as yyyy-MM-dd. The method
        // returns true only when some stored upload record has exactly that date string.
        String yestoday = currentTime(new Date(System.currentTimeMillis() - 86400000));
        DbManager db = GzDb.instance().db();
        try
        {
            List<BandDataUpRecordBean> localRecords = db.findAll(BandDataUpRecordBean.class);
            // An empty table and a database error both end in false, so callers cannot tell them
            // apart.
            if (localRecords == null || localRecords.isEmpty())
            {
                GzLog.d(TAG, "isTodayVailable: 已上传手环数据 判断日期\n数据库为空");
                return false;
            }
            for (BandDataUpRecordBean inner : localRecords)
            {
                GzLog.d(TAG, "isTodayVailable: 已上传手环数据 判断日期\ninner.date=" + inner.date + " yestoday.date=" + yestoday);
                if (inner.date.equals(yestoday))
                    return true;
            }
        } catch (DbException e)
        {
            GzLog.e(TAG, "isTodayVailable: 查询 已经上传过的手环数据 数据库异常\n" + e.getMessage());
        }
        return false;
    }

    /*分钟转时分*/
    public static String min2Date(int min)
    {
        // Hours are not wrapped at 24: 125 gives "02:05" and 1500 gives "25:00".
        String hh = (min / 60) + "";
        String mm = (min % 60) + "";
        hh = hh.length() <= 1 ? "0" + hh : hh;
        mm = mm.length() <= 1 ? "0" + mm : mm;
        return hh + ":" + mm;
    }

    public static byte[] sync$Time()
    {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//月份以0代表一月
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        Log.e(TAG, "sync$Time: 日期\n" + year + " - " + month + " - " + day + " - " + hour + " - " + minute + " - " + second);

        // The seven-byte time payload holds the year's low byte then its high byte, followed by
        // one byte each for month (1–12), day, hour (0–23), minute and second, all in the default
        // time zone.
        byte[] timeValue = new byte[7];
        timeValue[0] = (byte) (year & 0xff);
        timeValue[1] = (byte) ((year >> 8) & 0xff);
        timeValue[2] = (byte) (month & 0xff);
        timeValue[3] = (byte) (day & 0xff);
        timeValue[4] = (byte) (hour & 0xff);
        timeValue[5] = (byte) (minute & 0xff);
        timeValue[6] = (byte) (second & 0xff);
        return timeValue;
    }

    public static int[] systemTime()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return new int[]{year, month, day, hour, minute};
    }

    public static float convertSleep2Score(int sleepTime)
    {
        // Ranges include their upper bound: 1–120 scores 2, 121–240 scores 3, 241–420 scores 4 and
        // 421–480 scores 5. Above 480 scores 1, and 0 or less scores 0. For example, 450 gives 5
        // and 500 gives 1.
        if (sleepTime > 0 && sleepTime <= 2 * 60)
            return 2f;
        else if (sleepTime > 2 * 60 && sleepTime <= 4 * 60)
            return 3f;
        else if (sleepTime > 4 * 60 && sleepTime <= 7 * 60)
            return 4f;
        else if (sleepTime > 7 * 60 && sleepTime <= 8 * 60)
            return 5f;
        else if (sleepTime > 8 * 60)
            return 1f;
        else
            return 0;
    }

    public static byte[] history$Find(boolean isNextDay, int page)
    {
        // Five-byte request: three zero bytes, then 1 or 0 for isNextDay, then only the low eight
        // bits of page, so page 300 is sent as 44.
        byte[] values = new byte[5];
        values[0] = 0;
        values[1] = 0;
        values[2] = 0;
        values[3] = (byte) (isNextDay ? 1 & 0xff : 0 & 0xff);
        values[4] = (byte) (page & 0xff);
        return values;
    }

    public static String parseSportState(int sportState)
    {
        String stateInfo;
        // Codes 0–6 map to fixed labels; any other value, including a negative one, gets the
        // data-error label.
        switch (sportState)
        {
            case 0:
                stateInfo = "步行";
                break;
            case 1:
                stateInfo = "快走";
                break;
            case 2:
                stateInfo = "跑步";
                break;
            case 3:
                stateInfo = "白天休息";
                break;
            case 4:
                stateInfo = "未睡眠";
                break;
            case 5:
                stateInfo = "浅睡";
                break;
            case 6:
                stateInfo = "深睡";
                break;
            default:
                stateInfo = "数据异常";
                break;
        }
        return stateInfo;
    }

    public static byte[] sync$SleepMode(boolean isOpen, int bHour, int bMinute, int eHour, int eMinute)
    {
        // Twenty bytes are allocated but only the first seven are set: two leading 1 bytes, the
        // on/off flag, then start hour, start minute, end hour and end minute. The remaining
        // thirteen bytes stay 0.
        byte[] sleepValues = new byte[20];
        sleepValues[0] = 1;
        sleepValues[1] = 1;
        sleepValues[2] = (byte) (isOpen ? 1 : 0);
        sleepValues[3] = (byte) (bHour & 0xff);
        sleepValues[4] = (byte) (bMinute & 0xff);
        sleepValues[5] = (byte) (eHour & 0xff);
        sleepValues[6] = (byte) (eMinute & 0xff);
        return sleepValues;
    }
}
