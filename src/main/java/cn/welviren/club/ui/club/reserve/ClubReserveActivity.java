/*
 * Hosts a two-tab booking screen, private coaching and group classes, over a LimitPagerView, and
 * records analytics for the back button and for each tab choice. init binds the views, styles the
 * title bar and sets the default title before initTab runs, so initTab can replace that title when
 * the caller asks for the group tab. Tab colours are kept by hand: the listener gives the selected
 * tab a theme background and turns an unselected one back to white.
 */
package cn.welviren.club.ui.club.reserve;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomePagerAdapter;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ClubReserveActivity extends BaseActivityWrapper implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.ac_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.ac_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.ac_context)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.acr_tab_layout)
    TabLayout acrTabLayout;
    @BindView(R.id.acr_pager_view)
    LimitPagerView acrPagerView;

    private void initTab() {
        acrTabLayout.setIndicatorWidth(60);
        List<Fragment> fragments = new ArrayList<>();
        // These labels serve as both the tab texts and the titles handed to the pager adapter, so
        // the two stay in the same order.
        List<CharSequence> items = new LinkedList<>();
        items.add("私教");
        items.add("团课");
        acrTabLayout.setTabTextColors(resColor(R.color.color_grey_500), Color.parseColor("#3F3C30"));

        TabLayout.Tab tab1 = acrTabLayout.newTab();
        tab1.setText(items.get(0));
        // Only the first tab starts with the selected background, matching the first page being
        // shown; the listener methods keep the colours in step after that.
        tab1.getView().setBackgroundColor(resColor(R.color.color_moment_user_index_theme));
        acrTabLayout.addTab(tab1);

        TabLayout.Tab tab2 = acrTabLayout.newTab();
        tab2.setText(items.get(1));
        acrTabLayout.addTab(tab2);

        acrPagerView.setAdapter(new FmHomePagerAdapter(getSupportFragmentManager(), fragments, items));
        acrTabLayout.setupWithViewPager(acrPagerView);
        acrTabLayout.addOnTabSelectedListener(this);

        // The extra picks the starting tab, and the -1 default leaves the pager on its first page.
        // For example, a value of 1 opens group classes, hides the tab bar so the user can't
        // switch tabs, and swaps in the group-class title.
        int indexType = getIntent().getIntExtra("sunpig.index_cur_item_reserve", -1);
        if (indexType > -1) {
            acrPagerView.setCurrentItem(indexType);
            if (indexType == 1) {
                acrTabLayout.setVisibility(View.GONE);
                layoutTitleTvTitle.setText("预约团操课");
            }
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_club_reserve;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        // setElevation exists only from API 21, so older devices skip the call and keep the title
        // bar's default look.
        if (Build.VERSION.SDK_INT >= 21) {
            layoutTitleRoot.setElevation(0f);
        }
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // Set before initTab runs, so the group-class title chosen there replaces this one.
        layoutTitleTvTitle.setText(resString(R.string.club_header_reserve));

        initTab();
    }

    @OnClick(R.id.ac_back)
    public void onClick() {
        GzJAnalysisHelper.eventCount(this, "预约_按钮_返回");
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.getView().setBackgroundColor(resColor(R.color.color_moment_user_index_theme));
        // Positions other than 0 and 1 record no event.
        switch (tab.getPosition()) {
            case 0:
                GzJAnalysisHelper.eventCount(this, "预约_tab_私教");
                break;
            case 1:
                GzJAnalysisHelper.eventCount(this, "预约_tab_团课");
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the white background, undoing the colour that onTabSelected applied.
        tab.getView().setBackgroundColor(resColor(R.color.color_white));

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
