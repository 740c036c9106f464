/*
 * Shows the user's coupons as three tabbed pages, each built by FmCoupon.newInstance with index 0,
 * 1 or 2, and records analytics events for the back button and for tab changes. init binds the
 * views, styles the title bar and then calls initTabs, which needs the bound tab layout and pager.
 * initTabs adds the tabs, gives the pager an adapter built from matching fragment and title lists,
 * and links the tab layout to the pager. The activity is its own tab-selection listener, and the
 * title bar's right button opens a description screen.
 */
package cn.welviren.club.ui.my;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.coupon.FmCoupon;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.desc.GzDescDetail;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivityWrapper implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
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

        layoutTitleTvTitle.setText(resString(R.string.order_pay_coupon));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleBtnRight.setText(resString(R.string.self_coupon_role));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));

        initTabs();
    }

    /**
     * The title list and the fragment list must keep the same length and order, because the
     * adapter pairs them by position. The indicator width of 65 is passed to the tab layout
     * unchanged.
     */
    private void initTabs() {
        aoucCouponTabLayout.setIndicatorWidth(65);
        aoucCouponTabLayout.setTabTextColors(resColor(R.color.color_grey_500), resColor(R.color.color_main_theme));
        List<CharSequence> titles = new ArrayList<>();
        titles.add(resString(R.string.self_coupon_nouse));
        titles.add(resString(R.string.self_coupon_used));
        titles.add(resString(R.string.self_coupon_expire));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FmCoupon.newInstance(0));
        fragments.add(FmCoupon.newInstance(1));
        fragments.add(FmCoupon.newInstance(2));
        // The loop bound and the offscreen limit below both come from titles.size(). With three
        // titles the limit is 2, so from any tab the other two pages stay loaded.
        for (int i = 0; i < titles.size(); i++)
            aoucCouponTabLayout.addTab(aoucCouponTabLayout.newTab().setText(titles.get(i)));

        // keep every tab page alive
        aoucCouponViewPager.setOffscreenPageLimit(titles.size() - 1);
        aoucCouponViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        // Linking the tabs to the pager makes a swipe select the matching tab and a tab tap change
        // the page.
        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);
        // The listener is registered last, so only selections made after the pager is linked reach
        // onTabSelected.
        aoucCouponTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Both title-bar buttons come here. Back logs an analytics event and then finishes. The right
     * button opens GzDescDetail.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:

                GzJAnalysisHelper.eventCount(this, "我的优惠券_按钮_返回");

                finish();
                break;
            case R.id.layout_title_btn_right:

                // The description type goes along as the int 1 under the "sunpig_desc_type" key.
                Intent intent = new Intent(this, GzDescDetail.class).putExtra("sunpig_desc_type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 each log their own event label, in the same order as the titles added
     * in initTabs. Any other position logs nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0)
            GzJAnalysisHelper.eventCount(this, "我的优惠券_tab_未使用");
        else if (position == 1)
            GzJAnalysisHelper.eventCount(this, "我的优惠券_tab_已使用");
        else if (position == 2)
            GzJAnalysisHelper.eventCount(this, "我的优惠券_tab_已过期");
    }

    /**
     * Unselect and reselect are required by the listener interface and do nothing here.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
