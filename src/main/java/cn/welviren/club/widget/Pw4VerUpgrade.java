/*
 * Shows a full-screen, centred popup that announces a new app version with its description. When
 * the type of the given bean is 1, show hides the close button, and isForceUpgrade reads that
 * visibility back later. The upgrade button passes the context to SysUtils.marketGo, and the close
 * button dismisses the popup.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.VersionUpgradeBean;
import cn.welviren.club.utils.SysUtils;

import java.util.Locale;

/**
 * 新版本升级
 */
@Deprecated
public class Pw4VerUpgrade extends PopupWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "Pw4VerUpgrade";

    private Context context;
    private final View btnClose;
    private final View btnUpgrade;
    private final TextView tvNewVersion;
    private final TextView tvNewVersionDesc;

    /**
     * The context must be an Activity, because show casts it to get the decor view it attaches to.
     */
    public Pw4VerUpgrade(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_pw_ver_upgrade, null);
        setContentView(view);
        // Outside taps don't dismiss it and it takes no focus, so it can only be closed through
        // its own close button.
        setOutsideTouchable(false);
        setFocusable(false);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        btnClose = view.findViewById(R.id.layout_fm_upgrade_btn_close);
        btnUpgrade = view.findViewById(R.id.layout_fm_upgrade_btn_now);
        tvNewVersion = view.findViewById(R.id.layout_fm_upgrade_tv_ver);
        tvNewVersionDesc = view.findViewById(R.id.layout_fm_upgrade_tv_ver_detail);
        // Makes a long description scrollable inside its TextView.
        tvNewVersionDesc.setMovementMethod(new ScrollingMovementMethod());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SysUtils.marketGo(context);
            }
        });
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * 关闭按钮不可见时即为强制升级
     */
    public boolean isForceUpgrade() {
        // Returns a valid result only after show has set the visibility; before that it reports
        // the button's visibility from the layout.
        return btnClose != null && btnClose.getVisibility() != View.VISIBLE;
    }

    public void show(VersionUpgradeBean bean) {
        // A null bean, or a call made while the popup is already showing, does nothing.
        if (bean != null && !isShowing()) {
            // A version of "2.3.1" is shown as "V2.3.1".
            tvNewVersion.setText(String.format(Locale.getDefault(), "V%s", bean.getVersion()));
            tvNewVersionDesc.setText(bean.getInformation());

            // Type 1 hides the close button, so the user must upgrade; any other type keeps the
            // button visible.
            btnClose.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);

            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
