/*
 * Draws a seven-slot bar chart of per-day values, with a date under each bar and a value plus
 * "kcal" above it, or a centred tip when no slot has a positive value. The seven beans are made
 * once in init and reused. setData copies values and dates into them, and onMeasure gives each
 * bean a seventh of the width as its slot rect. onDraw sizes the bars against the bean that
 * Collections.max picks. A tap, meaning a DOWN and UP at the same spot, selects the slot under it,
 * widens its bar and reports its index to the listener.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.R;
import cn.welviren.club.bean.BarChartOnly7Bean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartOnly7 extends View {

    private static final String TAG = "BarChartOnly7";

    private List<BarChartOnly7Bean> data;
    private Paint roundRectPaint, textPaint;
    private RectF barRect;
    private int colorBar = 0xff8bb92b;
    /**
     * Reassigned for each bar in onDraw: 12dp for the selected bar, 8dp for the others.
     */
    private int barWidth = ViewUtils.dp2px(getResources(), 8);
    //每个 outsideRect 的宽度
    private int ousiderRectWidth;
    //无数据时显示提示
    private CharSequence noDataTip;
    //true once setNoData has given the tip
    private boolean customNoDataTip;
    //默认点中
    private int defBarClickPosition;
    //本次比较的最大值 bean
    private BarChartOnly7Bean max_value;
    //记录 ACTION_DOWN 的坐标, 用于和 ACTION_UP 比较
    float x = 0, y = 0;

    /**
     * Optional; taps still change the selection when it is null.
     */
    private IBarClickListener listener;

    public BarChartOnly7(Context context) {
        this(context, null);
    }

    public BarChartOnly7(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartOnly7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        barRect = new RectF();
        data = new ArrayList<>();

        //初始化 7 个点位
        for (int i = 0; i < 7; i++) {
            // The list keeps exactly these seven beans. setData overwrites their fields and never
            // replaces them, so each bean keeps its slot rect.
            BarChartOnly7Bean bean = new BarChartOnly7Bean();
            bean.setOutsiderRect(new RectF());
            bean.setBarRect(new RectF());
            data.add(bean);
        }
        noDataTip = getResources().getString(R.string.data_expend_no_data);
    }

    /**
     * True when no slot has a value above 0, including all-zero or negative data; onDraw then
     * shows only the tip.
     */
    boolean checkDataEmpty() {
        boolean isEmpty = true;
        for (BarChartOnly7Bean bean : data) {
            if (bean.getValue() > 0) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * 事件转发, 不处理移动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // DOWN and UP go straight to onTouchEvent and are reported as handled. Other actions
        // take the normal path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
            onTouchEvent(ev);
            return true;
        } else return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int drawableHeight = getHeight();
        int drawableWidth = getWidth();
        int paddingTop = ViewUtils.dp2px(getResources(), 20);
        int paddingBottom = ViewUtils.dp2px(getResources(), 30);
        boolean noData = checkDataEmpty();

        if (noData) {
            GzLog.e(TAG, "[onDraw]: 绘制\n");
            // userState -1 selects the not-logged-in tip. It is re-read on every empty draw
            // unless setNoData gave the tip.
            if (!customNoDataTip) {
                if (GzSpUtil.instance().userState() == -1)
                    noDataTip = getResources().getString(R.string.data_expend_no_data_no_login);
                else noDataTip = getResources().getString(R.string.data_expend_no_data);
            }
            textPaint.setColor(getResources().getColor(R.color.color_grey_500));
            textPaint.setTextSize(ViewUtils.sp2px(getResources(), 14));
            // Centres the tip horizontally, with its baseline at half the view height.
            float txtLength = textPaint.measureText(noDataTip.toString());
            canvas.drawText(noDataTip.toString(),
                    drawableWidth / 2 - txtLength / 2,
                    drawableHeight / 2,
                    textPaint);
        } else {
            for (int i = 0; i < data.size(); i++) {
                BarChartOnly7Bean bean = data.get(i);
                RectF rect = bean.getOutsiderRect();
                textPaint.setColor(getResources().getColor(R.color.color_grey_800));
                textPaint.setTextSize(ViewUtils.sp2px(getResources(), 10));
                String dateTxt = bean.getDate();
                if (!TextUtils.isEmpty(dateTxt)) {
                    float txtLength = textPaint.measureText(dateTxt);
                    // Each date is centred in its slot, with its baseline halfway through the
                    // bottom padding.
                    canvas.drawText(dateTxt,
                            rect.left + (rect.width() / 2 - txtLength / 2),
                            drawableHeight - paddingBottom / 2,
                            textPaint);
                }

                int value = bean.getValue();
                // Slots without a date get neither a bar nor a value label; max_value stays null
                // until the first setData.
                if (max_value != null && !TextUtils.isEmpty(dateTxt)) {
                    roundRectPaint.setColor(getResources().getColor(R.color.color_main_theme));
                    int max_height = drawableHeight - paddingBottom - paddingTop;

                    int cur_height;
                    if (value == max_value.getValue()) {
                        cur_height = max_height;
                    } else {
                        // Heights scale linearly against the largest value in integer arithmetic:
                        // with max 500 and 300 px of room, a value of 250 gives 150 px.
                        cur_height = value * max_height / max_value.getValue();
                    }
                    // A value too small for 1% of the room is raised to 1% so it stays visible:
                    // value 1 computes to 0 px and is lifted to 3 px. A zero value stays flat.
                    if (cur_height < 0.01 * max_height) {
                        cur_height = (int) (max_height * 0.01);
                        if (value == 0) cur_height = 0;
                    }

                    if (bean.isSelected()) {
                        barWidth = ViewUtils.dp2px(getResources(), 12);
                    } else barWidth = ViewUtils.dp2px(getResources(), 8);

                    float barTop = drawableHeight - paddingBottom - cur_height;
                    float barLeft = rect.left + (rect.width() / 2 - barWidth / 2);
                    float barRight = rect.left + (rect.width() / 2 + barWidth / 2);
                    barRect.set(barLeft,
                            barTop,
                            barRight,
                            drawableHeight - paddingBottom);
                    // Bars are drawn with a 15 px corner radius.
                    canvas.drawRoundRect(barRect, 15, 15, roundRectPaint);

                    textPaint.setColor(getResources().getColor(R.color.color_grey_500));
                    textPaint.setTextSize(ViewUtils.sp2px(getResources(), 9));
                    String valueTxt = value + "kcal";
                    float txtLength = textPaint.measureText(valueTxt);
                    canvas.drawText(valueTxt,
                            rect.left + (rect.width() / 2 - txtLength / 2),
                            barTop - ViewUtils.dp2px(getResources(), 5),
                            textPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int measuredHeight = ViewUtils.dp2px(getResources(), 200);
        // A WRAP_CONTENT height becomes 200dp; any other height follows the parent's spec.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The slot width is a seventh of the view width.
        ousiderRectWidth = getMeasuredWidth() / 7;
        for (int i = 0; i < data.size(); i++) {
            BarChartOnly7Bean bean = data.get(i);
            RectF rect = bean.getOutsiderRect();
            // Slot i spans from w*i to w*(i+1) across and from 0 to 200dp down, whatever the
            // measured height. With a 703 px width each slot is 100 px, and the last 3 px belong
            // to no slot.
            rect.set(ousiderRectWidth * i, 0,
                    ousiderRectWidth * (i + 1), measuredHeight);
        }
        GzLog.e(TAG, "[onMeasure]: \n");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GzLog.e(TAG, "[onSizeChanged]: \n");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // Only a tap with no movement between DOWN and UP counts; any drag leaves the
                // selection unchanged.
                if (x != event.getX() || y != event.getY()) break;
                // A tap on a slot with no date or no positive value is consumed without changing
                // the selection.
                for (BarChartOnly7Bean hit : data)
                    if (hit.getOutsiderRect().contains(x, y)
                            && (TextUtils.isEmpty(hit.getDate()) || hit.getValue() <= 0)) return true;
                // Every slot's flag is rewritten, so at most one stays selected and a tap outside
                // all slots clears the selection; the listener gets the tapped slot's index.
                for (int i = 0; i < data.size(); i++) {
                    BarChartOnly7Bean bean = data.get(i);
                    bean.setSelected(bean.getOutsiderRect().contains(x, y));
                    if (bean.getOutsiderRect().contains(x, y)) {
                        // Not reached: a tap on a slot with no date or no positive value returns
                        // above before any flag changes.
                        if (TextUtils.isEmpty(bean.getDate()) || bean.getValue() <= 0) break;
                        bean.setSelected(true);
                        if (listener != null) listener.onBarClick(i);
                    } else bean.setSelected(false);
                }
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        GzLog.e(TAG, "[onWindowFocusChanged]: \n");
        // Refreshes the tip from the login state whenever window focus changes, unless setNoData
        // has set it.
        if (!customNoDataTip) {
            if (GzSpUtil.instance().userState() == -1)
                noDataTip = getResources().getString(R.string.data_expend_no_data_no_login);
            else noDataTip = getResources().getString(R.string.data_expend_no_data);
        }
    }

    public void setData(List<BarChartOnly7Bean> list) {
        // Null, empty or longer-than-seven input is ignored. A shorter list updates only the first
        // slots; the rest keep their earlier values and dates.
        if (list == null || list.isEmpty() || list.size() > 7) return;
        for (int i = 0; i < list.size(); i++) {
            BarChartOnly7Bean b1 = list.get(i);
            BarChartOnly7Bean b2 = data.get(i);
            b2.setValue(b1.getValue());
            b2.setDate(b1.getDate());
        }
        // max_value is one of the seven slot beans, so it reflects later changes to that bean.
        max_value = Collections.max(data);
        invalidate();
    }

    public void setNoData(int r_string_id) {
        setNoData(getResources().getString(r_string_id));
    }

    public void setNoData(String string) {
        noDataTip = string;
        // Fixes the tip, so neither onDraw nor focus changes replace it with the login-state text.
        customNoDataTip = true;
        invalidate();
    }

    public interface IBarClickListener {
        void onBarClick(int position);
    }

    public void setOnBarClickListener(IBarClickListener listener) {
        this.listener = listener;
    }

}
