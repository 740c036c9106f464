/*
 * Holds the band index screen's totals (target, steps, calories, sport time text, distance) and a
 * list of per-category day entries. reset clears the totals and rebuilds that list with
 * placeholder entries, so the list exists and has an entry for each shown category.
 */
package cn.welviren.club.bean.band;

import cn.welviren.club.ui.my.band.SunpigBandType;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>描述:</b>我的手环数据索引模型<br>
 */
public class MyBandIndexBean
{
    /********************************
     * 参数说明
     * @param stepTarget 目标步数
     * @param steps 总步数
     * @param calorie 总消耗卡路里
     * @param sportTimeLength 运动时长 ex：40分钟
     * @param distance 公里数
     * @param sorts 一周内的日数据
     *****************************/
    public int stepTarget;
    public int steps;
    public double calorie;
    public String sportTimeLength;
    public double distance;
    /**
     * Stays null until reset or setSorts is called; getSorts can return null on a fresh bean.
     */
    private List<SortListBean> sorts;

    public List<SortListBean> getSorts()
    {
        return sorts;
    }

    public void setSorts(List<SortListBean> sorts)
    {
        this.sorts = sorts;
    }

    /**
     * 深睡，浅睡，运动数据
     */
    public static class SortListBean
    {
        /**
         * 日期
         */
        public String date;

        /**
         * @param value0 步数 深睡时间
         */
        public int value0;
        /**
         * @param value1 运动时间 浅睡时间
         */
        public int value1;

        /**************************
         * @param type 0-步数，1-睡眠，2-运动数据
         * *************************
         */
        public int type;
    }

    /**
     * Assigns a new list instead of clearing the old one, so lists fetched earlier keep their old
     * entries. The type 0 and type 1 entries are always added, and the type 2 entry only for
     * YLBAND, so the list has two or three items. The braced blocks scope each shb so the name can
     * be reused.
     */
    public void reset(int bandType)
    {
        this.stepTarget = 0 ;
        this.steps = 0 ;
        this.calorie = 0d ;
        this.sportTimeLength = "";
        this.distance = 0d ;
        this.sorts = new ArrayList<>() ;
        {
            // Only value0 is set here; value1 keeps its int default of 0.
            SortListBean shb = new SortListBean() ;
            shb.type = 0 ;
            shb.date = "" ;
            shb.value0 = 0 ;
            this.sorts.add(shb) ;
        }
        {
            SortListBean shb = new SortListBean() ;
            shb.type = 1 ;
            shb.date = "" ;
            shb.value0 = 0 ;
            shb.value1 = 0 ;
            this.sorts.add(shb) ;
        }
        // The third entry depends on the passed band type matching YLBAND's type value.
        if (bandType == SunpigBandType.YLBAND.type())
        {
            SortListBean shb = new SortListBean() ;
            shb.type = 2 ;
            shb.date = "" ;
            shb.value0 = 0 ;
            shb.value1 = 0 ;
            this.sorts.add(shb) ;
        }
    }
}
