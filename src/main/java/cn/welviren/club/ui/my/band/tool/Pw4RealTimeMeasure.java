/*
 * Shows a full-screen popup for a live heart-rate measurement. It has a start/stop button, a
 * result line and a tip line. The button's label holds the measuring state. Each press checks the
 * Bluetooth flags in GzConfig, then starts or cancels the presenter's timer, swaps the label and
 * picture, and reports the new state to an OnRealTimeMeasureListener. Any dismissal, from the
 * close button or from show() while already visible, reaches the listener as onClose.
 */
package cn.welviren.club.ui.my.band.tool;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.my.band.detail.BandData$HeartRatePresenter;
import cn.welviren.club.utils.GzToastTool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Locale;

public class Pw4RealTimeMeasure extends PopupWindow implements PopupWindow.OnDismissListener
{
    private Activity context;

    private TextView tvResult;
    /**
     * Public and final. It is handed to presenter.attachTimerView on every button press, and reset
     * to the heart-rate tip string by show() and setMeasureEnable(false).
     */
    public final TextView tvTip;
    private TextView btnMeasure;
    private final ImageView ivAnim;
    /**
     * Glide request manager bound to the activity, reused to switch ivAnim between the animated
     * GIF and the static icon.
     */
    private final RequestManager manager;

    private BandData$HeartRatePresenter presenter;

    private OnRealTimeMeasureListener listener;

    public Pw4RealTimeMeasure(Activity context, BandData$HeartRatePresenter presenter)
    {
        super(context);
        this.context = context;
        this.presenter = presenter;

        // Inflated with a null root, so the layout's root layout_ attributes are ignored; the
        // popup's size comes from setWidth/setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pw_real_time_measure, null);

        ImageView ivClose = (ImageView) view.findViewById(R.id.layout_rtm_btn_close);
        tvResult = (TextView) view.findViewById(R.id.layout_rtm_tv_measure_result);
        btnMeasure = (TextView) view.findViewById(R.id.layout_rtm_btn_measure);
        tvTip = (TextView) view.findViewById(R.id.layout_rtm_tv_measure_wait_tip);
        ivAnim = (ImageView) view.findViewById(R.id.layout_rtm_iv_anim);
        manager = Glide.with(context);

        // SRC_ATOP paints the color only where the background drawable is already opaque, so its
        // shape survives. It is the same color setResult uses for the number.
        btnMeasure.getBackground().setColorFilter(0xfff28347, PorterDuff.Mode.SRC_ATOP);

        setContentView(view);
        // -1 is MATCH_PARENT, so the popup fills the window and the translucent background set
        // below dims everything behind the content.
        setHeight(-1);
        setWidth(-1);
        update();

        setOutsideTouchable(false);

        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

        // Cancels the presenter's timer before dismissing. dismiss() then fires onDismiss, so the
        // listener also receives onClose.
        ivClose.setOnClickListener(v ->
        {
            presenter.timer.cancel();
            dismiss();
        });
        btnMeasure.setOnClickListener(v ->
        {
            // Both GzConfig flags must be true. If either is false a toast is shown and nothing
            // else changes: no timer call and no listener call.
            if (!GzConfig.instance().bleEnable)
            {
                GzToastTool.instance(context).show("蓝牙未开启");
                return;
            }
            if (!GzConfig.instance().bleGattState)
            {
                GzToastTool.instance(context).show("未连接到设备");
                return;
            }
            presenter.attachTimerView(tvTip);
            boolean instruct = true;
            // The label is the only state. "开始测量" means idle, so this press starts the timer; any
            // other label stops it. The strings set in setMeasureEnable must stay identical to
            // this check.
            if (btnMeasure.getText().toString().trim().equals("开始测量"))
            {
                instruct = true;
                presenter.timer.start();
            } else
            {
                instruct = false;
                presenter.timer.cancel();
            }

            // The label and animation switch before the listener hears the new state, so a
            // listener reading the button sees the updated text.
            setMeasureEnable(instruct);

            if (listener != null)
                listener.onMeasure(instruct);
        });
        // The dialog first shows "0次/分" in the idle state with the static image.
        setResult(0);

        setMeasureEnable(false);

        setOnDismissListener(this);

    }

    /**
     * True sets the stop label and loads the GIF. False restores the heart-rate tip, the start
     * label and the static icon.
     */
    private void setMeasureEnable(boolean enable)
    {
        if (enable)
        {
            btnMeasure.setText("结束测量");
            manager
                    .asGif()
                    .load(R.mipmap.anim_band_real_time_measure)
                    .into(ivAnim);
        } else
        {
            tvTip.setText(context.getResources().getString(R.string.band_data_measure_tip_heart_rate));
            btnMeasure.setText("开始测量");
            manager
                    .load(R.mipmap.icon_band_real_time_measure_static)
                    .into(ivAnim);
        }
    }

    @Override
    public void onDismiss()
    {
        if (null != listener)
        {
            listener.onClose();
        }
    }

    public void setOnRealTimeMeasureListener(OnRealTimeMeasureListener listener)
    {
        this.listener = listener;
    }

    /**
     * For example, 72 gives "72次/分", and lastIndexOf returns 2. The spans over [0,2) enlarge the
     * digits 2.33 times, color them and make them bold, leaving the unit plain. A negative value
     * also has its minus sign styled.
     */
    public void setResult(int result)
    {
        String temp = String.format(Locale.getDefault(), "%d次/分", result);
        SpannableString spannableString = new SpannableString(temp);

        int len = temp.lastIndexOf("次/分");

        spannableString.setSpan(new RelativeSizeSpan(2.33f), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xfff28347), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResult.setText(spannableString);
    }

    /**
     * Works as a toggle. If the popup is already showing, this call dismisses it, which fires
     * onClose. The tip text is reset in both cases.
     */
    public void show(View parent)
    {
        tvTip.setText(context.getResources().getString(R.string.band_data_measure_tip_heart_rate));
        if (!isShowing())
        {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else
        {
            dismiss();
        }
    }

    /**
     * onMeasure gets true when a measurement starts and false when it stops. onClose follows every
     * dismissal.
     */
    public interface OnRealTimeMeasureListener
    {
        void onClose();

        void onMeasure(boolean enable);
    }
}
