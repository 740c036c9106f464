/*
 * A dialog that shows a new version number and a scrollable description, with a close button and a
 * button that calls SysUtils.marketGo. show(bean) fills the views each time it actually shows.
 * Type 1 hides the close button and makes the dialog non-cancelable. The dialog is only displayed
 * when its context is an Activity that is neither finishing nor destroyed.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.VersionUpgradeBean;

import java.util.Locale;

/**
 * 升级对话框
 */
public class GzVerUpgradeDialog extends Dialog implements DialogInterface.OnDismissListener {
    private static final String TAG = "GzVerUpgradeDialog";
    private Context context;

    private View btnClose;                    //叉号 btn
    private TextView tvNewVersion;            //最新版本 txt
    private TextView tvNewVersionDesc;        //最新版本描述 txt

    public GzVerUpgradeDialog(Context context) {
        super(context, R.style.Sunpig_Dialog_Transparent);
        this.init(context);
    }

    private void init(Context context){
        this.context = context;
        setContentView(R.layout.layout_pw_ver_upgrade_ldd);

        btnClose = findViewById(R.id.layout_fm_upgrade_btn_close);
        View btnNow = findViewById(R.id.layout_fm_upgrade_btn_now);
        tvNewVersion = (TextView) findViewById(R.id.layout_fm_upgrade_tv_ver);
        tvNewVersionDesc = (TextView) findViewById(R.id.layout_fm_upgrade_tv_ver_detail);
        // Lets a long description scroll inside its TextView.
        tvNewVersionDesc.setMovementMethod(new ScrollingMovementMethod());

        btnClose.setOnClickListener(v -> GzVerUpgradeDialog.this.dismiss());
        // Tapping this button does not dismiss the dialog.
        btnNow.setOnClickListener(v -> SysUtils.marketGo(this.context));
        this.setOnDismissListener(this);
    }

    /**
     * A null bean, or a call while the dialog is already showing, is ignored, so the displayed
     * text is not replaced.
     */
    public void show(VersionUpgradeBean bean) {
        if (bean == null) {
            return;
        }
        if (isShowing()) {
            return;
        }
        // A version of "2.3.1" is shown as "v2.3.1".
        tvNewVersion.setText(String.format(Locale.getDefault(), "v%s", bean.getVersion()));
        tvNewVersionDesc.setText(bean.getInformation());
        // Type 1 hides the close button and blocks back-press or outside-touch cancellation; every
        // other type allows both.
        btnClose.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        setCancelable(bean.getType() != 1);

        // For a non-Activity context the views are filled but the dialog never appears.
        if (context instanceof Activity && !((Activity)context).isFinishing() && !((Activity)context).isDestroyed()) {
            show();
        }

    }


    /**
     * Registered in init, but it takes no action on dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
