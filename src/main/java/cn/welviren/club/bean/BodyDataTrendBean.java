package cn.welviren.club.bean;

/**
 * 身体数据趋势的一个点: 日期与数值 (体重 / 体脂率 / 骨骼肌 / BMI, as the trend type asks).
 */
public class BodyDataTrendBean {

    private String date;
    private double num;

    public String getDate() {
        return date;
    }

    public double getNum() {
        return num;
    }
}
