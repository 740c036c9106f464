/*
 * Shows the user's orders in three swipeable tabs, for all, paid and unpaid orders, each backed by
 * an FmOrder_All page built with a status code. init binds the views and sets up the title bar,
 * then calls initTabs. initTabs builds matching title and fragment lists, hands them to a
 * FragmentTabAdapter on the pager and links the tab strip to it. The activity also listens for tab
 * selection to send one analytics event per tab, and the back button closes the screen.
 */
package cn.welviren.club.ui.my.order;

import androidx.fragment.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.self.order.FmOrder_All;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivityWrapper implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.amo_pager_view)
    LimitPagerView amoPagerView;
    @BindView(R.id.amo_tab_layout)
    TabLayout amoTabLayout;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @Override
    public int layoutResId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void init() {
        // Views must be bound first, because every later line in init and initTabs touches a bound
        // field.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText(resString(R.string.self_my_order));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        initTabs();
    }

    private void initTabs() {
        // A zero indicator height hides the underline, so the selected tab is marked by text color
        // alone: grey when unselected, theme color when selected.
        amoTabLayout.setSelectedTabIndicatorHeight(0);
        amoTabLayout.setTabTextColors(getResources().getColor(R.color.color_grey_500), getResources().getColor(R.color.color_main_theme));

        // The two lists are paired by index: title i labels fragment i, so a new tab needs an
        // entry in both lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        titles.add(resString(R.string.self_order_all));
        titles.add(resString(R.string.self_order_payed));
        titles.add(resString(R.string.self_order_notpay));

        // 3: 全部, 1: 已支付, 0: 未支付
        fragments.add(FmOrder_All.newInstance(3));
        fragments.add(FmOrder_All.newInstance(1));
        fragments.add(FmOrder_All.newInstance(0));

        for (int i = 0; i < titles.size(); i++) {
            amoTabLayout.addTab(amoTabLayout.newTab().setText(titles.get(i)));
        }

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        amoPagerView.setAdapter(adapter);
        amoTabLayout.setupWithViewPager(amoPagerView);
        // With three titles the limit is 2, which keeps every page alive while switching tabs
        // instead of rebuilding it.
        amoPagerView.setOffscreenPageLimit(titles.size() - 1);

        // The positions checked in onTabSelected follow the order in which the titles were added
        // above.
        amoTabLayout.addOnTabSelectedListener(this);
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0, 1 and 2 match the all, paid and unpaid tabs; any other position sends no
        // event.
        switch (tab.getPosition()) {
            case 0:
                GzJAnalysisHelper.eventCount(this, "我的订单_tab_全部");
                break;
            case 1:
                GzJAnalysisHelper.eventCount(this, "我的订单_tab_已支付");
                break;
            case 2:
                GzJAnalysisHelper.eventCount(this, "我的订单_tab_未支付");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
