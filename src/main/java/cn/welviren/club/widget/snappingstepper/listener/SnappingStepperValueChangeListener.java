package cn.welviren.club.widget.snappingstepper.listener;

import android.view.View;

/**
 * 步进器的值变了: value 是新的整数值, stringValue 是它的数值形式.
 */
public interface SnappingStepperValueChangeListener {
    void onValueChange(View stepper, int value, float stringValue);
}
