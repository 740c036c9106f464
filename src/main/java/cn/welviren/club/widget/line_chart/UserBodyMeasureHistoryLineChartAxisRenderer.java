/*
 * Draws the x-axis labels of a LineChart in a fixed color at 8 sp, replacing the library's default
 * label drawing. It gathers the axis entry values into an x,y array and converts them to pixels
 * through the left-axis transformer. Labels outside the viewport are skipped. When first/last
 * clipping avoidance is on, the first label is nudged right and the last label left. The chart is
 * kept only as a source of a Context for sp-to-px conversion.
 */
package cn.welviren.club.widget.line_chart;

import android.graphics.Canvas;

import cn.welviren.club.utils.ViewUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class UserBodyMeasureHistoryLineChartAxisRenderer extends XAxisRenderer {

    private static final String TAG = "UserBodyMeasureHistoryL";

    private LineChart lineChart;

    public UserBodyMeasureHistoryLineChartAxisRenderer(LineChart chart) {
        // Built from the chart's viewport, x axis and left-axis transformer, so label pixel
        // positions follow the left axis matrix.
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        lineChart = chart;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float offset = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();
        // Holds x,y pairs, but only the even x slots are filled. For mEntryCount = 3 the array has length 6
        // with x values at 0, 2 and 4.
        int labelCount = mXAxis.mEntryCount * 2;

        float[] position = new float[labelCount];
        for (int i = 0; i < labelCount; i += 2) {
            if (centeringEnabled) {
                // Position comes from mCenteredEntries when centering is on, but label text always comes from mEntries
                // (below).
                position[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                position[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Transforms the array in place; the odd y slots stay zero and are not read afterwards.
        mTrans.pointValuesToPixel(position);

        for (int i = 0; i < labelCount; i += 2) {
            float x = position[i];

            // Skips any label whose pixel x falls outside the viewport's horizontal content
            // bounds.
            if (mViewPortHandler.isInBoundsX(x)) {
                IAxisValueFormatter formatter = mXAxis.getValueFormatter();
                AxisBase xAxis = mXAxis;
                // The text always comes from the uncentered entry value, even when the positions
                // above were taken from the centered entries.
                String label = formatter.getFormattedValue(xAxis.mEntries[i / 2], xAxis);

                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    int n = mXAxis.mEntryCount;
                    // Moves the last label left by half its width only when that width exceeds
                    // twice the right offset and the label would run past the chart width. For
                    // example, a 60 px label at x = 1050 on a 1080 px chart with a 20 px right
                    // offset is drawn at x = 1020.
                    if (i / 2 == n - 1 && n > 1) {
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;

                    } else if (i == 0) {
                        // The first label is measured at 8 sp and pushed right by half its width,
                        // so a 40 px label at x = 30 is drawn at x = 50.
                        mAxisLabelPaint.setTextSize(ViewUtils.sp2px(lineChart.getContext(),8));
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }

                // 标签使用固定颜色和字号
                mAxisLabelPaint.setColor(-10065279);
                // Every drawn label sets the paint to 8 sp. After the first label is drawn, later
                // width measurements, including the last-label check, use that size.
                mAxisLabelPaint.setTextSize(ViewUtils.sp2px(lineChart.getContext(),8));

                // drawLabel applies the anchor and the rotation angle read at the top of the
                // method.
                drawLabel(c, label, x, pos, anchor, offset);
            }
        }
    }

}
