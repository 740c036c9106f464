/*
 * Configures a MPAndroidChart LineChart subclass once at construction and then draws one series
 * for each setData call. The three constructors chain to the three-argument one, which runs
 * initChart, so every instance gets the same setup: the legend and description are hidden, zoom
 * and touch highlighting are off, the x axis sits at the bottom with a dashed vertical grid, and
 * no y-axis labels appear on either side. setData wraps the given entries in a single LineDataSet
 * and installs it, caps the visible x range at 6, sets the x label count, then animates and
 * scrolls.
 */
package cn.welviren.club.widget.line_chart;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GzLineChart extends LineChart {
    private static final String TAG = "GzLineChart";

    public GzLineChart(Context context) {
        this(context, null);
    }

    public GzLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initChart(context);
    }

    private void initChart(Context context) {
        setNoDataText(getResources().getString(R.string.sunpig_tip_list_empty));
        // 图表描述，和底部legend
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);

        // 缩放禁用，负责数据太多你可能看不完
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);

        // 禁用触摸高亮
        setHighlightPerTapEnabled(false);
        setHighlightPerDragEnabled(false);

        //x轴样式
        XAxis xAxis = getXAxis();

        //位置：上下文本显示位置哪一侧
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(true);          //网格
        // Grid lines are drawn as dashes of length 5 with gaps of 5 and a phase of 0.
        xAxis.enableGridDashedLine(5f, 5f, 0f);
        xAxis.setGridColor(1289279704);   //网格颜色
        xAxis.setTextSize(1f * 12);     //文本大小
        xAxis.setTextColor(getResources().getColor(R.color.color_grey_800));
        xAxis.setDrawAxisLine(false);       //轴线 适当
        xAxis.setGridLineWidth(1f);            //网格 宽度

        //y轴样式
        YAxis axisLeft = getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);  //在图表外
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false); //零点轴
        // The left axis draws no labels and the right axis is disabled below, so the chart shows
        // no y-axis values; readings appear only as the value text on each point.
        axisLeft.setDrawLabels(false); //显示Y轴坐标

        //右y轴
        YAxis axisRight = getAxisRight();
        axisRight.setEnabled(false);

    }

    /**
     * Replaces whatever the chart showed before with one new series built from dataList;
     * gradientBg is a drawable resource id, and unit is appended to each value label.
     */
    public void setData(List<Entry> dataList,int lineColor, int gradientBg,String unit,int lineValColor) {
        LineDataSet mDataSet = new LineDataSet(dataList, "");     //新建曲线
        mDataSet.setColor(lineColor);
        mDataSet.setDrawCircles(true);                    //绘制圆形
        mDataSet.setCircleRadius(9f);                      //数据点小圆点大小
        mDataSet.setCircleColor(-7105645);                 //数据点小圆圈
        mDataSet.setLineWidth(1.5f);                    //线宽
        mDataSet.setHighlightLineWidth(3f);                    //高亮线宽
        mDataSet.setDrawValues(true);                    //显示圆形小圆点
        mDataSet.setDrawCircleHole(false);                  //圆形小圆点是否是空心的
        mDataSet.setDrawFilled(true);                   //是否绘制渐变颜色
        // On API 18 and above the area under the line is filled with the gradientBg drawable;
        // older versions fall back to a flat lineColor fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) //根据版本设置背景色
            mDataSet.setFillDrawable(getResources().getDrawable(gradientBg));
        else
            mDataSet.setFillColor(lineColor);
        mDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //绘制X为点(圆点)，Y为坐标的zigzag线

        //数值文本：一位小数加单位
        IValueFormatter iValueFormatter = (value, entry, i, luSeries) -> {
            // Formats the value to one decimal in the default locale and appends unit: 72.36 with
            // "kg" prints "72.4kg", and a locale that uses a comma decimal separator prints
            // "72,4kg".
            return String.format(Locale.getDefault(), "%.1f%s", value,unit);
        };
        mDataSet.setValueFormatter(iValueFormatter);
        mDataSet.setValueTextColor(lineValColor);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mDataSet);
        // The LineData holds exactly this one set, so each call overwrites any series shown
        // before.
        LineData lineData = new LineData(dataSets);

        setData(lineData);

        //设置图表左右偏移量
        setExtraLeftOffset(ViewUtils.dp2px(getResources(), 10));
        setExtraRightOffset(ViewUtils.dp2px(getResources(), 10));
        //设置可见项
        setVisibleXRangeMaximum(6);

        // At most 6 x units are visible at once. setLabelCount gets the point count below 6, and 6 at 6 or more.
        if (dataList.size() < 6)
            getXAxis().setLabelCount(dataList.size());          //设置x轴显示个数
        else
            getXAxis().setLabelCount(6);

        // The 700 ms ease-out-circ Y animation makes the points rise from the baseline each time
        // data is set.
        animateY(700, Easing.EasingOption.EaseOutCirc);  // 立即执行的动画,Y轴
        // Passes size − 1 as the target x. This lands on the last point only when entries use x
        // values 0 to n − 1; an empty list passes −1.
        moveViewToX(dataList.size() - 1);

    }

}
