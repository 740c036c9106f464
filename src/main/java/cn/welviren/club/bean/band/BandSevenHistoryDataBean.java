/*
 * Builds one day's summary from the band's history records, with the date, step, distance, calorie
 * and sport-time totals, and deep- and light-sleep durations. One copyOf overload reads a
 * SportDayRecord and fills the date and sport fields; the other parses a SleepNewRecord date
 * string and fills the date and sleep fields. Both set year, month and day, so when one instance
 * receives both records, the date from the later call is kept. The totals are added with +=, so
 * passing the same record type into one instance twice doubles its sums; a fresh instance gives
 * clean totals.
 */
package cn.welviren.club.bean.band;

import cn.welviren.club.utils.GzLog;

import com.fenvetix.platform.device.entity.SleepNewRecord;
import com.fenvetix.platform.device.entity.SportDayRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <b>描述:</b>手环提供的历史数据解析得到的数据<br>
 */
public class BandSevenHistoryDataBean
{

    /**
     * Log tag used by the sleep overload for its parse-failure message and its dump of the result.
     */
    private static final String TAG = "BandSevenHistoryDataBea";

    public int year ;
    public int month ;
    public int dayOfMonth ;
    public int daySet ;

    public int stepsSum ; //总步数
    public int distance ;
    public int caloria ;
    public int sportTime ; //运动总时间
    public int depthSleep ;
    public int lightSleep ;

    /**
     * Reads the date in the default time zone. Steps are walk plus run counts, and time is run
     * plus walk time, summed over every summary and added onto the current values. For example,
     * summaries (walk 100, run 50) and (walk 20, run 0) add 170 steps. When items is null or
     * empty, only the date changes.
     */
    public void copyOf(SportDayRecord dayRecord)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayRecord.getDate());
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1; //java中月份是0开始的，我们是从1开始的
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        List<SportDayRecord.SportSummary> items = dayRecord.getItems();
        if (items != null && !items.isEmpty())
        {
            for (SportDayRecord.SportSummary summary : items)
            {
                this.stepsSum += summary.getWalkCount() + summary.getRunCount();
                this.sportTime += summary.getRunTime() + summary.getWalkTime() ;
            }
            //距离与卡路里是一样的
            SportDayRecord.SportSummary summary = items.get(0);
            // Distance and calorie are assigned from the first summary rather than summed, so
            // extra summaries do not change them.
            this.distance = summary.getDistance();
            this.caloria = summary.getCalorie();
        }
    }

    /**
     * Parses the date in yyyy-MM-dd form and sums sleep item durations by status into the two
     * sleep totals, adding onto any existing values.
     */
    public void copyOf(SleepNewRecord sleeprecord)
    {
        String dateBand = sleeprecord.getDate(); // yyyy-MM-dd
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE) ;
        Date date ;
        try
        {
            date = format.parse(dateBand) ;
        }
        catch (ParseException e)
        {
            GzLog.e(TAG, "copyOf: 解析日期失败\norigin=" + dateBand);
            // An unparseable date string is logged and replaced by the current time, so the record
            // still gets a date instead of aborting.
            date = new Date() ;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1; //java中月份是0开始的，我们是从1开始的
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        //睡眠数据
        ArrayList<SleepNewRecord.SleepDetailItem> records = sleeprecord.getItems();
        if (records != null && !records.isEmpty())
        {
            for (SleepNewRecord.SleepDetailItem record : records)
            {
                // Status 0 counts as deep sleep, status 1 and 2 count as light sleep, and any
                // other status is skipped. For example, items (0,30), (1,20), (2,10), (3,5) give
                // deep 30 and light 30.
                switch (record.getStatus())
                {
                    case 0: //深睡
                        this.depthSleep += record.getDuration();
                        break;

                    case 1 : //浅睡
                    case 2 :
                        this.lightSleep+= record.getDuration() ;
                        break;
                }
            }
        }
        // Logs the whole bean through toString at error level after every sleep copy.
        GzLog.e(TAG, "copyOf: 历史 睡眠 数据\n" + toString());
    }

    public int getCaloria()
    {
        return caloria;
    }

    public int getDayOfMonth()
    {
        return dayOfMonth;
    }

    public int getDaySet()
    {
        return daySet;
    }

    public int getDepthSleep()
    {
        return depthSleep;
    }

    public int getDistance()
    {
        return distance;
    }

    public int getLightSleep()
    {
        return lightSleep;
    }

    public int getMonth()
    {
        return month;
    }

    public int getSportTime()
    {
        return sportTime;
    }

    public int getStepsSum()
    {
        return stepsSum;
    }

    public int getYear()
    {
        return year;
    }

    public void setCaloria(int caloria)
    {
        this.caloria = caloria;
    }

    public void setDayOfMonth(int dayOfMonth)
    {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDaySet(int daySet)
    {
        this.daySet = daySet;
    }

    public void setDepthSleep(int depthSleep)
    {
        this.depthSleep = depthSleep;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public void setLightSleep(int lightSleep)
    {
        this.lightSleep = lightSleep;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    public void setSportTime(int sportTime)
    {
        this.sportTime = sportTime;
    }

    public void setStepsSum(int stepsSum)
    {
        this.stepsSum = stepsSum;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    @Override
    public String toString() {
        // Month and day are printed with %d and no zero padding, so the fifth of March prints as
        // "-3-5".
        return String.format(Locale.CHINESE,
                "日期: %d-%d-%d 总步数: %d \n总卡路里: %d 总距离: %d 总运动时间: %d\n深睡 %d  浅睡 %d",
                year,month,dayOfMonth,stepsSum,caloria,distance,sportTime,depthSleep,lightSleep) ;
    }
}
