/*
 * Lets the user choose a coupon for an order from two FmUseCoupon tabs, one built with index 0 and
 * titled with the usable-coupon count, the other with index 1 and the unusable count. All filter
 * values come from the launching intent and are passed unchanged to both pages. The title bar's
 * right button returns result 9001 with no coupon and tag -1, while back finishes without setting
 * a result; tab switches only record analytics events.
 */
package cn.welviren.club.ui.buy;

import android.content.Intent;
import android.os.Parcelable;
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
import cn.welviren.club.fragment.coupon.FmUseCoupon;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 优惠券列表界面
 * <p>
 */

public class OrderUseCouponActivity extends BaseActivityWrapper
        implements TabLayout.OnTabSelectedListener {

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
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;

    @Override
    public void init() {
        // Views are bound before the title texts and tabs are set up, since both use the bound
        // fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.order_pay_use_coupon));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleBtnRight.setText("不使用");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));

        initTabs();
    }

    private void initTabs() {
        aoucCouponTabLayout.setIndicatorWidth(65);
        Intent intent = getIntent();
        // A missing type or selected tag becomes -1, missing counts become 0, and a missing
        // product id or price stays null; all are handed to both pages as they are.
        int cpType = intent.getIntExtra("sunpig_coupon_type", -1);
        int selectedTag = intent.getIntExtra("sunpig_coupon_selected_tag", -1);

        int couponNumCanUse = intent.getIntExtra("sunpig_coupon_num", 0);
        int couponNumNoUse = intent.getIntExtra("sunpig_coupon_un_num", 0);

        //产品id
        String proId = intent.getStringExtra("sunpig_coupon_product_id");
        String realPrice = intent.getStringExtra("sunpig_coupon_real_price");

        List<CharSequence> tags = new ArrayList<>();
        // Formats the counts into the string resources with the device locale; for example 3
        // usable coupons fills the usable-tab title pattern with 3.
        String canUseTitle = String.format(Locale.getDefault(), resString(R.string.order_pay_coupon_canuse), couponNumCanUse);
        String noUseTitle = String.format(Locale.getDefault(), resString(R.string.order_pay_coupon_nouse), couponNumNoUse);
        tags.add(canUseTitle);
        tags.add(noUseTitle);

        List<Fragment> fragments = new ArrayList<>();
        // Page order must match the tags order: index 0 pairs with the usable title and index 1
        // with the unusable title, which onTabSelected also relies on.
        fragments.add(FmUseCoupon.newInstance(0, cpType, selectedTag, proId, realPrice));
        fragments.add(FmUseCoupon.newInstance(1, cpType, selectedTag, proId, realPrice));

        //tab
        for (int i = 0; i < tags.size(); i++) {
            aoucCouponTabLayout.addTab(aoucCouponTabLayout.newTab().setText(tags.get(i)));
        }
        aoucCouponViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tags));
        // Links the tab bar to the pager once its adapter holds the same titles as the tabs added
        // above.
        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);
        aoucCouponTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_order_use_coupon;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back://返回
                GzJAnalysisHelper.eventCount(this,"优惠券_按钮_返回");
                finish();
                break;
            case R.id.layout_title_btn_right://不使用优惠券
                GzJAnalysisHelper.eventCount(this,"优惠券_按钮_不使用");
                // Result code 9001 with tag -1 and a null coupon signals that no coupon is used;
                // the cast selects the Parcelable overload of putExtra.
                setResult(9001,
                        (new Intent())
                                .putExtra("selected_coupon_tag", -1)
                                .putExtra("selected_coupon", (Parcelable) null));
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 and 1 match the usable and unusable pages added in initTabs.
        int position=tab.getPosition();
        if (position==0){
            GzJAnalysisHelper.eventCount(this,"优惠券_tab_可用");
        }else if(position==1){
            GzJAnalysisHelper.eventCount(this,"优惠券_tab_不可用");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
