/*
 * Carries one exercise summary as nine text fields that are only stored and returned, with no
 * conversion. Every value, including speeds, weights, distance and counts, is a String, so callers
 * parse numbers themselves. The sample above shows each may be empty, so parsing must handle an
 * empty string as well as null.
 */
package cn.welviren.club.bean;

/**
 * 运动明细(新)
 * */
public class ExerciseDetailBean
{
    /**
     * averageSpeed :
     * averageVelocity :
     * averageWeight :
     * distance :
     * maxWeight :
     * movementNum :
     * name : 跳绳
     * time :
     * timeLength :
     */

    private String averageSpeed;    //平均速度
    private String averageVelocity; //平均配速
    private String averageWeight;   //平均体重
    private String distance;    //距离
    private String maxWeight;   //最大体重
    private String movementNum; //动作次数
    private String name;    //运动类型名称
    /**
     * Kept as text with no format fixed here, so comparing or sorting by it needs parsing by the
     * caller.
     */
    private String time;    //最后运动时间
    private String timeLength;  //时长

    /**
     * Getters return the raw strings, so a numeric check such as distance greater than zero needs
     * a parse guarded against empty input.
     */
    public String getAverageSpeed()
    {
        return averageSpeed;
    }

    public String getAverageVelocity()
    {
        return averageVelocity;
    }

    public String getAverageWeight()
    {
        return averageWeight;
    }

    public String getDistance()
    {
        return distance;
    }

    public String getMaxWeight()
    {
        return maxWeight;
    }

    public String getMovementNum()
    {
        return movementNum;
    }

    public String getName()
    {
        return name;
    }

    public String getTime()
    {
        return time;
    }

    public String getTimeLength()
    {
        return timeLength;
    }

    /**
     * Setters store values as given, without trimming or validation, so an empty string stays
     * empty rather than becoming null.
     */
    public void setAverageSpeed(String averageSpeed)
    {
        this.averageSpeed = averageSpeed;
    }

    public void setAverageVelocity(String averageVelocity)
    {
        this.averageVelocity = averageVelocity;
    }

    public void setAverageWeight(String averageWeight)
    {
        this.averageWeight = averageWeight;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public void setMaxWeight(String maxWeight)
    {
        this.maxWeight = maxWeight;
    }

    public void setMovementNum(String movementNum)
    {
        this.movementNum = movementNum;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTimeLength(String timeLength)
    {
        this.timeLength = timeLength;
    }
}
