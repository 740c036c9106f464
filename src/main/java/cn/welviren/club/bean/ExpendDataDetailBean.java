package cn.welviren.club.bean;

import java.util.List;

/**
 * 消耗数据 月度直方图中的一天: x 为日, y 为柱高; 其余为服务器返回的当天数据 (BaseListRespose.list).
 */
public class ExpendDataDetailBean {

    private float x;
    private float y;
    /**
     * yyyy-MM-dd, matched against date of the server's records.
     */
    public String showDate;

    private String date;
    private String calorie;
    private String distance;
    private String totalWeight;
    private String maxWeight;
    private String minWeight;
    private String movementNum;
    private String timeLength;
    private List<ResultListBean> resultList;

    public ExpendDataDetailBean() {
    }

    public ExpendDataDetailBean(float x, float y, String showDate) {
        this.x = x;
        this.y = y;
        this.showDate = showDate;
    }

    /**
     * Takes the server's values for this day; x, y and showDate stay.
     */
    public void copySelf(ExpendDataDetailBean other) {
        date = other.date;
        calorie = other.calorie;
        distance = other.distance;
        totalWeight = other.totalWeight;
        maxWeight = other.maxWeight;
        minWeight = other.minWeight;
        movementNum = other.movementNum;
        timeLength = other.timeLength;
        resultList = other.resultList;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getDate() {
        return date;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getDistance() {
        return distance;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public String getMovementNum() {
        return movementNum;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * 当天的一条记录 (一节课, 一次力量/有氧训练)
     */
    public static class ResultListBean {
        private String name;
        private String curriCulumName;
        private String coachName;
        private String calorie;
        private String totalWeight;
        private String time;
        private String strengthId;
        private String cardioId;

        public String getName() {
            return name;
        }

        public String getCurriCulumName() {
            return curriCulumName;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getTime() {
            return time;
        }

        public String getStrengthId() {
            return strengthId;
        }

        public String getCardioId() {
            return cardioId;
        }
    }
}
