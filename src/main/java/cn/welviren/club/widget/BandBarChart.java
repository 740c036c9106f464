/*
 * Draws a seven-column bar chart with a left y axis of six labelled dashed grid lines and a date
 * under each bar, and reports taps on bars to a listener. setData copies values into seven fixed
 * BarBean slots, finds the largest and rebuilds the tick labels in caluteYAxis. Each onDraw first
 * lays out the axis box, columns and tick positions in caluteMeasure, then paints through
 * drawYAxis and drawBar. Selection lives on the beans and is changed by setData and by taps. A
 * shared notifyPending flag makes the next drawBar call the listener once for the selected bar.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * des 手环柱状图
 */
public class BandBarChart extends View {


    /**
     * Orders labels by text length so that Collections.max in caluteMeasure returns the widest
     * label; if either text is null the two compare as equal.
     */
    class AxisBean implements Comparable<AxisBean> {
        public String yAxisTxt;
        /**
         * caluteMeasure fills these: y is the pixel row of the tick's grid line, and x places the
         * label so its right edge meets the axis box's right edge.
         */
        public float x, y;

        @Override
        public int compareTo(AxisBean other) {
            if (null != yAxisTxt && null != other.yAxisTxt) {
                return yAxisTxt.length() > other.yAxisTxt.length()
                        ? 1 : (yAxisTxt.length() == other.yAxisTxt.length() ? 0 : -1);
            } else {
                return 0;
            }
        }
    }


    /**
     * 柱子的数据 bean
     */
    public static class BarBean implements Comparable<BarBean> {
        /**
         * At most one slot is selected at a time: setData marks exactly one, and a tap marks the
         * one column it hits or none.
         */
        public boolean selected;
        public int value = 0;
        public String date;
        /**
         * barRect is recomputed in drawBar only for values above 0; outsiderRect is the whole
         * column from caluteMeasure, used for hit testing and for centering the date and the bar.
         */
        public RectF barRect;
        public RectF outsiderRect;

        @Override
        public int compareTo(BarBean barBean) {
            // Orders bars by value, so Collections.max in setData yields the tallest bar (the
            // first one on ties).
            return this.value > barBean.value ? 1 :
                    (this.value == barBean.value ? 0 : -1);
        }
    }

    private static final String TAG = "BandBarChart";
    private int topPadding;
    private int bottomPadding;

    /**
     * Tick count; caluteYAxis and caluteMeasure both divide by this minus one, so it must be at
     * least 2.
     */
    private int yAxisStageCount = 6;

    private Paint roundRectPaint;
    private Paint textPaint;
    private Paint yAxisPaint;
    private Paint yDashLinePaint;
    private Path yAxisPath;

    private RectF yAxisRect;

    private List<BarBean> data;
    private List<AxisBean> yAxisList;
    /**
     * Stays null until the first setData; caluteYAxis reads it only when some slot is non-zero,
     * and slot values change only through setData, which assigns this first.
     */
    private BarBean max_value;
    private CharSequence no_data_tip;

    private IBandBarClickListener listener;

    /**
     * Touch-down position, compared at touch-up to decide whether the gesture was a tap.
     */
    float x = 0, y = 0;

    /**
     * Set by a tap and by setData, consumed and cleared by the next drawBar.
     */
    private boolean notifyPending;

    private int colorAxis;
    private int colorNorBar;
    private int colorSelectedBar;


    /**
     * 计算 y 轴刻度值
     */
    private void caluteYAxis() {
        //所有数据为 0 或最大值不超过 10 时，y 轴最大值按 12 计算
        //否则按最大值超出基数部分的最高位 +1 向上取整
        int yValue;
        // empty stays true only when every slot is 0, as with the seven zeroed slots from init, so
        // max_value is not dereferenced before setData assigns it.
        boolean empty = true;
        for (BarBean barBean : data) {
            if (barBean.value != 0) {
                empty = false;
                break;
            }
        }
        if (empty) {
            yValue = 12;
        } else {
            int value = max_value.value;
            // basic is 10 to the power of the digit count minus one, at least 10. For 37: basic
            // 10, remainder "27" with leading digit 2 and part 10, so yValue = (2+1)*10 + 10 = 40.
            // For 100 the remainder is "0", giving 1*10 + 100 = 110.
            int length = ("" + value).length();
            int basic = (int) Math.pow(10, length == 1 ? 1 : ("" + value).length() - 1);
            if (value > basic || (value == basic && value > 10)) {
                String lleg = String.valueOf(value - basic);
                int ileg = lleg.length();
                int llegInt = Integer.parseInt(String.valueOf(lleg.charAt(0)));
                int part = (int) Math.pow(10, ileg == 1 ? 1 : ileg - 1);
                yValue = (llegInt + 1) * part + basic;
            } else {
                // Maxima of 10 or less, such as 5 or exactly 10, use the fixed top of 12.
                yValue = 12;
            }
        }

        //计算Y轴各刻度的值，共 yAxisStageCount 个
        yAxisList.clear();
        for (int i = 0; i < yAxisStageCount; i++) {
            final int axisPartition = yAxisStageCount - 1;
            // Integer division truncates. yValue 40 gives step 8 and ticks 0,8,...,40, but yValue
            // 12 gives step 2 and ticks 0,2,...,10, so the top label can be below yValue. drawBar
            // scales against that top label.
            final int axisPartitionValue = yValue / axisPartition; //每一份的值
            final int currValue = axisPartitionValue * i;
            AxisBean axisBean = new AxisBean();
            axisBean.yAxisTxt = String.valueOf(currValue);
            yAxisList.add(axisBean);
        }
    }


