/*
 * Shows an introduction page for the chosen band type and then forwards to binding. init reads the
 * "band_selected_type" extra, expected to be 0 or 1, sets the title from it and loads the matching
 * web page into the WebView. The bind button passes the same value on to BandBindActivity on
 * Android 5.0 and later.
 */
package cn.welviren.club.ui.my.band.bind;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

/**
 * 手环类型描述 bind 引导页
 * 根据传入的 band_selected_type 展示不同内容
 */
public class BandTypeDescActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.abtd_desc_web)
    WebView abtdDescWeb;
    @BindView(R.id.abtd_btn_tobind)
    TextView abtdBtnTobind;

    /**
     * -1 means no type was supplied.
     */
    private int bandType = -1;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_type_desc;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        bandType = getIntent().getIntExtra("band_selected_type", -1);
        // finish does not return from init, so the lines below still run; with -1 the title takes
        // the second branch and neither page loads.
        if (bandType == -1) {
            finish();
        }

        // Any value other than 0 gets the second title, while pages exist only for 0 and 1.
        layoutTitleTvTitle.setText(bandType == 0 ? "智能手环连接" : "拉卡拉手环连接");

        if (bandType == 0) {
            abtdDescWeb.loadUrl("http://static.example/h5/protocol/band_tip_ylband.html");
        } else if (bandType == 1) {
            abtdDescWeb.loadUrl("http://static.example/h5/protocol/band_tip_lakalab3.html");
        }
    }


    @OnClick({R.id.layout_title_btn_back, R.id.abtd_btn_tobind})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_btn_back) {
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.abtd_btn_tobind:
                // API 21 is Android 5.0, matching the toast; older devices never reach the bind
                // screen.
                if (Build.VERSION.SDK_INT >= 21) {
                    // The extra is forwarded unchanged so the bind screen sees the same type this
                    // page showed.
                    startActivity(new Intent(this, BandBindActivity.class).putExtra("band_selected_type", bandType));
                } else {
                    GzToastTool.instance(this).show("当前Android版本过低, 请升级到5.0以上");
                }
                break;
        }
    }
}
