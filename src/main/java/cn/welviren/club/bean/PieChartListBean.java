/*
 * Holds one pie-chart slice: a label, a float value and a RectF that the constructor always
 * creates empty. compareTo sorts slices by ascending value.
 */
package cn.welviren.club.bean;

import android.graphics.RectF;

/**
 * Describe: 饼状图数据
 * <p>
 */
public class PieChartListBean implements Comparable<PieChartListBean> {
    public String   type;   //类型
    public float    value;  //值
    public RectF    rect;

    public PieChartListBean(String type, float value) {
        this.type = type;
        this.value = value;
        rect = new RectF();
    }

    @Override
    public int compareTo(PieChartListBean pieChartListBean) {
        // A NaN value fails both tests and so ranks greater than anything, itself included.
        return value == pieChartListBean.value ? 0 : (
                        value < pieChartListBean.value ? -1 : 1);
    }

}