    public BandBarChart(Context context) {
        this(context, null);
    }

    public BandBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BandBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        yAxisPath = new Path();
        // The bottom padding is the band below the axis where the date labels are drawn.
        topPadding = ViewUtils.dp2px(getResources(), 10);
        bottomPadding = ViewUtils.dp2px(getResources(), 30);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        yAxisPaint = new Paint();
        yAxisPaint.setAntiAlias(true);
        yAxisPaint.setColor(Color.RED);
        yAxisPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));

        yDashLinePaint = new Paint();
        yDashLinePaint.setAntiAlias(true);
        yDashLinePaint.setStyle(Paint.Style.STROKE);
        yDashLinePaint.setStrokeWidth(1);
        // Six pixels drawn, six skipped, for the horizontal grid lines.
        yDashLinePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));

        yAxisRect = new RectF();

        data = new ArrayList<>();
        yAxisList = new ArrayList<>();

        //初始化 7 天的柱子
        for (int i = 0; i < 7; i++) {
            // The seven slots are created once and reused. setData overwrites their fields in
            // place, and caluteMeasure and drawYAxis assume seven columns.
            BarBean barBean = new BarBean();
            barBean.outsiderRect = new RectF();
            barBean.barRect = new RectF();
            data.add(barBean);
        }

        // Builds the all-zero ticks (top label 10) so caluteMeasure has labels to measure before
        // any setData.
        caluteYAxis();

        no_data_tip = "暂无数据";

        // 默认配置
        colorAxis = Color.WHITE;
        colorNorBar = Color.WHITE;
        colorSelectedBar = 0xFFF6DF24;
    }

    // 始终按有数据处理
    boolean checkDataEmpty() {
        for (BarBean barBean : data) {
            if (barBean.value > 0) {
                return false;
            }
        }
        return false;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and up go straight to onTouchEvent. Returning true on down keeps the gesture on
        // this view so the matching up arrives; other events use normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            onTouchEvent(event);
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    private void caluteMeasure() {
        // onDraw's paths leave textPaint at other sizes, so the axis width is always measured at
        // 10sp.
        textPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));
        // The label with the most characters sets the axis box width. The box runs from topPadding
        // down to height minus bottomPadding, and tick 0 sits on its bottom edge.
        AxisBean maxYAxisBean = Collections.max(yAxisList);
        // 左侧 y 轴的宽度
        yAxisRect.set(0, topPadding,
                textPaint.measureText(maxYAxisBean.yAxisTxt),
                getHeight() - bottomPadding);

        // 柱子
        int per_item_width = (int) ((getWidth() - yAxisRect.width()) / 7);
        // Columns split the remaining width into seven whole-pixel parts. Each column reaches the
        // full view height, so taps on the date band still hit it.
        for (int i = 0; i < data.size(); i++) {
            final BarBean bean = data.get(i);
            RectF outsiderRect = bean.outsiderRect;
            float left, top, right;
            top = topPadding;
            left = yAxisRect.right + i * per_item_width;
            right = yAxisRect.right + (i + 1) * per_item_width;
            outsiderRect.set(left, top, right, getHeight());
        }


        for (int i = 0; i < yAxisList.size(); i++) {
            final AxisBean bean = yAxisList.get(i);
            // Tick spacing splits the axis box into size-1 intervals from bottom to top; a 200 px
            // box with six ticks gives 40 px steps.
            float axisIcon = yAxisRect.height() / (yAxisList.size() - 1);
            float y = yAxisRect.bottom - axisIcon * i;
            GzLog.d(TAG, "onDraw caluteMeasure 计算y轴: \n"
                    + "bottom    -> " + yAxisRect.bottom
                    + "\nheight    -> " + yAxisRect.height()
                    + "\nsize      -> " + yAxisList.size()
                    + "\ni         -> " + i);
            bean.y = y;
            // yAxisPaint has the same 10sp size as the measuring textPaint, so the labels line up
            // with the box edge.
            bean.x = yAxisRect.right - yAxisPaint.measureText(bean.yAxisTxt);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 测量先行
        caluteMeasure();

        boolean empty = checkDataEmpty();
        if (empty) {
            textPaint.setColor(getResources().getColor(R.color.color_grey_500));
            textPaint.setTextSize(ViewUtils.sp2px(getResources(), 20));
            float txtW = textPaint.measureText(no_data_tip.toString());
            canvas.drawText(no_data_tip.toString(),
                    getWidth() / 2 - txtW / 2, getHeight() / 2, textPaint);
        } else {
            drawYAxis(canvas);
            drawBar(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        // Every mode reports the spec sizes unchanged, so under UNSPECIFIED the measured size is
        // whatever the spec carries, possibly 0.
        switch (widthModel) {
            case MeasureSpec.EXACTLY: {
                setMeasuredDimension(widthSize, heightSize);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                setMeasuredDimension(widthSize, heightSize);
                break;
            }
            case MeasureSpec.AT_MOST: {
                setMeasuredDimension(widthSize, heightSize);
                break;
            }
        }

    }

    private void drawBar(Canvas canvas) {
        int height = getHeight();
        // The flag is copied and cleared before the loop, so a redraw triggered from inside the
        // listener does not fire it again.
        boolean notify = notifyPending;
        notifyPending = false;
        for (int i = 0; i < data.size(); i++) {
            BarBean bean = data.get(i);
            RectF barOutsiderRect = bean.outsiderRect;

            // The callback fires for the selected bar once after a tap or setData, not on every redraw.
            if (listener != null && bean.selected && notify) {
                listener.onBarClick(i);
            }

            textPaint.setColor(colorAxis);
            textPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));
            String txt = bean.date;
            if (!TextUtils.isEmpty(txt)) {
                float txtW = textPaint.measureText(txt);
                //NOTE: 绘制在 outside 重中点-文本一半计算位置
                float offsetStartDraw = barOutsiderRect.width() / 2 - txtW / 2;
                // The date baseline is halfway down the bottom padding band.
                canvas.drawText(txt,
                        barOutsiderRect.left + offsetStartDraw,
                        height - bottomPadding / 2, textPaint);
            }


            //计算并绘制柱子
            int value = bean.value;
            if (value > 0 && max_value != null) {
                // The scale is the top tick label over the pixel distance between the bottom and
                // top ticks, which is the axis box height. For example, value 37 with top label 40
                // and 200 px gives 37*200/40 = 185 px.
                int maxAxisVal = Integer.parseInt(yAxisList.get(yAxisList.size() - 1).yAxisTxt);
                int maxAxisYValDis = (int) (yAxisList.get(0).y - yAxisList.get(yAxisList.size() - 1).y);

                int pixValue = 0;

                if (maxAxisVal <= 0) {
                    pixValue = 0;
                } else {
                    int val_x_top_ratio = value * maxAxisYValDis / maxAxisVal;
                    pixValue = val_x_top_ratio;
                }

                if (pixValue < (int) (maxAxisYValDis * 0.01)) { //最小高度为轴高的 1%
                    pixValue = (int) (maxAxisYValDis * 0.01);
                }
                // A fixed 13dp bar width, centered in its column by the offsets below.
                int pw = ViewUtils.dp2px(getResources(), 13);

                if (bean.selected) {
                    roundRectPaint.setColor(colorSelectedBar);
                } else {
                    roundRectPaint.setColor(colorNorBar);
                }

                // The bar rises from height minus bottomPadding, the same row as the zero tick's
                // grid line.
                int piclBottom = height - bottomPadding - pixValue;

                float offsetStartDraw = barOutsiderRect.width() / 2 - pw / 2;
                float offsetRel = barOutsiderRect.width() / 2 + pw / 2;
                RectF barRect = bean.barRect;
                barRect.set(barOutsiderRect.left + offsetStartDraw,
                        piclBottom,
                        barOutsiderRect.left + offsetRel,
                        height - bottomPadding);
                canvas.drawRoundRect(barRect, 15, 15, roundRectPaint);

            }
        }
    }

    private void drawYAxis(Canvas canvas) {
        yAxisPaint.setColor(colorAxis);
        yDashLinePaint.setColor(colorAxis);
        Paint.FontMetrics fm = yAxisPaint.getFontMetrics();
        float fontH = fm.descent - fm.ascent;
        // Grid lines start a quarter column into the first column and end a quarter column before
        // the end of the seventh.
        float piceW = data.get(0).outsiderRect.width();
        for (int i = 0; i < yAxisList.size(); i++) {
            AxisBean axisBean = yAxisList.get(i);
            yAxisPath.moveTo(yAxisRect.right + piceW / 4, axisBean.y);
            yAxisPath.lineTo(yAxisRect.right + piceW * 7 - piceW / 4, axisBean.y);
            canvas.drawPath(yAxisPath, yDashLinePaint);
            // Reset after each line so that the next drawPath strokes only the new segment, not
            // all earlier ones again.
            yAxisPath.reset();
            // Moves the baseline down by a third of the font height so the digits sit roughly
            // centered on their grid line.
            canvas.drawText(axisBean.yAxisTxt,axisBean.x,
                    axisBean.y + fontH / 3 - ViewUtils.dp2px(getResources(), 1), yAxisPaint);  //NOTE: 绘制位置调整，上移 1dp
        }
        yAxisPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x = event.getX();
                y = event.getY();
                GzLog.d(TAG, "onTouchEvent: 柱状图   触摸   [按下]"
                        + "\nx=" + x
                        + " y=" + y
                        + "\nrawX=" + event.getRawX()
                        + " rawY=" + event.getRawY());
                break;
            }
            case MotionEvent.ACTION_UP: {
                GzLog.d(TAG, "onTouchEvent: 柱状图   触摸   [抬起]"
                        + "\nx=" + event.getX()
                        + " y=" + event.getY()
                        + "\nrawX=" + event.getRawX()
                        + " rawY=" + event.getRawY());
                //判断是否为点击：点击时前后x,y坐标没有发生任何变化
                if (x == event.getX() && y == event.getY()) {
                    //如果点击 yAxis 区域，直接返回
                    if (yAxisRect.contains(x, y)) {
                        return false;
                    }
                    // A tap on a column with no date or a value of 0 is rejected before any
                    // selection changes, so the current highlight stays.
                    for (BarBean hit : data) {
                        if (hit.outsiderRect.contains(x, y)
                                && (TextUtils.isEmpty(hit.date) || hit.value <= 0)) {
                            return false;
                        }
                    }
                    // Otherwise the hit column becomes the only selected one. A tap outside every
                    // column, such as in the top padding, clears all selections, and the listener
                    // is then not called.
                    for (int i = 0; i < data.size(); i++) {
                        BarBean bean = data.get(i);
                        if (bean.outsiderRect.contains(x, y)) {
                            if (TextUtils.isEmpty(bean.date) || bean.value <= 0) {
                                // Not reached: taps on an empty slot return above before any
                                // flag changes.
                                break;
                            }
                            bean.selected = true;
                        } else {
                            bean.selected = false;
                        }
                    }
                    notifyPending = true;
                    invalidate();
                    return true;
                }
                // Any movement between down and up means it was not a tap, so selection is left
                // alone.
                return false;
            }
        }
        return false;
    }

    /**
     * Nothing is redrawn here; the new colors take effect on the next draw.
     */
    public void setColor(int colorAxis, int colorNorBar, int colorSelectedBar) {
        this.colorAxis = colorAxis;
        this.colorNorBar = colorNorBar;
        this.colorSelectedBar = colorSelectedBar;
    }

    public void setData(List<BarBean> data) {
        // Only one to seven bars are accepted; anything else leaves the chart unchanged.
        if (null == data || data.isEmpty() || data.size() > 7) {
            return;
        }

        // Bar i goes into slot i. With fewer than seven bars, the higher slots keep their earlier
        // value and date, and they are still drawn.
        for (int i = 0; i < data.size(); i++) {
            final BarBean nbar = data.get(i);
            BarBean obar = this.data.get(i);
            obar.value = nbar.value;
            obar.date = nbar.date;
        }
        for (BarBean bar : this.data) {
            bar.selected = false;
        }
        // The slot of the last bar given is marked selected.
        this.data.get(data.size() - 1).selected = true;
        notifyPending = true;
        // The maximum spans all seven slots, including any left over from earlier data.
        max_value = Collections.max(this.data);

        caluteYAxis();
        invalidate();
    }

    /**
     * The listener is called from drawBar during drawing, with the selected column index.
     */
    public void setOnBarClickListener(IBandBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * des 点击柱子的回调接口
     */
    public interface IBandBarClickListener {
        void onBarClick(int position);
    }
}
