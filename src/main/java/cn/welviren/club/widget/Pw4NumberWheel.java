/*
 * Shows a bottom popup whose NumberPicker lists evenly spaced integers as text and returns the
 * chosen number when OK is tapped. init loads 0 to 100 in steps of 5 before any caller touches the
 * popup. Afterwards, setPickerData can replace the list and setPickerIndex4Int can move the
 * selection. The picker value is an index into the displayed strings: selectedVal tracks it, live
 * moves reach OnNumberWheelSelectedListener as that index, and OK parses the label at it back to
 * an int for OnNumWheelSelectOkListener. show and dismiss pair SysUtils.backgroundAlpha calls with
 * 0 and 1.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description :数字选择器
 */
public class Pw4NumberWheel extends PopupWindow implements NumberPicker.OnValueChangeListener {

    private static final String TAG = "Pw4NumberWheel";

    private TextView btnCancel, btnOk, tvTitle;
    private NumberPicker numPicker;
    private OnNumberWheelSelectedListener listener;
    private OnNumWheelSelectOkListener numWheelSelectOk;

    /**
     * Index into the displayed labels, not the number shown.
     */
    private int selectedVal = 0;
    private Activity context;

    public Pw4NumberWheel(Activity context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View anchor = LayoutInflater.from(context).inflate(R.layout.layout_pw_number_wheel, null);
        this.setContentView(anchor);
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        int screnHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.setHeight((int) (screnHeight * 0.35));
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_grey_900)));
        this.update();

        btnCancel = (TextView) anchor.findViewById(R.id.layout_pw_nw_btn_cancel);
        btnOk = (TextView) anchor.findViewById(R.id.layout_pw_nw_btn_ok);
        numPicker = (NumberPicker) anchor.findViewById(R.id.layout_pw_nw_number_picker);
        tvTitle = (TextView) anchor.findViewById(R.id.layout_pw_nw_tv_title);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numWheelSelectOk != null) {
                    String[] vals = numPicker.getDisplayedValues();
                    // Labels are built from ints in setPickerData, so parsing the label at the
                    // index gives the number back; index 3 of the default list gives 15.
                    int ok = Integer.valueOf(vals[selectedVal]);
                    numWheelSelectOk.onNumOk(ok);
                }
                dismiss();
            }
        });

        // Default range: 21 labels, "0", "5" and so on up to "100", with "0" selected.
        setPickerData(0, 100, 5, 0);
        ViewUtils.setDividerColor(numPicker, Color.TRANSPARENT);
        ViewUtils.setNumberPickerTextColor(numPicker, 0xff212121);
        numPicker.setOnValueChangedListener(this);
    }

    @Override
    public void dismiss() {
        SysUtils.backgroundAlpha(context, 1);
        super.dismiss();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is the index, so this listener receives 3, not 15, when the default list shows
        // "15".
        selectedVal = newVal;
        if (listener != null) {
            listener.onNumSelected(newVal);
        }
    }

    public void setOnNumWheelSelectOkListener(OnNumWheelSelectOkListener numWheelSelectOk) {
        this.numWheelSelectOk = numWheelSelectOk;
    }

    /**
     * 数字选择回调接口
     *
     * @param listener
     */
    public void setOnNumberWheelSelectedListener(OnNumberWheelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选择器数据
     *
     * @param begin
     * @param limit
     * @param unit
     * @param selected 选中值
     * @return
     */
    public Pw4NumberWheel setPickerData(int begin, int limit, int unit, int selected) {
        List<String> strings = new ArrayList<>();
        strings.clear();
        // unit must be above 0, since with 0 i never passes limit and the loop does not end. A
        // begin above limit gives an empty list, and the max of -1 below is then rejected by
        // NumberPicker.
        for (int i = begin; i <= limit; i += unit) {
            strings.add("" + i);
        }

        String[] datas = strings.toArray(new String[strings.size()]);
        // Cleared before the range changes so an older, shorter label array is never paired with a
        // larger max.
        numPicker.setDisplayedValues(null);
        numPicker.setMaxValue(datas.length - 1);
        numPicker.setMinValue(0);

        numPicker.setDisplayedValues(datas);

        //选中值
        int val = selected;
        // selected is matched by its decimal text. In the default list, 15 equals "15" and becomes
        // index 3. A number not in the list, such as 7, stays 7 and is used as the index.
        for (int i = 0; i < datas.length; i++) {
            if (String.valueOf(val).equals(datas[i])) {
                val = i;
            }
        }
        numPicker.setValue(val);

        // setValue does not call onValueChange, so the index is stored here for the OK handler.
        this.selectedVal = val;
        return this;
    }

    /**
     * Moves the selection to the label equal to selected, but only when selected lies strictly
     * between start and end; a value on or outside those bounds changes nothing. A value between
     * them that no label holds selects index 0.
     */
    public void setPickerIndex4Int(int start, int end, int selected) {
        if (selected <= start || selected >= end) {
            return;
        }
        String[] datas = numPicker.getDisplayedValues();
        int select = 0;
        for (int i = 0; i < datas.length; i++) {
            if (Integer.parseInt(datas[i]) == selected) {
                select = i;
                break;
            }
        }
        numPicker.setValue(select);
        this.selectedVal = select;
    }

    public void show(View anchor) {
        // Toggles: a second call while the popup is showing closes it instead.
        if (!this.isShowing()) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            SysUtils.backgroundAlpha(context, 0);
        } else {
            dismiss();
        }
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 数字选择回调
     */
    public interface OnNumberWheelSelectedListener {
        void onNumSelected(int num);
    }

    /**
     * 确定按钮回调
     */
    public interface OnNumWheelSelectOkListener {
        void onNumOk(int okVal);
    }
}
