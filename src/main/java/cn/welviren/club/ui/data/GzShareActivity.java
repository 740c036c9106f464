/*
 * Shows a share card and lets the user save it as an image or share it, passing the capture work
 * to GzShareLayout. The back button finishes the activity. The right title button saves to public
 * storage; it asks for storage permission first, and onRequestPermissionsResult resumes the save
 * once permission is granted. A share goes through the listener pair: onShareStart shows a loading
 * dialog and saves a private copy, then onShareEnd deletes the file at the reported path and
 * closes the dialog. destroy releases the GzShareUtil built in init.
 */
package cn.welviren.club.ui.data;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzShareLayout;

import java.io.File;

public class GzShareActivity extends BaseActivityWrapper implements GzShareLayout.IShareClickListener {

    @BindView(R.id.ac_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.ac_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.ac_context)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ags_tv_data)
    TextView agsTvData;
    @BindView(R.id.ags_avatar)
    GzAvatarView agsAvatar;
    @BindView(R.id.ags_tv_user_name)
    TextView agsTvUserName;
    @BindView(R.id.ags_layout_share)
    GzShareLayout agsLayoutShare;
    @BindView(R.id.ags_root)
    LinearLayout agsRoot;

    private GzShareUtil shareUtil;

    @Override
    public void destroy() {
        super.destroy();
        if (null != shareUtil)
            shareUtil.release();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_share;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setStatusBarDarkFont(this, false);

        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        // Bounds must be set by hand because setCompoundDrawables draws nothing for a drawable
        // with empty bounds; here they match the drawable's minimum size.
        Drawable rbDrawable = getResources().getDrawable(R.mipmap.icon_share_save_local);
        rbDrawable.setBounds(0, 0, rbDrawable.getMinimumWidth(), rbDrawable.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawables(null, null, rbDrawable, null);

        shareUtil = new GzShareUtil(this);
        agsLayoutShare.setOnShareClickListener(this);

        // Created only in init, so onShareStart depends on init having run first; the field itself
        // is declared further down.
        loadingDialog = GzLoadingDialog.attach(this);


    }

    @OnClick({R.id.ac_back, R.id.ac_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_back:
                finish();
                break;
            case R.id.ac_right:
                // Without storage permission the save is put off: the request uses code 30010, and
                // onRequestPermissionsResult calls save2Local(true) when that code comes back
                // granted.
                if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_STORAGE)) {
                    PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_STORAGE, 30010);
                    return;
                }

                save2Local(true);
                break;
        }
    }

    private GzLoadingDialog loadingDialog;

    /**
     * needShare is passed straight to GzShareLayout.savePicture2Local. The title bar and the share
     * buttons are hidden only while that call works on agsRoot, and are shown again as soon as it
     * returns.
     */
    void save2Local(boolean needShare) {
        layoutTitleRoot.setVisibility(View.GONE);
        agsLayoutShare.setVisibility(View.GONE);
        agsLayoutShare.savePicture2Local(needShare, agsRoot);
        layoutTitleRoot.setVisibility(View.VISIBLE);
        agsLayoutShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareStart() {
        loadingDialog.start();
        save2Local(false);
    }

    @Override
    public void onShareEnd(String path) {
        // Removes the file at path once sharing ends, so the private copy is not kept; a file that
        // is already gone is skipped.
        File file = new File(path);
        if (file.exists())
            file.delete();
        loadingDialog.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns without a toast.
        if (grantResults.length <= 0)
            return;
        // 0 is the granted value for the first permission; any other outcome, including a
        // different request code, shows the failure toast.
        if (requestCode == 30010 && grantResults[0] == 0) {
            save2Local(true);
        } else {
            GzToastTool.instance(this).show("权限申请失败");
        }
    }
}
