/*
 * Sets up a second LineChart subclass with nearly the same fixed setup as the sibling chart, but
 * with white no-data text, no vertical grid lines, and x-axis labels that the caller switches on
 * or off. setData builds and installs a single series with four visible x units and value labels
 * formatted with two decimals. setSomeColor later recolors that same series in place without
 * rebuilding it. Callers therefore run setData before setSomeColor, because the recolor path reads
 * the data set the chart already holds.
 */
package cn.welviren.club.widget.line_chart;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzCharTool;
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

public class GzUserBodyMeasureLineChart extends LineChart {
    private static final String TAG = "GzUserBodyMeasureLineCh";

    public GzUserBodyMeasureLineChart(Context context) {
        this(context, null);
    }

    public GzUserBodyMeasureLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // This log line runs only after the chained three-argument constructor has already
        // finished initChart.
        Log.e(TAG, "进入1" );
    }

    public GzUserBodyMeasureLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(TAG, "进入2"+defStyleAttr );
        this.initChart(context);
    }

    private void initChart(Context context) {
        setNoDataText(getResources().getString(R.string.sunpig_tip_list_empty));
        // The no-data message is drawn in opaque white, 0xffffffff.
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

        // The dash pattern, color and width set below only take effect if grid lines are turned on
        // again, because they are disabled a few lines later.
        xAxis.enableGridDashedLine(5f, 5f, 0f);
        xAxis.setGridColor(0xff4c4e5e);   //网格颜色
        xAxis.setTextSize(1f * 12);     //文本大小
        xAxis.setTextColor(getResources().getColor(R.color.color_grey_800));
        xAxis.setDrawAxisLine(false);       //轴线 适当
        xAxis.setGridLineWidth(1f);            //网格 宽度

        // setDrawGridLines is set to false here, where GzLineChart passes true.
        xAxis.setDrawGridLines(false);//隐藏竖着的网络线

        //y轴样式
        YAxis axisLeft = getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);  //在图表外
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false); //零点轴
        axisLeft.setDrawLabels(false); //显示Y轴坐标

        //右y轴
        YAxis axisRight = getAxisRight();
        axisRight.setEnabled(false);
    }

    /**
     * 编辑 & 添加
     */
    public void setData(List<Entry> dataList, int lineColor, int gradientBg,
                        String unitStr, int valueColor, boolean isInAdd) {
        // isInAdd decides whether x-axis labels are drawn. It is applied again on every call, so a
        // value from an earlier call never carries over.
        getXAxis().setDrawLabels(isInAdd);//是否绘制标签

        LineDataSet mDataSet = new LineDataSet(dataList, "");     //新建曲线
        mDataSet.setColor(lineColor);
        mDataSet.setDrawCircles(true);                    //绘制圆形
        mDataSet.setCircleRadius(9f);                      //数据点小圆点大小
        mDataSet.setCircleColor(0xff666a81);                 //数据点小圆圈
        mDataSet.setLineWidth(1.5f);                    //线宽
        mDataSet.setHighlightLineWidth(3f);                    //高亮线宽
        mDataSet.setDrawValues(true);                    //显示圆形小圆点
        mDataSet.setDrawCircleHole(false);                  //圆形小圆点是否是空心的
        mDataSet.setDrawFilled(true);                   //是否绘制渐变颜色
        // On API 18 and above the gradientBg drawable fills under the line; older versions get a
        // flat lineColor fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) //根据版本设置背景色
            mDataSet.setFillDrawable(getResources().getDrawable(gradientBg));
        else
            mDataSet.setFillColor(lineColor);
        mDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //绘制X为点(圆点)，Y为坐标的zigzag线

        //数值文本保留两位
        IValueFormatter iValueFormatter = (value, entry, i, luSeries) -> {
            // Value text comes from GzCharTool.formatNum4SportRecord with 2 passed as its second
            // argument.
            return GzCharTool.formatNum4SportRecord(value, 2);
        };

        mDataSet.setValueFormatter(iValueFormatter);
        mDataSet.setValueTextColor(valueColor);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mDataSet);
        // Each call builds a fresh LineData holding only this set, which replaces any series the
        // chart held.
        LineData lineData = new LineData(dataSets);

        setData(lineData);

        //设置图表左右偏移量
        setExtraLeftOffset(ViewUtils.dp2px(getResources(), 10));
        // Adds 10 dp, converted to pixels, to the padding on both sides.
        setExtraRightOffset(ViewUtils.dp2px(getResources(), 10));
        //设置可见项
        setVisibleXRangeMaximum(4);

        // At most 4 x units are visible. Below 4 points the count goes to setLabelCount; otherwise it is set
        // to 4. There is no moveViewToX here, so the view is not scrolled
        // to the last point.
        if (dataList.size() < 4)
            getXAxis().setLabelCount(dataList.size());          //设置x轴显示个数
        else
            getXAxis().setLabelCount(4);

        // The 700 ms ease-out-circ Y animation also redraws the chart with the new data.
        animateY(700, Easing.EasingOption.EaseOutCirc);  // 立即执行的动画,Y轴
    }

    /**
     * 只改颜色
     */
    public void setSomeColor(int lineColor, int gradientBg, int valueColor) {
        // Reads the chart's current data, so setData must have run first; when the chart holds
        // zero data sets, nothing changes.
        int dataCount = getData().getDataSetCount();
        if (dataCount <= 0)
            return;
        // Only the first data set is recolored. The cast to LineDataSet holds for sets created by
        // setData.
        LineDataSet mDataSet = (LineDataSet) getData().getDataSets().get(0);
        mDataSet.setColor(lineColor);
        mDataSet.setDrawCircles(true);                    //绘制圆形
        mDataSet.setDrawFilled(true);                   //是否绘制渐变颜色
        // Uses the same fill rule as setData: the drawable on API 18 and above, otherwise a flat
        // lineColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) //根据版本设置背景色
            mDataSet.setFillDrawable(getResources().getDrawable(gradientBg));
        else
            mDataSet.setFillColor(lineColor);
        // Entries, formatter, circle size and curve mode stay as setData left them; only the line,
        // fill and value-text colors change.
        mDataSet.setValueTextColor(valueColor);

    }

}
