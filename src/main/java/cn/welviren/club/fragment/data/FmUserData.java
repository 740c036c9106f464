/*
 * Builds a two-tab screen whose pages are FmUserData_Expend and FmUserData_Body, shown in a
 * LimitPagerView through FmHomePagerAdapter. initFm binds the views and hides the share button.
 * data() is the base class's loading hook: it recolours the status bar on every call, but builds
 * the tabs only on its first run, guarded by the loaded flag. setReload lets a caller ask both
 * child pages to reload, and it skips any page not yet created.
 */
package cn.welviren.club.fragment.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomePagerAdapter;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.data.GzShareActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介： [数据] 首页
 */
public class FmUserData extends BaseLazyFragment {

    private static final String TAG = "FmUserData";

    @BindView(R.id.layout_fm_user_data_title_layout)
    FrameLayout layoutFmUserDataTitleLayout;
    @BindView(R.id.layout_fm_user_data_title_btn_share)
    ImageView layoutFmUserDataTitleBtnShare;
    @BindView(R.id.layout_fm_user_data_tab_layout)
    TabLayout layoutFmUserDataTabLayout;
    @BindView(R.id.layout_fm_user_data_view_pager)
    LimitPagerView layoutFmUserDataViewPager;

    /**
     * fragments and titles are filled in the same order, so index 0 is the expend page and index 1
     * the body page. The adapter and the tab texts both read them by that index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();
    private FmUserData_Expend fmUserDataExpend;
    private FmUserData_Body fmUserDataBody;
    private boolean loaded = false;

    /**
     * Must run after ButterKnife.bind, since it uses the bound tab layout and pager. A second call
     * would append another pair of pages and titles to these lists.
     */
    private void initTab() {
        fmUserDataExpend = FmUserData_Expend.instance();
        // true is passed as isFmhome with no dates, so the body page loads the current day's data
        // and shows its history button.
        fmUserDataBody = FmUserData_Body.instance(true);

        fragments.add(fmUserDataExpend);
        fragments.add(fmUserDataBody);

        titles.add(resString(R.string.data_main_title_expend));
        titles.add(resString(R.string.data_main_title_body));

        TabLayout.Tab expendTab = layoutFmUserDataTabLayout.newTab();
        expendTab.setText(titles.get(0));
        layoutFmUserDataTabLayout.addTab(expendTab);
        TabLayout.Tab bodyTab = layoutFmUserDataTabLayout.newTab();
        bodyTab.setText(titles.get(1));
        layoutFmUserDataTabLayout.addTab(bodyTab);

        layoutFmUserDataTabLayout.setIndicatorWidth(ViewUtils.homeTabNearMinWidth());
        layoutFmUserDataTabLayout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(getResources(), 2.5f));

        // The adapter gets the child fragment manager, so the pages belong to this fragment.
        // setupWithViewPager then links tab selection and paging.
        layoutFmUserDataViewPager.setAdapter(new FmHomePagerAdapter(getChildFragmentManager(), fragments, titles));
        layoutFmUserDataTabLayout.setupWithViewPager(layoutFmUserDataViewPager);
    }

    public static FmUserData instance() {
        Bundle args = new Bundle();
        FmUserData fragment = new FmUserData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_user_data;
    }

    @Override
    protected void initFm(View rootView) {
        // Stores "0" through localSignin every time the view is initialised, before the views are
        // bound.
        GzSpUtil.instance().localSignin("0");
        ButterKnife.bind(this, rootView);
        layoutFmUserDataTitleBtnShare.setVisibility(View.GONE);
    }

    @Override
    protected void data() {
        GzLog.e(TAG, "data: 切换到 数据 页面可加载数据\n");

        StatusBarUtil.setColor$DarkFontInFragment(context,
                layoutFmUserDataTitleLayout,
                getResources().getColor(R.color.color_white),
                true);

        // loaded keeps the tab setup to a single run when data() is called more than once.
        if (!loaded) {
            initTab();
            loaded = true;
        }
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 数据 页面已隐藏\n");
    }

    @OnClick({
            R.id.layout_fm_user_data_title_btn_share
    })
    public void onClick(View view) {
        if(view.getId() == R.id.layout_fm_user_data_title_btn_share){
            startActivity(new Intent(context, GzShareActivity.class));
        }
    }

    /**
     * 刷新子页面数据
     */
    public void setReload() {
        // Each child is null-checked because the fields are set only once initTab has run; before
        // the first data() call this method does nothing.
        if (fmUserDataBody != null) {
            fmUserDataBody.manualLoad();
        }
        if (fmUserDataExpend != null) {
            fmUserDataExpend.manualLoad();
        }
    }
}
