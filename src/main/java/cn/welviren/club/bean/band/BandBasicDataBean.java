/*
 * Holds the band's summary values (sport state, speed, steps, distance, calories, sport time,
 * sleep lengths, heart rate, blood oxygen and blood pressure) plus the step target. Two partial
 * copy methods let a caller merge values from another instance. copyMainOf takes the target and
 * the latest heart and blood readings with their times. copyMeasureOf takes the measured counters
 * together with blood and bloodDate. reset clears the measured values and returns the same
 * instance for chaining, and toString prints a subset of fields for logging.
 */
package cn.welviren.club.bean.band;

import cn.welviren.club.bean.BaseRespose;

import java.util.Locale;

/**
 * <p>
 * 简介：基础数据栏设置的实体类
 */
public class BandBasicDataBean extends BaseRespose
{
    public int sportState;     //运动状态
    public int speed;          //跑步速度
    public int stepsSum;     	//已走步数
    public int distance;     	//所走距离
    public int calorieSum;   	//消耗卡路里
    public int sportTimeSum; 	//运动时间
    public int depthSleep;   	//深度睡眠时长
    public int lightSleep;   	//浅层睡眠时长
    public int dayResetTime; 	//日期重置时间
    public int heartRate;        //心率值
    public int bloodOxy;         //血氧
    public String bloodDate;           //血压时间
    public String heartDate;           //心率时间
    public String blood;               //血压值
    public String heart;               //心率值

    /**
     * Changed only by setTarget, copyMainOf or direct assignment. reset leaves it alone, so the
     * goal survives clearing the counters.
     */
    public int target;                 //步数目标值

    public BandBasicDataBean() {
    }

    /**
     * Copies only target, blood, heart, bloodDate and heartDate; every other counter keeps its
     * current value. A null argument throws NullPointerException.
     */
    public void copyMainOf(BandBasicDataBean bataBean) {
        this.target = bataBean.target;
        this.blood = bataBean.blood;
        this.heart = bataBean.heart;
        this.bloodDate = bataBean.bloodDate;
        this.heartDate = bataBean.heartDate;
    }

    /**
     * Copies every int field except target, plus blood and bloodDate. heart, heartDate and target
     * keep their current values, so the mix of copy calls decides which source each field comes
     * from.
     */
    public void copyMeasureOf(BandBasicDataBean bataBean) {
        this.sportState = bataBean.sportState;
        this.speed = bataBean.speed;
        this.stepsSum = bataBean.stepsSum;
        this.distance = bataBean.distance;
        this.calorieSum = bataBean.calorieSum;
        this.sportTimeSum = bataBean.sportTimeSum;
        this.depthSleep = bataBean.depthSleep;
        this.lightSleep = bataBean.lightSleep;
        this.dayResetTime = bataBean.dayResetTime;
        this.heartRate = bataBean.heartRate;
        this.bloodOxy = bataBean.bloodOxy;
        this.bloodDate = bataBean.bloodDate;
        this.blood = bataBean.blood;
    }

    public String getBlood() {
        return blood;
    }

    public String getBloodDate() {
        return bloodDate;
    }

    public int getBloodOxy() {
        return bloodOxy;
    }

    public int getCalorieSum() {
        return calorieSum;
    }

    public int getDayResetTime() {
        return dayResetTime;
    }

    public int getDepthSleep() {
        return depthSleep;
    }

    public int getDistance() {
        return distance;
    }

    public String getHeart() {
        return heart;
    }

    public String getHeartDate() {
        return heartDate;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getSpeed()
    {
        return speed;
    }

    public int getSportState()
    {
        return sportState;
    }

    public int getSportTimeSum() {
        return sportTimeSum;
    }

    public int getStepsSum()
    {
        return stepsSum;
    }

    public int getTarget()
    {
        return target;
    }

    /**
     * Zeroes every measured int and empties both time strings. It sets blood to "0/0" and heart to
     * "0", so the display strings are non-null afterwards. target is not touched. Returns this, so
     * new BandBasicDataBean().reset() yields a cleared instance in one expression.
     */
    public BandBasicDataBean reset() {
        sportState = 0;
        speed = 0;
        stepsSum  = 0;
        distance = 0;
        calorieSum = 0;
        sportTimeSum = 0;
        depthSleep = 0;
        lightSleep = 0;
        dayResetTime = 0;
        heartRate = 0;        //心率值
        bloodOxy = 0;        //血氧
        bloodDate = "";      //血压时间
        heartDate = "";      //心率时间
        blood = "0/0";          //血压值
        heart = "0";          //心率值
        return this;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setBloodDate(String bloodDate) {
        this.bloodDate = bloodDate;
    }

    public void setBloodOxy(int bloodOxy) {
        this.bloodOxy = bloodOxy;
    }

    public void setCalorieSum(int calorieSum) {
        this.calorieSum = calorieSum;
    }

    public void setDayResetTime(int dayResetTime) {
        this.dayResetTime = dayResetTime;
    }

    public void setDepthSleep(int depthSleep) {
        this.depthSleep = depthSleep;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public void setHeartDate(String heartDate) {
        this.heartDate = heartDate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    public void setSportState(int sportState)
    {
        this.sportState = sportState;
    }

    public void setSportTimeSum(int sportTimeSum) {
        this.sportTimeSum = sportTimeSum;
    }

    public void setStepsSum(int stepsSum)
    {
        this.stepsSum = stepsSum;
    }

    public void setTarget(int target)
    {
        this.target = target;
    }

    @Override
    public String toString()
    {
        // Prints nine int fields using a fixed locale. dayResetTime, heartRate, bloodOxy, the
        // heart and blood strings and their times are left out.
        return String.format(Locale.CHINESE, "sportState[%d] speed[%d] stepsSum[%d] distance[%d]\n" +
                        "calorieSum[%d] sportTimeSum[%d] depthSleep[%d] lightSleep[%d]\n" +
                        "target[%d]"
                ,
                sportState, speed, stepsSum, distance,
                calorieSum, sportTimeSum, depthSleep, lightSleep,
                target);
    }
}
