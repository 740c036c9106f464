/*
 * Holds a band's current readings as public int fields: sport state, speed, steps, distance,
 * calories, sport time, sleep, reset time, heart rate and blood oxygen. reset sets every field to
 * zero.
 */
package cn.welviren.club.bean.band;

/**
 * <b>描述:</b>手环数据模型
 */
public class MyBandBasicBean
{
    /**
     * sportState : 0
     * speed : 1328
     * stepsSum : 97
     * distance : 312
     * calorieSum : 6
     * sportTimeSum : 73
     * depthSleep : 0
     * lightSleep : 0
     * dayResetTime : 0
     * heartRate:0
     * bloodOxy : 0
     */

    public int sportState; //运动状态
    public int speed;
    public int stepsSum;  //总步数
    public int distance;
    public int calorieSum;
    public int sportTimeSum;
    public int depthSleep;
    public int lightSleep;
    public int dayResetTime;
    public int heartRate;
    public int bloodOxy;

    /**
     * Returns this rather than a new object, so the call can be chained and every holder of the
     * reference sees the zeroed values.
     */
    public MyBandBasicBean reset()
    {
        this.sportState = 0;
        this.speed = 0;
        this.stepsSum = 0;
        this.distance = 0;
        this.calorieSum = 0;
        this.sportTimeSum = 0;
        this.depthSleep = 0;
        this.lightSleep = 0;
        this.dayResetTime = 0;
        this.heartRate = 0;
        this.bloodOxy = 0;
        return this;
    }
}
