/*
 * Holds one bar's data for the bar chart: a float value, an x-axis label, a caller-set tag, an
 * optional origin date and an optional tag name. Only value and tagName can change after
 * construction. xText prefers a non-empty tag name over the label and never returns null.
 */
package cn.welviren.club.widget.bar_chart;

/**
 * 柱状图的一根柱子: 数值, x 轴文字, 标记 (调用方放下标), 原始日期.
 * tagName 不为空时 x 轴显示它 (如 "今日", "本周") 而不是 label.
 */
public class PartModel {

    private float value;
    private String label;
    private String tag;
    private String originDate;
    private String tagName;

    /**
     * The three-argument form leaves originDate null.
     */
    public PartModel(float value, String label, String tag) {
        this(value, label, tag, null);
    }

    public PartModel(float value, String label, String tag, String originDate) {
        this.value = value;
        this.label = label;
        this.tag = tag;
        this.originDate = originDate;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getOriginDate() {
        return originDate;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * x 轴上显示的文字
     */
    public String xText() {
        // An empty tagName counts as absent. With tagName "今日" the result is "今日"; with tagName ""
        // and label null the result is "".
        return tagName != null && !tagName.isEmpty() ? tagName : (label == null ? "" : label);
    }
}
