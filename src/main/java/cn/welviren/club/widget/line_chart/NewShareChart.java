/*
 * Sets up a third LineChart subclass with small size-9 x labels over a thick bottom axis line, a
 * left y axis with three evenly spaced labels, and no grid, legend, description or touch
 * highlighting. Construction runs initChart once through the chained constructors. setData then
 * installs one series with white value labels formatted with two decimals, a fixed gradient fill
 * resource and a Y animation. Unlike the sibling charts, it sets no visible-range cap, no x label
 * count and no extra side offsets, so all entries fit the width.
 */
package cn.welviren.club.widget.line_chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzCharTool;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class NewShareChart extends LineChart {
    private static final String TAG = "GzUserBodyMeasureLineCh";

    public NewShareChart(Context context) {
        this(context, null);
    }

    public NewShareChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Log.e(TAG, "进入1" );
    }

    public NewShareChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(TAG, "进入2"+defStyleAttr );
        this.initChart(context);
    }

    private void initChart(Context context) {
        setNoDataText(getResources().getString(R.string.sunpig_tip_list_empty));
        setNoDataTextColor(0xffffffff);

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
        // X labels use size 9 here, against 12 in the sibling charts.
        xAxis.setTextSize(1f * 9);     //文本大小
        xAxis.setTextColor(getResources().getColor(R.color.color_grey_800));
        xAxis.setDrawGridLines(false);         //网格
        xAxis.setDrawLabels(true);        //是否绘制标签
        // Adds a 0.1 x-unit margin before the first entry so the first point does not sit on the
        // left edge of the axis.
        xAxis.setSpaceMin(0.1f);
        xAxis.setAxisLineWidth(3f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.heng_line));

        //y轴样式
        AxisBase axisLeft = getAxisLeft();
        axisLeft.setDrawGridLines(false);//隐藏竖着的网络线

        // The grid color is set even though left grid lines are off; of these two colors, only the
        // axis line color is visible.
        axisLeft.setGridColor(context.getResources().getColor(R.color.heng_line));//颜色
        axisLeft.setAxisLineColor(context.getResources().getColor(R.color.heng_line));//颜色

        //右y轴
        AxisBase axisRight = getAxisRight();//隐藏显示在右侧百分比
        axisRight.setEnabled(false);

        // With force set to true, exactly 3 labels are drawn, spread evenly from the axis minimum
        // to its maximum.
        axisLeft.setLabelCount(3,true);
        axisLeft.setAxisLineWidth(3f);

        // Clears any custom minimum so the library derives the minimum from the data.
        axisLeft.resetAxisMinimum();

    }

    /**
     * 编辑 & 添加
     */
    public void setData(List<Entry> dataList, int lineColor, int gradientBg,
                        String unitStr, int valueColorss,boolean isInAdd) {

        LineDataSet mDataSet = new LineDataSet(dataList, "");     //新建曲线
        mDataSet.setColor(lineColor);
        mDataSet.setDrawCircles(true);                    //绘制圆形
        mDataSet.setCircleRadius(9f);                      //数据点小圆点大小
        mDataSet.setCircleColor(0xff666a81);                 //数据点小圆圈
        mDataSet.setLineWidth(1.5f);                    //线宽
        mDataSet.setHighlightLineWidth(3f);                    //高亮线宽
        mDataSet.setDrawValues(true);                    //显示圆形小圆点
        mDataSet.setDrawFilled(true);                   //是否绘制渐变颜色
        mDataSet.setValueTextColor(Color.WHITE);//显示字样颜色

        mDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Hides the crosshair lines that would mark a highlighted point; tap and drag highlighting
        // are already off in initChart.
        mDataSet.setDrawHighlightIndicators(false);
        mDataSet.setFillColor(lineColor);
        // setLineWidth already received 1.5f above. This later call passes 1f.
        mDataSet.setLineWidth(1f);
        mDataSet.setHighLightColor(lineColor);
        // This later call replaces CUBIC_BEZIER, so the line is finally drawn as a horizontal
        // Bezier.
        mDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //绘制X为点(圆点)，Y为坐标的zigzag线

        //数值文本保留两位
        IValueFormatter iValueFormatter = (value, entry, i, luSeries) -> {
            // Value text comes from GzCharTool.formatNum4SportRecord with 2 passed as its second
            // argument.
            return GzCharTool.formatNum4SportRecord(value, 2);
        };
        mDataSet.setValueFormatter(iValueFormatter);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mDataSet);
        LineData lineData = new LineData(dataSets);

        setData(lineData);

        // The drawable is set after setData, on the same data set object the chart now holds.
        // Because a fill drawable is present, it is drawn in place of the lineColor fill set
        // earlier.
        mDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient_body_measure_history_weight)); // 设置渐变颜色

        // The animation redraws the chart, which picks up the fill drawable set just above.
        animateY(700, Easing.EasingOption.EaseOutCirc);  // 立即执行的动画,Y轴
    }

}
