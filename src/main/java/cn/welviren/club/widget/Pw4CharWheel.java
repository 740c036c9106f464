/*
 * Shows a bottom popup with a NumberPicker over a list of strings and reports the chosen string
 * and its index when OK is tapped. Callers load entries through setData, setPickerData or
 * setPickerNumData, and each of these fills the picker through a setPickerData overload; then they
 * call show with any view of the window. The picker's value is an index into its displayed
 * strings. selectedVal holds that index, kept current by onValueChange and by each load, and the
 * OK handler looks it up in getDisplayedValues. show calls SysUtils.backgroundAlpha with 0, and
 * the Cancel, OK and repeated-show paths all go through the overridden dismiss, which calls it
 * with 1.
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
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description :字符串选择器
 */
public class Pw4CharWheel extends PopupWindow implements NumberPicker.OnValueChangeListener {

    private static final String TAG = "Pw4CharWheel";

    private TextView btnCancel, btnOk, tvTitle;
    private NumberPicker numPicker;
    private ICharsSelectedOkListener listener;
    /**
     * Index of the current entry in the picker's displayed values, not a value of its own;
     * onValueChange and setPickerData keep it in step with the picker.
     */
    private int selectedVal = 0;
    /**
     * Advisor list last passed to setData, kept only to hand back through getData; the picker
     * itself holds just the names.
     */
    private List<OrderPayInfoMemberBean.AdvisorListBean> advisorList;

    private Activity context;

    public Pw4CharWheel(Activity context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View anchor = LayoutInflater.from(context).inflate(R.layout.layout_pw_number_wheel, null);
        this.setContentView(anchor);
        this.setOutsideTouchable(false);
        // Focusable so the popup takes key events such as back while it is shown.
        this.setFocusable(true);

        // Height is 35% of the screen, truncated: a 1920 px tall screen gives 672 px.
        int screnHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.setHeight((int) (screnHeight * 0.35));
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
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
                // Without a listener nothing is reported, but the popup still closes.
                if (listener != null) {
                    // The label is read at selectedVal; because the min value is 0, the picker
                    // value doubles as the array index.
                    String[] datas = numPicker.getDisplayedValues();
                    listener.onSelectedOk(datas[selectedVal], selectedVal);
                }
                dismiss();
            }
        });

        ViewUtils.setDividerColor(numPicker, -1118482);
        ViewUtils.setNumberPickerTextColor(numPicker, 0xff333333);
        numPicker.setOnValueChangedListener(this);
        numPicker.setScrollContainer(false);
    }

    @Override
    public void dismiss() {
        SysUtils.backgroundAlpha(context, 1, true);
        super.dismiss();
    }

    public List<OrderPayInfoMemberBean.AdvisorListBean> getData() {
        return advisorList;
    }

    /**
     * Picker values run from 0 to length-1, so newVal is already the index that OK later reads.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        selectedVal = newVal;
    }

    /**
     * Shows each advisor's name in list order. selectedId is compared with those names as text,
     * and an id that matches none is passed on unchanged as the starting index.
     */
    public Pw4CharWheel setData(List<OrderPayInfoMemberBean.AdvisorListBean> advisorList, int selectedId) {
        this.advisorList = advisorList;
        List<String> nameList = new ArrayList<>();
        for (OrderPayInfoMemberBean.AdvisorListBean advisorBean : advisorList) {
            nameList.add(advisorBean.getAdvisorName());
        }
        return setPickerData(nameList, 0, 0, 0, selectedId);
    }

    public void setICharsSelectedOkListener(ICharsSelectedOkListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选择器数据
     *
     * @param strings
     * @param job
     * @param start
     * @param step
     * @param selectedId 选中id值
     * @return
     */
    public Pw4CharWheel setPickerData(List<String> strings, int job, int start, int step, int selectedId) {
        // Follows the same steps as the two-argument overload below.
        String[] datas = strings.toArray(new String[strings.size()]);
        numPicker.setDisplayedValues(null);
        numPicker.setMaxValue(datas.length - 1);
        numPicker.setMinValue(0);
        numPicker.setDisplayedValues(datas);

        int val = selectedId;
        for (int i = 0; i < datas.length; i++) {
            if (String.valueOf(val).equals(datas[i])) {
                val = i;
            }
        }
        numPicker.setValue(val);

        this.selectedVal = val;
        return this;
    }

    /**
     * 生成一个以‘数字+后缀’ 组成的选择器
     *
     * @param range
     * @param selected
     * @param suffix
     * @return
     */
    public Pw4CharWheel setPickerNumData(int range, int selected, String suffix) {
        // Labels run from 1 to range with the suffix appended; range 3 with suffix "x" gives "1x",
        // "2x", "3x". With a non-empty suffix a bare number never equals a label, so selected is
        // used as the index itself, and selected 1 picks "2x".
        List<String> tmp = new ArrayList<>();
        for (int i = 1; i <= range; i++) {
            tmp.add(i + suffix);
        }
        return setPickerData(tmp, selected);
    }

    public void setTitle(CharSequence str){
        tvTitle.setText(str);
    }
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Toggles: a second call while the popup is showing closes it instead.
     */
    public void show(View anchor) {
        if (!this.isShowing()) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            SysUtils.backgroundAlpha(context, 0, true);
        } else {
            dismiss();
        }
    }

    /**
     * ok button selected callback
     */
    public interface ICharsSelectedOkListener {
        void onSelectedOk(String value, int selected);
    }

    public Pw4CharWheel setPickerData(List<String> strings, int selectedId) {
        String[] datas = strings.toArray(new String[strings.size()]);
        // Displayed values are cleared first so the picker never pairs the old array with a new,
        // larger range while max is being changed.
        numPicker.setDisplayedValues(null);
        // An empty list makes this -1, which NumberPicker rejects with an exception, so at least
        // one string is required.
        numPicker.setMaxValue(datas.length - 1);
        numPicker.setMinValue(0);
        numPicker.setDisplayedValues(datas);

        // selectedId is first tried as a label. With entries "5", "10", "15", selectedId 10
        // matches and becomes index 1. selectedId 2 matches nothing and stays 2 as the index.
        int val = selectedId;
        for (int i = 0; i < datas.length; i++) {
            if (String.valueOf(val).equals(datas[i])) {
                val = i;
            }
        }
        numPicker.setValue(val);

        // setValue does not call onValueChange, so the index is stored here; otherwise OK would
        // read a stale one.
        this.selectedVal = val;
        return this;
    }
}
