package cn.welviren.club.bean;

import android.graphics.RectF;

/**
 * 一根柱 (BarChartOnly7): 日期, 消耗值; 柱与其点击区域的位置和选中状态由图表自己记下.
 */
public class BarChartOnly7Bean implements Comparable<BarChartOnly7Bean> {

    private String date;
    private int value;
    private boolean selected;
    private RectF barRect;
    private RectF outsiderRect;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RectF getBarRect() {
        return barRect;
    }

    public void setBarRect(RectF barRect) {
        this.barRect = barRect;
    }

    public RectF getOutsiderRect() {
        return outsiderRect;
    }

    public void setOutsiderRect(RectF outsiderRect) {
        this.outsiderRect = outsiderRect;
    }

    /** Ordered by value: the chart scales its bars to the largest (Collections.max). */
    @Override
    public int compareTo(BarChartOnly7Bean o) {
        return Integer.compare(value, o.value);
    }
}
