package cn.welviren.club.widget.bar_chart;

/**
 * BarChart 的一根柱子: 数值, x 轴文字, 标记
 */
public class BarChartItem extends PartModel {

    public BarChartItem(float value, String label, String tag) {
        super(value, label, tag);
    }
}
