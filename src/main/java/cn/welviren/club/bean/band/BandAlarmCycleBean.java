/*
 * One weekday entry in an alarm's repeat cycle: a day index from 0 (Monday) to 6 (Sunday), its
 * display label, and whether it is checked. setDay keeps the label in step with the index, while
 * setDate and the constructors store exactly what they are given.
 */
package cn.welviren.club.bean.band;

/**
 * <p>
 * 简介：闹钟重复周期的某一天
 */
public class BandAlarmCycleBean
{
    private boolean check;
    private int day; //0=星期一 1=星期二... 6= 星期日
    private String date; //周几

    public BandAlarmCycleBean()
    {

    }

    public String getDate()
    {
        return date;
    }

    public int getDay()
    {
        return day;
    }

    public boolean isCheck()
    {
        return check;
    }

    public void setCheck(boolean check)
    {
        this.check = check;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * Sets the index and derives the label, so setDay(2) gives "周三". An index outside 0..6 matches
     * no case, and the previous label is kept.
     */
    public void setDay(int day)
    {
        this.day = day;
        switch (day)
        {
            case 0:
                this.date = "周一";
                break;
            case 1:
                this.date = "周二";
                break;
            case 2:
                this.date = "周三";
                break;
            case 3:
                this.date = "周四";
                break;
            case 4:
                this.date = "周五";
                break;
            case 5:
                this.date = "周六";
                break;
            case 6:
                this.date = "周日";
                break;
        }
    }

    /**
     * Leaves date null; call setDay or setDate if a label is needed.
     */
    public BandAlarmCycleBean(int day, boolean check)
    {
        this.day = day;
        this.check = check;
    }

    public BandAlarmCycleBean(int day, String date, boolean check)
    {
        this.day = day;
        this.date = date;
        this.check = check;
    }
}
