/*
 * Builds a small popup menu in code with three stacked rows: bind band, band settings and device
 * management, separated by 1-pixel white lines. Each row dismisses the popup first. Binding is
 * handed to the listener registered through addBandIndexClickBindListener, while the other two
 * rows start their activities from the host Activity. show toggles the popup, placing it just
 * below the anchor and a fixed distance from the right screen edge.
 */
package cn.welviren.club.ui.my.band.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.ui.my.band.bind.BandDeviceManagerActivity;
import cn.welviren.club.ui.my.band.remind.BandSettingsActivity;

/**
 * describe : 手环首页 更多菜单
 */
public class Pw4BandIndexMore extends PopupWindow {

    /**
     * The host Activity is used to create views, convert dp and start activities.
     */
    private Activity context;
    /**
     * A single listener slot; while it is null, the bind row only closes the popup.
     */
    private IBandIndexClickBindListener listener;

    public Pw4BandIndexMore(Activity context) {
        super(context);
        this.context = context;
        init();
        initDialog();
    }

    /**
     * Multiplies dp by the display density and truncates, so 105 dp at density 3.0 gives 315 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void init() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.BOTTOM);
        // -2 is WRAP_CONTENT, and the right margin is 10 dp.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        params.rightMargin = dp2px(10);
        container.setLayoutParams(params);
        container.setBackgroundResource(R.drawable.icon_band_index_pw_more);

        //绑定手环
        TextView tvBind = new TextView(context);
        tvBind.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT, so each row spans the fixed popup width. The rows are 37, 43 and 37
        // dp high.
        tvBind.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, dp2px(37)));
        tvBind.setTextSize(15f);
        tvBind.setTextColor(0xffffffff);
        tvBind.setText("绑定手环");
        //手环设置
        TextView tvSettings = new TextView(context);
        tvSettings.setGravity(Gravity.CENTER);
        tvSettings.setLayoutParams(new ViewGroup.LayoutParams(-1, dp2px(43)));
        tvSettings.setTextColor(0xffffffff);
        tvSettings.setTextSize(15f);
        tvSettings.setText("手环设置");
        //设备管理
        TextView tvManager = new TextView(context);
        tvManager.setGravity(Gravity.CENTER);
        tvManager.setLayoutParams(new ViewGroup.LayoutParams(-1, dp2px(37)));
        tvManager.setTextColor(0xffffffff);
        tvManager.setTextSize(15f);
        tvManager.setText("设备管理");

        tvBind.setOnClickListener((v1) -> {
            dismiss();
            if (listener != null) listener.onClickBindBand();
        });
        tvSettings.setOnClickListener((v) -> {
            dismiss();
            context.startActivity(new Intent(context, BandSettingsActivity.class));
        });
        tvManager.setOnClickListener((v) -> {
            dismiss();
            context.startActivity(new Intent(context, BandDeviceManagerActivity.class));
        });

        //分割线
        View div1 = new View(context);
        div1.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        div1.setBackgroundColor(0xffffffff);
        View div2 = new View(context);
        div2.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        div2.setBackgroundColor(0xffffffff);

        //添加 view 到容器
        container.addView(tvBind);
        container.addView(div1);
        container.addView(tvSettings);
        container.addView(div2);
        container.addView(tvManager);
        //设置 参数
        setContentView(container);
        // A fixed 105 dp width, which show reads back through getWidth to position the popup.
        setWidth(dp2px(105));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        // A transparent background drawable, together with focusable and outside-touchable, lets
        // outside touches and back presses dismiss the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);

    }

    /**
     * Replaces any earlier listener.
     */
    public void addBandIndexClickBindListener(IBandIndexClickBindListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Calling show while the popup is showing closes it instead.
        if (!isShowing()) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            // x keeps the popup's right edge 23 dp from the screen's right edge. On a 1080 px
            // screen at density 3.0, 1080 − 69 − 315 = 696. y is the anchor's bottom edge on
            // screen.
            int x = context.getResources().getDisplayMetrics().widthPixels - dp2px(23) - getWidth();
            int y = loc[1] + anchor.getHeight();
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } else dismiss();
    }

    private void initDialog() {

    }

    public interface IBandIndexClickBindListener {
        void onClickBindBand();
    }


}
