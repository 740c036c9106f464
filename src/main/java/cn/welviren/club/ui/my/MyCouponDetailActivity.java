/*
 * Shows which stores a given coupon can and cannot be used at, as two tabbed pages. The coupon ID
 * comes from the "sunpig_coupon_id" intent extra. init binds views, sets the title and then builds
 * the tabs. Each page is an FmCouponDetail created with its tab index and that coupon ID. The back
 * button only finishes the activity.
 */
package cn.welviren.club.ui.my;

import androidx.fragment.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.coupon.FmCouponDetail;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponDetailActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aouc_coupon_tab_layout)
    TabLayout aoucCouponTabLayout;
    @BindView(R.id.aouc_coupon_view_pager)
    LimitPagerView aoucCouponViewPager;

    @Override
    public int layoutResId() {
        return R.layout.activity_order_use_coupon;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        // The layout is the same one the coupon list screen uses; only the title text and the tabs
        // differ.
        layoutTitleTvTitle.setText(resString(R.string.self_coupon_match_club));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        initTabs();
    }

    private void initTabs() {
        // A missing extra gives null, and that null is passed to each fragment unchanged.
        String couponId = getIntent().getStringExtra("sunpig_coupon_id");

        aoucCouponTabLayout.setIndicatorWidth(65);
        aoucCouponTabLayout.setTabTextColors(resColor(R.color.color_grey_500), resColor(R.color.color_main_theme));
        List<Fragment> fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        titles.add("可用门店");
        titles.add("不可用门店");
        // One loop builds both the fragment and the tab for each index, so index 0 is the first
        // title's page and index 1 the second's. The titles list is the only source of the page
        // count.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(FmCouponDetail.newInstance(i, couponId));
            aoucCouponTabLayout.addTab(aoucCouponTabLayout.newTab().setText(titles.get(i)));
        }
        // No offscreen limit is set here, so the pager's default applies.
        aoucCouponViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);
    }

    /**
     * Only the back button is bound, and the click listener calls this no-argument method.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        finish();
    }
}
