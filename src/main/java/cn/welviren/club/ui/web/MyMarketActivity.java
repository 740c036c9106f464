/*
 * Placeholder screen for the user's market. It binds the title bar, gives it a white background
 * and the title string, and fills the content container with an empty-state view showing a
 * failed-load icon and the text "敬请期待!". Its only interaction is the back button, which closes the
 * screen.
 */
package cn.welviren.club.ui.web;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;

public class MyMarketActivity extends BaseActivityWrapper {

    private static final String TAG = "MyMarketActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    @Override
    public void init() {
        // Views are bound here, so every later line in init relies on this call having found them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleTvTitle.setText(resString(R.string.self_my_market));
        layoutRootViewNetstate.addView(ViewUtils.addListEmptyView(this, R.mipmap.icon_place_holder_failed, "敬请期待!"));
    }

    @Override
    public int layoutResId() {
        // The layout must contain every id the binding requires, or binding throws.
        return R.layout.activity_my_market;
    }


    /**
     * Wired to the back button by the generated binding.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }
}
