/*
 * Plain public-field holder of sport statistics: totals and maximum values, each paired with a
 * date string, plus a Record type for a single score and a CurMonthData type for the current
 * month's totals.
 */
package cn.welviren.club.bean.moment;

public class MomentUHSportRecordBean {

    public int storeNum;                                                            //运动门店数

    public String month;
    public String maxtimeDate;                                                      //最长运动时间日期
    public String distance;
    /**
     * The maximum values and the coach and curriculum counts start as "0", so they read as zero
     * text rather than null when never assigned; the dates and totals such as distance and kcal
     * start null.
     */
    public String distanceMaxTime="0";
    public String distanceMax="0";
    public String distanceMaxdate;                                                  //最长距离日期
    public String kcal;
    public String maxCalorie="0";
    public String maxCalorieDate;                                                   //最大卡路里消耗日期
    public String kgCount;
    public String kgMaxweight="0";
    public String maxweightDate;                                                    //最大运动量日期
    public String kgMaxnum="0";
    public String maxnumDate;                                                       //最多数量日期
    public String coachNum="0";
    public String coachDate;
    public String curriculumNum="0";
    public String curriculumDate;

    public static class Record {
        public String score;
        public String scoreType;
        public String scoreDate;

        /**
         * The empty constructor leaves all three strings null; the three-argument one sets them in
         * score, type, date order.
         */
        public Record() {
        }

        public Record(String score, String scoreType, String scoreDate) {
            this.score = score;
            this.scoreType = scoreType;
            this.scoreDate = scoreDate;
        }
    }

    /**
     * 当月数据对象
     */
    public static class CurMonthData {
        public String totalKcal = "0";              //消耗热量
        public String totalCurMonthInClub = "0";    //当月上课次数
        public String totalCurMonthMilage = "0";    //当月里程
        public String totalCurMonthWeight = "0";    //当月总重量
        public int month = 0;                       //月份
    }

}
