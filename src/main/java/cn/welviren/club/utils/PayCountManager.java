/*
 * Builds a minus, value and plus row in the given layout, replacing its children, and keeps the
 * value between a lower bound and max. Taps go through change, which drops values outside the
 * bounds or while the row is disabled. setCurrentValue stores a value as given, redraws and tells
 * the listeners in the order they were added. refresh redraws the number and dims each button that
 * sits at its bound.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买数量 / 请假天数 加减管理
 * 在给定的 LinearLayout 中放入 [-] [数量] [+]，数量在 1(或 maxCount 为 0 时的 0) 与 maxCount 之间。
 */
public class PayCountManager {

    public interface ICountChangeListener {
        void onCountChange(int count);
    }

    private final TextView btnMinus, tvValue, btnPlus;
    private final List<ICountChangeListener> listeners = new ArrayList<>();
    /**
     * Starts at 1 with no upper bound, so the minus button begins disabled and the plus button
     * enabled.
     */
    private int current = 1;
    private int max = Integer.MAX_VALUE;
    private boolean enable = true;

    public static PayCountManager init(Context context, LinearLayout container) {
        return new PayCountManager(context, container);
    }

    public PayCountManager(Context context, LinearLayout container) {
        container.removeAllViews();
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        btnMinus = cell(context, "-");
        tvValue = cell(context, "1");
        btnPlus = cell(context, "+");
        container.addView(btnMinus);
        container.addView(tvValue);
        container.addView(btnPlus);
        btnMinus.setOnClickListener(v -> change(current - 1));
        btnPlus.setOnClickListener(v -> change(current + 1));
        refresh();
    }

    private static TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = ViewUtils.dp2px(context.getResources(), 8f);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(15f);
        tv.setText(text);
        return tv;
    }

    private int min() {
        // The lower bound is 1, or 0 once max is 0 or below, so maxCount(0) leaves 0 as the only
        // value, with both buttons disabled.
        return max <= 0 ? 0 : 1;
    }

    private void change(int value) {
        if (!enable) return;
        if (value < min() || value > max) return;
        setCurrentValue(value, true);
    }

    public void maxCount(int max) {
        this.max = max;
        // Lowering max under the current value moves the value down and notifies listeners. For
        // example, current 5 with maxCount(3) gives 3, and maxCount(-2) gives 0. Otherwise only
        // the buttons are redrawn.
        if (current > max) setCurrentValue(Math.max(max, 0), true);
        else refresh();
    }

    public void addCountChangeListener(ICountChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentValue(int value) {
        setCurrentValue(value, true);
    }

    /**
     * No range check is made here, and notify false updates the view without telling listeners.
     */
    public void setCurrentValue(int value, boolean notify) {
        current = value;
        refresh();
        if (notify) {
            for (ICountChangeListener l : listeners) l.onCountChange(current);
        }
    }

    public int currentValue() {
        return current;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        refresh();
    }

    /**
     * @param atMin 已到下限，减号不可用
     * @param atMax 已到上限，加号不可用
     */
    public void setButtonsState(boolean atMin, boolean atMax) {
        // Disabled buttons are dimmed to 30% alpha. The next refresh recomputes both buttons from
        // current, min and max.
        btnMinus.setEnabled(enable && !atMin);
        btnPlus.setEnabled(enable && !atMax);
        btnMinus.setAlpha(btnMinus.isEnabled() ? 1f : 0.3f);
        btnPlus.setAlpha(btnPlus.isEnabled() ? 1f : 0.3f);
    }

    private void refresh() {
        tvValue.setText(String.valueOf(current));
        setButtonsState(current <= min(), current >= max);
    }
}
