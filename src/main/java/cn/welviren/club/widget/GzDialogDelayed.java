/*
 * Shows a centred popup, 70% of the screen wide, with a message and an optional icon above it; it
 * closes itself 3000 ms after it appears. show() toggles the popup: it dims the background and
 * schedules the close, while dismiss() restores the background. iconTop() and msg() fill the text
 * view found in init.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.utils.SysUtils;

/**
 * A delayed cancel Dialog，auto cancel in 3 seconds
 */
public class GzDialogDelayed extends BasePopupWindow
{

    private TextView tvMsg;
    private Runnable dismissTask;
    private final static String TAG = "GzPwDialog";

    public GzDialogDelayed(Activity activity)
    {
        super(activity);
    }

    @Override
    protected int getLayoutId()
    { return R.layout.layout_pw_dialog; }

    @Override
    protected void init(View convertView)
    {
        int wid = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives a 756 px popup.
        setWidth((int) (0.7 * wid));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        tvMsg = convertView.findViewById(R.id.layout_pw_dialog_tv_msg);
    }

    public void show()
    {
        if (!isShowing())
        {
            showAtLocation(convertView, Gravity.CENTER, 0, 0);
            SysUtils.backgroundAlpha(context, 0);

            // Any close still pending from an earlier show is cancelled, so it cannot cut a later
            // showing short.
            convertView.removeCallbacks(dismissTask);
            convertView.postDelayed(dismissTask = new Runnable()
            {
                @Override
                public void run()
                {
                    // The delayed close is skipped when the Activity is destroyed or finishing, or
                    // when the popup has already closed.
                    if (context == null || !isShowing()
                            || context.isDestroyed() || context.isFinishing())
                    {
                        return;
                    }
                    dismiss();
                }
            }, 3000);

        } else
        {
            dismiss();
        }

    }

    @Override
    public void dismiss()
    {
        SysUtils.backgroundAlpha(context, 1);
        super.dismiss();
    }

    public GzDialogDelayed iconTop(int drawableSrc)
    {
        Drawable drawable = context.getResources().getDrawable(drawableSrc);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMsg.setCompoundDrawables(null, drawable, null, null);
        return this;
    }

    public GzDialogDelayed msg(CharSequence msg)
    {
        tvMsg.setText(msg);
        return this;
    }

}
