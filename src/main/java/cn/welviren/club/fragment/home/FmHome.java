/*
 * Hosts the home screen's two-tab pager: the first page is the nearby-store fragment, and the
 * second is one of two more-store fragments, picked by the saved user state. initFm binds the
 * views, builds the tabs and pager through initTab, registers this fragment as the listener of a
 * location-state broadcast receiver, and fills in the daily-share date. onDestroy removes that
 * receiver. The tab callbacks restyle each tab's custom view, while the public methods let the
 * host reload pages, rename the first tab, switch pages and pass on GPS state.
 */
package cn.welviren.club.fragment.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomePagerAdapter;
import cn.welviren.club.async.GzLocationChangedReceiver;
import cn.welviren.club.bean.data.ShareDataDailyBean;
import cn.welviren.club.callback.ILocationStateListener;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.home.city_list.MainCityListActivity;
import cn.welviren.club.ui.home.daily_share.SunpigDailyShareActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzNorDialog;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * describe :   tab项 - 首页
 */

public class FmHome extends BaseLazyFragment
        implements TabLayout.OnTabSelectedListener,
        ILocationStateListener {
    /**
     * Pages in pager order: index 0 is the nearby fragment and index 1 is the login-dependent more
     * fragment. titles holds the matching labels at the same indexes.
     */
    private List<Fragment> fragments;
    private List<CharSequence> titles;
    private static final String TAG = "FmHome";


    /**
     * Public flag read by setReload, which skips all work while it is true. Nothing in this class
     * sets it.
     */
    public boolean isSelectCity = false;

    @BindView(R.id.layout_fm_home_tab_layout)
    TabLayout layoutFmHomeTabLayout;
    @BindView(R.id.layout_fm_home_view_pager)
    LimitPagerView layoutFmHomeViewPager;
    @BindView(R.id.layout_fm_home_title_layout)
    FrameLayout layoutFmHomeTitleLayout;
    @BindView(R.id.layout_fm_home_tab_city_layout)
    TextView layoutFmHomeCity;
    @BindView(R.id.layout_fm_home_title_daily_share_tv_date)
    TextView layoutFmHomeTitleDailyShareTvDate;
    @BindView(R.id.layout_fm_home_title_root_daily_share)
    FrameLayout layoutFmHomeTitleRootDailyShare;

    /**
     * Stored by setIOnStartLocation and passed to homeNear only once, inside initTab. It must
     * therefore be set before the view is initialised if it is to reach the nearby page.
     */
    private FmHome_Near2nd.IOnStartLocation iOnStartLocation;
    private GzLocationChangedReceiver locationChangedReceiver;

    /**
     * All three are created in initTab, but only one of homeMoreLogin and homeMore is added to the
     * pager. Methods that use them work only after initTab has run.
     */
    private FmHome_Near2nd homeNear;
    private FmHome_More homeMoreLogin;
    private FmHome_More_Club homeMore;

    private void initTab() {
        // A userState of -1 counts as logged out. Any other value puts FmHome_More on the second
        // page; -1 puts FmHome_More_Club there.
        boolean isLogin = GzSpUtil.instance().userState() != -1;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        //最近门店
        homeNear = FmHome_Near2nd.instance();
        //更多门店
        homeMoreLogin = FmHome_More.instance();
        homeMore = FmHome_More_Club.instance();


        fragments.add(homeNear);

        if (isLogin) {
            fragments.add(homeMoreLogin);
        } else {
            fragments.add(homeMore);
        }
        // First title: with no store name, the formatted department name; with a store name but no
        // department, the formatted store name; with both, the fixed label 推荐.
        if (GzSpUtil.instance().storeName().isEmpty()) {
            titles.add(GzCharTool.formatStoreNameInitCenterLast(GzSpUtil.instance().departmentName()));
        } else {
            if (GzSpUtil.instance().departmentName().isEmpty()) {
                titles.add(GzCharTool.formatStoreNameInitCenterLast(GzSpUtil.instance().storeName()));
            } else {
                titles.add("推荐");
            }
        }
        // The city picker shows only when userState is -1, the same logged-out case that chooses
        // FmHome_More_Club.
        layoutFmHomeCity.setVisibility(GzSpUtil.instance().userState() == -1 ? View.VISIBLE : View.GONE);
        layoutFmHomeCity.setText(GzSpUtil.instance().userLocCity());
        titles.add(resString(R.string.home_club_more));

        TabLayout.Tab firstTab = layoutFmHomeTabLayout.newTab();
        firstTab.setText(titles.get(0));
        layoutFmHomeTabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = layoutFmHomeTabLayout.newTab();
        secondTab.setText(titles.get(1));
        layoutFmHomeTabLayout.addTab(secondTab);
        // Sets the indicator width to zero and its height to 4 dp, converted to pixels for this
        // screen's density.
        layoutFmHomeTabLayout.setIndicatorWidth(0);
        layoutFmHomeTabLayout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(getResources(), 4));
        layoutFmHomeViewPager.setAdapter(new FmHomePagerAdapter(getChildFragmentManager(), fragments, titles));


        // The tabs are read back with getTabAt after the pager is linked, so the custom views
        // below go on whichever tabs exist once the link is made.
        layoutFmHomeTabLayout.setupWithViewPager(layoutFmHomeViewPager);

        layoutFmHomeTabLayout.addOnTabSelectedListener(this);

        // Index 0 starts as the current page, so it gets the same look that onTabSelected applies,
        // and the other tab gets the unselected look.
        for (int i = 0; i < titles.size(); i++) {
            //设置Tab内容视图
            TabLayout.Tab tab = layoutFmHomeTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_tablayout_item);

            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
            LinearLayout llTvTab = tab.getCustomView().findViewById(R.id.ll_tv_tab);
            TextView lineLeft = tab.getCustomView().findViewById(R.id.tv_tab_line1);
            TextView lineRight = tab.getCustomView().findViewById(R.id.tv_tab_line2);

            tvTab.setText(titles.get(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                tvTab.setSingleLine();
                // At most 7 ems on one line with a middle ellipsis, so a long store name keeps
                // both its start and its end visible.
                tvTab.setMaxEms(7);
                tvTab.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tvTab.setTextColor(resColor(R.color.color_2d2d2d));
                llTvTab.setBackgroundResource(R.drawable.tab_layout_title_bg_right);
                lineLeft.setVisibility(View.VISIBLE);
                lineRight.setVisibility(View.GONE);
            } else {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(false);
                tvTab.setTextColor(resColor(R.color.color_grey_502));
                tvTab.setMinEms(5);
                llTvTab.setBackgroundResource(R.drawable.tab_layout_title_bg_left);
                lineLeft.setVisibility(View.GONE);
                lineRight.setVisibility(View.VISIBLE);
            }
        }

        if (homeNear != null) {
            homeNear.setOnStartLocation(iOnStartLocation);
        }

    }

    /**
     * Factory that attaches an empty argument bundle; the shown code reads no arguments from it.
     */
    public static FmHome instance() {
        FmHome fm = new FmHome();
        Bundle bundle = new Bundle();
        fm.setArguments(bundle);
        return fm;
    }


    /**
     * Shows a cancel/login dialog. The login button closes it and starts the one-key login only
     * when the context is a MainActivity; otherwise it only closes.
     */
    private void need2Login() {
        GzNorDialog.attach(context)
                .msg(R.string.data_expend_no_data_no_login)
                .btnCancel("取消", null)
                .btnOk("登录", (dialog, v) -> {
                    dialog.dismiss();
                    if (context instanceof MainActivity) {
                        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context
                        );
                    }
                })
                .play();
    }

    @Override
    protected void data() {
        GzLog.e(TAG, "data: 切换到 首页 页面可加载数据\n");
        // Paints a white status bar behind the title layout with a dark font each time this data
        // hook runs.
        StatusBarUtil.setColor$DarkFontInFragment(context, layoutFmHomeTitleLayout, getResources().getColor(R.color.color_white), true);
    }

    public void fmHomeMoreReload() {
        if (homeMore != null) {
            homeMore.setReload();
        }
    }

    /**
     * Returns null if the tab layout is unbound, the first tab is missing, or the tab has no view.
     * Otherwise it returns the text of the tab view's own text view, not the tv_tab inside the
     * custom layout.
     */
    public String getNearTabName() {
        if (null == layoutFmHomeTabLayout) {
            return null;
        }
        TabLayout.Tab tab = layoutFmHomeTabLayout.getTabAt(0);
        if (null == tab) {
            return null;
        }
        TabLayout.TabView tabView = tab.getView();
        if (null == tabView)
            return null;
        return tabView.getTextView().getText().toString();
    }

    @Override
    protected void initFm(View view) {
        ButterKnife.bind(this, view);
        initTab();

        locationChangedReceiver = new GzLocationChangedReceiver();
        locationChangedReceiver.addLocationChangedListener(this);
        // Listens only for this custom action string. The matching unregister is in onDestroy.
        context.registerReceiver(locationChangedReceiver, new IntentFilter("clubapp.action_location_state_changed"));

        //每日分享日期
        Calendar calendar = Calendar.getInstance();
        // Changing the time zone makes DAY_OF_MONTH be read in Shanghai time. For example, 23:30
        // UTC on the 5th is 07:30 on the 6th there, so the label shows 6.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The daily-share entry shows for logged-in states. For -1 it is INVISIBLE, so it still
        // keeps its space in the title bar.
        layoutFmHomeTitleRootDailyShare.setVisibility(GzSpUtil.instance().userState() != -1 ? View.VISIBLE : View.INVISIBLE);
        layoutFmHomeTitleDailyShareTvDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);

        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        LinearLayout llTvTab = tab.getCustomView().findViewById(R.id.ll_tv_tab);
        TextView lineLeft = tab.getCustomView().findViewById(R.id.tv_tab_line1);
        TextView lineRight = tab.getCustomView().findViewById(R.id.tv_tab_line2);

        tvTab.setTypeface(Typeface.DEFAULT_BOLD);
        tvTab.setTextColor(resColor(R.color.color_2d2d2d));

        // Both positions end with the left line shown and the right one hidden. Position 0 also
        // restores the one-line, 7-em, middle-ellipsis limits, and position 1 asks homeMore to
        // reload. Each records its own analytics event.
        int position = tab.getPosition();
        if (position == 0) {
            tvTab.setSingleLine();
            tvTab.setMaxEms(7);
            tvTab.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            GzJAnalysisHelper.eventCount(context, "首页_tab_门店");
            llTvTab.setBackgroundResource(R.drawable.tab_layout_title_bg_right);
            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.GONE);
        } else if (position == 1) {
            GzJAnalysisHelper.eventCount(context, "首页_tab_更多门店");
            llTvTab.setBackgroundResource(R.drawable.tab_layout_title_bg_left);
            homeMore.setReload();
            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Sets normal weight and grey text and swaps the divider lines. The background chosen at
        // selection time is left as it is.
        tab.getCustomView().findViewById(R.id.tv_tab).setSelected(false);

        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        TextView lineLeft = tab.getCustomView().findViewById(R.id.tv_tab_line1);
        TextView lineRight = tab.getCustomView().findViewById(R.id.tv_tab_line2);

        tvTab.setTypeface(Typeface.DEFAULT);
        tvTab.setTextColor(resColor(R.color.color_grey_502));
        lineLeft.setVisibility(View.GONE);
        lineRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when context is null. The receiver was registered on this same context in
        // initFm.
        if (context != null)
            context.unregisterReceiver(locationChangedReceiver);
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_home;
    }

    @Override
    public void onGpsState(boolean isOpen) {
        // Passes the GPS on/off state to the nearby page, if it has been created.
        if (homeNear != null)
            homeNear.reloadGpsOpenData(isOpen);
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 首页 页面已隐藏\n");
    }

    @OnClick({R.id.layout_fm_home_tab_city_layout, R.id.layout_fm_home_title_root_daily_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fm_home_tab_city_layout://城市选择
                // Opens the city list with an empty city extra and request code 10089.
                startActivityForResult(new Intent(getActivity(), MainCityListActivity.class).putExtra("city", ""), 10089);
                break;
            case R.id.layout_fm_home_title_root_daily_share://每日分享
                // The daily-share screen gets a newly constructed ShareDataDailyBean wrapped in a
                // bundle, along with data type 0.
                Bundle bundle = new Bundle();
                ShareDataDailyBean data = new ShareDataDailyBean();
                bundle.putParcelable("daily_share_data", data);
                context.startActivity(
                        new Intent(context, SunpigDailyShareActivity.class)
                                .putExtra("daily_share_data_type", 0)
                                .putExtra("base_user_data_detail_bundle", bundle)
                );
                break;
        }
    }

    public void setStoreName() {
    }

    /**
     * Needs initTab to have run, because the first tab's custom view is used without null checks.
     * Only the text after the last middle dot is kept: "A·B·C" gives lastIndexOf 3 and substring
     * from 4, so the result is "C". An empty name shows 推荐.
     */
    public void setNearTabName() {
        TabLayout.Tab tab = layoutFmHomeTabLayout.getTabAt(0);
        TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        String storeName = GzSpUtil.instance().storeName();
        if (storeName.lastIndexOf("·") > -1) {
            storeName = storeName.substring(storeName.lastIndexOf("·") + 1, storeName.length());
        }
        tvTab.setText(storeName.equals("") ? "推荐" : storeName);
        GzLog.e(TAG, "setNearTabName: 设置门店名称设置门店名称---\n" + tvTab.getText());
    }

    /**
     * Does nothing while isSelectCity is true. The city label is refreshed only when it is
     * visible, that is, in the logged-out state.
     */
    public void setReload() {
        if (isSelectCity)
            return;
        if (layoutFmHomeCity != null && layoutFmHomeCity.getVisibility() == View.VISIBLE)
            layoutFmHomeCity.setText(GzSpUtil.instance().userLocCity());
        if (homeNear != null)
            homeNear.setReload();
    }

    /**
     * 定位成功后 (FmHome_Near 回调) 刷新城市名
     */
    public void onLocationUpdated() {
        // Same visibility rule as setReload, so a hidden city label is never rewritten.
        if (layoutFmHomeCity != null && layoutFmHomeCity.getVisibility() == View.VISIBLE)
            layoutFmHomeCity.setText(GzSpUtil.instance().userLocCity());
    }

    public void setReloadClub() {
        if (homeMore != null)
            homeMore.setReload();
    }

    public void setIOnStartLocation(FmHome_Near2nd.IOnStartLocation onStartLocation) {
        this.iOnStartLocation = onStartLocation;
    }

    /**
     * No null check, so this must not be called before initTab has created homeNear.
     */
    public void showNotMemberLayout(boolean isShow) {
        homeNear.showNotMemberLayout(isShow);
    }

    public void toggleFmClubNear() {
        // Moves the pager only when it is bound and not already on the target page, which avoids a
        // redundant setCurrentItem.
        if (layoutFmHomeViewPager != null) {
            if (layoutFmHomeViewPager.getCurrentItem() != 0) {
                layoutFmHomeViewPager.setCurrentItem(0);
            }
        }
    }

    public void toggleFmClubMore() {
        if (layoutFmHomeViewPager != null) {
            if (layoutFmHomeViewPager.getCurrentItem() != 1) {
                layoutFmHomeViewPager.setCurrentItem(1);
            }
        }
    }
}
