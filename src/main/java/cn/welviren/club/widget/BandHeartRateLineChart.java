/*
 * Draws a heart-rate curve as a smooth line over dashed horizontal guide lines, with value labels
 * on the left and the first and last x labels underneath. setData copies the points, rebuilds the
 * value scale and requests layout. onMeasure splits the view into a label column, an x-label strip
 * and a plot area, places the guide lines, and calls caluteMainData. That method pads the list
 * with repeated end points, positions every point and builds the Bezier path. onDraw only paints
 * what measuring left in the shared rects, axis list and path, so new data appears only after a
 * measure pass.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc: 手环心率曲线
 * <p>
 */
public class BandHeartRateLineChart extends View {

    private static final String TAG = "BandHeartRateLineChart";

    private Paint yAxisPaint, mainDataPaint, xAxisPaint, yDashLinePaint;
    private Path yAxisPath, mainPath;
    /**
     * yAxisRect is the label column on the left, xAxisRect is the strip below it for x labels, and
     * mainRect is the plot area to the right of the labels; onMeasure sets all three.
     */
    private RectF yAxisRect, xAxisRect, mainRect;
    /**
     * Scratch rect, reused for text bounds when centring labels.
     */
    private Rect caluteRect;
    //y轴绘制值, 随 data 变化
    private List<AxisBean> yAxisList;
    //数据源
    private List<LineChartBean> data;
    //测量最大坐标, 绘制值, 坐标使用的值
    private LineChartBean maxBean, minBean;

    //数据绘制左右 Padding
    private int topPadding, bottomPadding, dataSize;
    //首尾额外点位占用数
    private static final int EXTRA_DATA = 2 * 2;

    /**
     * Both default to white in init and are applied to the paints at the start of each draw.
     */
    private int colorAxis, colorLine;
    // y 轴分段数
    private int yAxisStageCount = 3;

    public BandHeartRateLineChart(Context context) {
        this(context, null);
    }

    public BandHeartRateLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BandHeartRateLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        yAxisPath = new Path();
        mainPath = new Path();

        mainDataPaint = new Paint();
        mainDataPaint.setAntiAlias(true);
        mainDataPaint.setStyle(Paint.Style.STROKE);
        mainDataPaint.setStrokeWidth(ViewUtils.dp2px(getResources(), 2));

