/*
 * A horizontal minus/value/plus control, built in code, that holds an integer between minValue and
 * maxValue. Both buttons and the public setValue go through the private setValue(int, boolean).
 * That method clamps the value, stores it, redraws through showValue, and notifies the listener
 * only for a real change caused by a button tap. showValue is the one place that refreshes the
 * text and the buttons' enabled state, so setMaxValue and setViewEnable call it after changing the
 * bounds or the enabled flag.
 */
package cn.welviren.club.widget.snappingstepper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.widget.snappingstepper.listener.SnappingStepperValueChangeListener;

/**
 * 步进器: [-] 值 [+], 值在 1 到 setMaxValue 给出的上限之间; 每次改变回调 SnappingStepperValueChangeListener.
 * setViewEnable(false) 时两个按钮不可用.
 */
public class SnappingStepper extends LinearLayout {

    private final TextView btnMinus;
    private final TextView tvValue;
    private final TextView btnPlus;
    private int minValue = 1;
    /**
     * maxValue equals minValue until setMaxValue is called. Until then both buttons are disabled
     * and the value stays 1.
     */
    private int maxValue = 1;
    private int value = 1;
    private SnappingStepperValueChangeListener listener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        btnMinus = button(context, "-");
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setTextColor(Color.parseColor("#2D2D2D"));
        // A minimum width of 48 dp, converted with density (for example density 3 gives 144 px),
        // keeps the buttons from moving as the number of digits changes.
        tvValue.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
        btnPlus = button(context, "+");
        addView(btnMinus);
        addView(tvValue);
        addView(btnPlus);
        btnMinus.setOnClickListener(v -> setValue(value - 1, true));
        btnPlus.setOnClickListener(v -> setValue(value + 1, true));
        showValue();
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#2D2D2D"));
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p / 2, p, p / 2);
        return tv;
    }

    public void setMaxValue(int max) {
        // A maximum below the minimum is raised to it. setMaxValue(0) leaves maxValue at 1.
        maxValue = Math.max(minValue, max);
        // Lowering the maximum below the current value clamps the value without a callback.
        // Example: value 5 with setMaxValue(3) becomes 3.
        if (value > maxValue) setValue(maxValue, false);
        else showValue();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        setValue(newValue, false);
    }

    private void setValue(int newValue, boolean fromUser) {
        // Clamp example: with min 1 and max 3, newValue 4 becomes 3. If the value was already 3,
        // changed is false and no callback fires.
        int v = Math.max(minValue, Math.min(maxValue, newValue));
        boolean changed = v != value;
        value = v;
        showValue();
        if (changed && fromUser && listener != null) listener.onValueChange(this, value, value);
    }

    private void showValue() {
        tvValue.setText(String.valueOf(value));
        // Gating on isEnabled means setViewEnable(false) disables both buttons whatever the value
        // is.
        btnMinus.setEnabled(isEnabled() && value > minValue);
        btnPlus.setEnabled(isEnabled() && value < maxValue);
    }

    public void setOnValueChangeListener(SnappingStepperValueChangeListener listener) {
        this.listener = listener;
    }

    public void setViewEnable(boolean enable) {
        setEnabled(enable);
        showValue();
    }
}