        yAxisPaint = new Paint();
        yAxisPaint.setAntiAlias(true);
        yAxisPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));
        //y 虚线
        yDashLinePaint = new Paint();
        yDashLinePaint.setAntiAlias(true);
        yDashLinePaint.setStyle(Paint.Style.STROKE);
        yDashLinePaint.setStrokeWidth(1);
        DashPathEffect effect = new DashPathEffect(new float[]{6, 6}, 0);
        yDashLinePaint.setPathEffect(effect);
        //x 轴
        xAxisPaint = new Paint();
        xAxisPaint.setAntiAlias(true);

        //坐标
        yAxisRect = new RectF();
        xAxisRect = new RectF();
        mainRect = new RectF();
        caluteRect = new Rect();

        data = new ArrayList<>();
        yAxisList = new ArrayList<>();

        // topPadding also serves as the horizontal inset for the dashed lines, the end labels and
        // the first and last points.
        topPadding = ViewUtils.dp2px(getResources(), 5);
        bottomPadding = ViewUtils.dp2px(getResources(), 20);

        colorAxis = Color.WHITE;
        colorLine = Color.WHITE;
        // Builds the fallback 0 and 10 labels from the still-empty list, so onMeasure and
        // drawYAxis find a non-empty yAxisList before any setData.
        caluteYAxis();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawYAxis(canvas);
        drawXAxis(canvas);
        drawMainData(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        yAxisPaint.setColor(colorAxis);
        yDashLinePaint.setColor(colorAxis);

        // The first label's text height is used for every label: each baseline drops by half that
        // height so the text centres on its line.
        String yTxt = yAxisList.get(0).yAxisTxt;
        yAxisPaint.getTextBounds(yTxt, 0, yTxt.length(), caluteRect);

        for (int i = 0; i < yAxisList.size(); i++) {
            AxisBean axisBean = yAxisList.get(i);
            yAxisPath.moveTo(mainRect.left + topPadding, axisBean.y);
            yAxisPath.lineTo(mainRect.right - topPadding, axisBean.y);
            canvas.drawPath(yAxisPath, yDashLinePaint);
            // Reset after each draw, so the next dashed line does not repaint the earlier ones
            // from the same path.
            yAxisPath.reset();
            canvas.drawText(axisBean.yAxisTxt, axisBean.x, axisBean.y + caluteRect.height() / 2, yAxisPaint);
        }
        yAxisPath.close();
    }

    private void drawXAxis(Canvas canvas) {
        xAxisPaint.setColor(colorAxis);
        // Index 1 is the first real point, because caluteMainData inserts an extra point at index
        // 0. Before any setData there is no point and no label.
        if (data.isEmpty()) return;
        String sampleTxt = data.get(1).labelX;
        if (sampleTxt == null) return;
        xAxisPaint.getTextBounds(sampleTxt, 0, sampleTxt.length(), caluteRect);
        // Baseline is the strip's middle plus half the sample text height, which centres the
        // labels vertically below the plot.
        float baseLine = xAxisRect.top + xAxisRect.height() / 2 + caluteRect.height() / 2;
        //忽略前后的额外的两个点位
        for (int i = 0; i < data.size(); i++) {
            LineChartBean bean = data.get(i);
            Log.e(TAG, "绘制x轴: \ni=" + i + " txt=" + bean.labelX);
            if (TextUtils.isEmpty(bean.labelX)) continue;
            // Only the first real point (index 1) and the last real one (size - 3, before the two
            // trailing extras) get a label. The first is left-aligned topPadding in from the left
            // edge; the last is right-aligned the same distance from the right edge.
            if (i == 1) canvas.drawText(bean.labelX, xAxisRect.left + topPadding, baseLine, xAxisPaint);
            else if (i == data.size() - 3) {
                canvas.drawText(bean.labelX, xAxisRect.right - xAxisPaint.measureText(bean.labelX) - topPadding, baseLine, xAxisPaint);
            }
        }
    }

    private void drawMainData(Canvas canvas) {
        mainDataPaint.setColor(colorLine);
        mainDataPaint.setStyle(Paint.Style.STROKE);
        // mainPath is built in caluteMainData from onMeasure and kept for every later redraw.
        canvas.drawPath(mainPath, mainDataPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e(TAG, "onMeasure: \n");
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (measureWidthMode == MeasureSpec.EXACTLY) setMeasuredDimension(measureWidth, measureHeight);
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算 y 轴坐标
        yAxisPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));
        // AxisBean ordering compares text length only, so this picks a longest label and the
        // column is exactly that text's width; labels 50, 80, 110 give a column as wide as 110.
        AxisBean maxAxis = Collections.max(yAxisList);
        yAxisRect.set(0, topPadding, yAxisPaint.measureText(maxAxis.yAxisTxt), measureHeight - bottomPadding);
        xAxisRect.set(yAxisRect.right, yAxisRect.bottom, measureWidth, measureHeight);
        mainRect.set(yAxisRect.right, topPadding, measureWidth, yAxisRect.bottom);
        for (int i = 0; i < yAxisList.size(); i++) {
            AxisBean axisBean = yAxisList.get(i);
            // Spreads labels evenly from the bottom up: with three labels and a 300 px column, i =
            // 0 sits at bottom, 1 at bottom - 150 and 2 at bottom - 300, the top.
            float y = yAxisRect.bottom - yAxisRect.height() / (yAxisList.size() - 1) * i;
            Log.e(TAG, "计算y轴坐标: \ny" + y);
            axisBean.y = y;
            // Right-aligns each label against the column's right edge.
            axisBean.x = yAxisRect.right - yAxisPaint.measureText(axisBean.yAxisTxt);
        }
        caluteMainData();
    }

    /**
     * 计算数据坐标
     */
    private void caluteMainData() {
        // The first and last labels are the bottom and top of the scale; a point's height is its
        // value's share of that range.
        int bigValue = Integer.parseInt(yAxisList.get(yAxisList.size() - 1).yAxisTxt);
        int smallValue = Integer.parseInt(yAxisList.get(0).yAxisTxt);
        // Before any setData there is no point and no curve.
        if (data.isEmpty()) return;

        //首尾补充额外的点: the first and last real beans themselves, before the positions are
        // computed, so the loop below covers every real point and the extras share its positions.
        if (data.size() <= dataSize) {
            // The size check limits padding to once per setData. For n real points the list
            // becomes n + 3 long: the first bean sits at 0 and 1, and the last bean at n, n + 1
            // and n + 2. Later measure passes see a size above dataSize and skip this.
            data.add(0, data.get(0));
            data.add(data.get(data.size() - 1));
            data.add(data.get(data.size() - 1));
        }

        // The real points stay at 1..n and the four extras are left out of the count, so xStep =
        // width / (n - 1). With five points in a 400 px plot, xStep is 100 and the middle points
        // land at left + 100, 200 and 300.
        float xStep = mainRect.width() / (data.size() - EXTRA_DATA);
        for (int i = 1; i < data.size() - 2; i++) {
            LineChartBean bean = data.get(i);
            // Example: a scale of 50 to 110 and a value of 80 give bottom - 30 * height / 60, the
            // middle of the plot.
            bean.y = mainRect.bottom - (bean.value - smallValue) * mainRect.height() / (bigValue - smallValue);
            // The end points are pulled in by topPadding from the plot edges, matching the inset
            // of the end labels.
            if (i == 1) bean.x = mainRect.left + topPadding;
            else if (i == data.size() - 3) bean.x = mainRect.right - topPadding;
            else bean.x = mainRect.left + (i - 1) * xStep;
            // The curve reads these copies, so the duplicate entries at both ends carry the same
            // coordinates as the real end points.
            bean.besslx = bean.x;
            bean.bessly = bean.y;
        }

        mainPath.reset();
        mainPath.moveTo(data.get(1).x, data.get(1).y);
        //画贝塞尔
        for (int i = 1; i < data.size() - 3; i++) {
            // One segment per neighbouring pair, from point i to i + 1 for i = 1..n - 1.
            // getCtrlPoint reads i - 1 and i + 2, and the padded duplicates keep those indices in
            // range at both ends.
            LineChartBean ctr1 = new LineChartBean(), ctr2 = new LineChartBean();
            getCtrlPoint(data, i, ctr1, ctr2);
            // The last segment, into the final real point, is quadratic and uses only the first
            // control point; every earlier segment is cubic.
            if (i == data.size() - 4) mainPath.quadTo(ctr1.besslx, ctr1.bessly, data.get(data.size() - 3).besslx, data.get(data.size() - 3).bessly);
            else mainPath.cubicTo(ctr1.besslx, ctr1.bessly, ctr2.besslx, ctr2.bessly, data.get(i + 1).besslx, data.get(i + 1).bessly);
        }
    }

    /**
     * 计算贝塞尔点
     */
    private void getCtrlPoint(List<LineChartBean> data, int idx, LineChartBean ctrl1, LineChartBean ctrl2) {
        LineChartBean p0 = data.get(idx);
        LineChartBean p1 = data.get(idx + 1);
        // On the first segment p_1 is the same bean as p0, so the start tangent points straight at
        // p1; on the last, p2 is the same bean as p1.
        LineChartBean p_1 = data.get(idx - 1);
        LineChartBean p2 = data.get(idx + 2);
        // Each control point moves 0.16 of the chord between the neighbouring points away from its
        // end point, so the tangent at a point follows the line joining its two neighbours.
        // Example: x values 0, 100, 200 for p_1, p0, p1 give ctrlx1 = 100 + 0.16 * 200 = 132.
        float ctrlLine = 0.16f;

        float ctrlx1 = p0.besslx + ctrlLine * (p1.besslx - p_1.besslx);
        float ctrly1 = p0.bessly + ctrlLine * (p1.bessly - p_1.bessly);
        float ctrlx2 = p1.besslx - ctrlLine * (p2.x - p0.besslx);
        float ctrly2 = p1.bessly - ctrlLine * (p2.bessly - p0.bessly);
        ctrl1.besslx = ctrlx1;
        ctrl1.bessly = ctrly1;
        ctrl2.besslx = ctrlx2;
        ctrl2.bessly = ctrly2;
    }

    private void caluteYAxis() {
        // An empty list also counts as all zero.
        boolean allZero = true;
        for (LineChartBean bean : data) {
            if (bean.value != 0) {
                allZero = false;
                break;
            }
        }

        yAxisList.clear();
        if (!allZero) {
            LineChartBean maxValueBean = Collections.max(data);
            LineChartBean minValueBean = Collections.min(data);
            // The middle label sits halfway between min and max, rounded down. The outer labels
            // leave 10 units of room on each side, and the lower one is never below 0. Example:
            // min 60 and max 100 give delta 20 and labels 50, 80, 110; min 5 gives a bottom label
            // of 0.
            int delta = (int) Math.floor(maxValueBean.value - minValueBean.value) / 2;
            int ceilX1 = (int) minValueBean.value - 10;
            ceilX1 = ceilX1 < 0 ? 0 : ceilX1;
            yAxisList.add(new AxisBean(String.valueOf(ceilX1)));
            yAxisList.add(new AxisBean(String.valueOf((int) minValueBean.value + delta)));
            yAxisList.add(new AxisBean(String.valueOf((int) maxValueBean.value + 10)));
        }else {
            // Flat zero data gets a fixed 0 to 10 scale with two labels, which keeps bigValue -
            // smallValue above zero.
            yAxisList.add(new AxisBean(String.valueOf(0)));
            yAxisList.add(new AxisBean(String.valueOf(10)));
        }
    }

    public void setData(List<LineChartBean> list) {
        // Null or empty input is ignored. Otherwise the list replaces the existing data, extra
        // points included.
        if (list == null || list.isEmpty()) return;
        data.clear();
        data.addAll(list);
        // dataSize keeps the real point count, so caluteMainData can tell whether the list is
        // still unpadded.
        dataSize = data.size();
        maxBean = Collections.max(data);
        Log.e(TAG, "设置数据: \n");
        // Only the scale is rebuilt here. Point positions and the curve are computed in onMeasure,
        // which requestLayout runs again on a view already laid out.
        caluteYAxis();
        requestLayout();
        invalidate();
    }


    class AxisBean implements Comparable<AxisBean> {
        public String yAxisTxt;
        public float x, y;

        public AxisBean() {
        }

        public AxisBean(String yAxisTxt) {
            this.yAxisTxt = yAxisTxt;
        }

        @Override
        public int compareTo(AxisBean o) {
            // Orders by text length alone, so labels of equal length compare equal, and a null
            // text compares equal to anything.
            int compare_result = 0;
            if (yAxisTxt == null || o.yAxisTxt == null) return compare_result;
            if (yAxisTxt.length() > o.yAxisTxt.length()) {
                compare_result = 1;
            } else if (yAxisTxt.length() != o.yAxisTxt.length()) {
                compare_result = -1;
            }
            return compare_result;
        }
    }

    public static class LineChartBean implements Comparable<LineChartBean> {

        public float x, y, value;
        /**
         * Curve coordinates: copies of x and y on data points, and the computed control points on
         * the beans made in caluteMainData.
         */
        public float besslx, bessly;

        @Override
        public int compareTo(LineChartBean o) {
            // Orders by value; Collections.max and min rely on this when building the scale.
            return value > o.value ? 1 : (value == o.value ? 0 : -1);
        }

        public LineChartBean() {
        }

        /**
         * A point at a given position, with value 0.
         */
        public LineChartBean(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public String labelX;

        public LineChartBean(float value, String labelX) {
            this.value = value;
            this.labelX = labelX;
        }
    }
}
