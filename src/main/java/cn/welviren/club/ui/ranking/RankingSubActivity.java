/*
 * Ranking screen with a month-mode switch in the title bar above three swipeable ranking pages.
 * init binds the views and then builds the tabs. All three pages are instances of one fragment
 * type. The two radio buttons push a mode value of 1 or 2 into every page through
 * toggleFmRankingSubMonthMode. monthType records the last choice and starts at 1, which matches
 * the left button that init checks.
 */
package cn.welviren.club.ui.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomePagerAdapter;
import cn.welviren.club.fragment.ranking.FmRankingSub_kcal;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingSubActivity extends BaseActivityWrapper {

    @BindView(R.id.ars_title_btn_back)
    ImageView arsTitleBtnBack;
    @BindView(R.id.ars_title_rb_left)
    RadioButton arsTitleRbLeft;
    @BindView(R.id.ars_title_rb_right)
    RadioButton arsTitleRbRight;
    @BindView(R.id.ars_ranking_tab_layout)
    TabLayout arsRankingTabLayout;
    @BindView(R.id.ars_ranking_view_pager)
    LimitPagerView arsRankingViewPager;
    /**
     * Holds 1 after the left button is clicked and 2 after the right one. The start value of 1
     * agrees with the left button checked in init.
     */
    public int monthType = 1;

    /**
     * Filled only by initTab, so toggleFmRankingSubMonthMode must not run before init has built
     * the list.
     */
    private List<Fragment> fragments;

    @Override
    public int layoutResId() {
        return R.layout.activity_ranking_sub;
    }

    private void initTab() {
        arsRankingViewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        titles.add(resString(R.string.club_ranking_tab_1_kcal));
        titles.add(resString(R.string.club_ranking_tab_2_weight));
        titles.add(resString(R.string.club_ranking_tab_3_distance));

        // Titles and fragments are paired by list index through the adapter. The argument is not
        // the index: the weight tab's page gets 2 and the distance tab's page gets 1.
        fragments.add(FmRankingSub_kcal.instance(0));
        fragments.add(FmRankingSub_kcal.instance(2));
        fragments.add(FmRankingSub_kcal.instance(1));


        for (int i = 0; i < titles.size(); i++) {
            arsRankingTabLayout.addTab(arsRankingTabLayout.newTab().setText(titles.get(i)));
        }
        arsRankingTabLayout.setIndicatorWidth(60);
        FmHomePagerAdapter adapter = new FmHomePagerAdapter(getSupportFragmentManager(), fragments, titles);
        arsRankingViewPager.setAdapter(adapter);
        arsRankingTabLayout.setupWithViewPager(arsRankingViewPager);

    }

    /**
     * Maps true to mode 1 and false to mode 2, and sets it only on pages whose mode differs. A
     * second click on the already checked button therefore changes nothing. For example, clicking
     * right while the pages hold 1 sets all three to 2. The cast holds because initTab adds only
     * FmRankingSub_kcal instances.
     */
    private void toggleFmRankingSubMonthMode(boolean current){
        for (Fragment fragment1 : fragments) {
            FmRankingSub_kcal fm = (FmRankingSub_kcal) fragment1;
            if ((current ? 1 : 2) != fm.getRankingMonthMode()) {
                fm.setRankingMonthMode(current ? 1 : 2);
            }
        }
    }

    @Override
    public void init() {
        // Binding must come first: setChecked and initTab use the injected view fields, which stay
        // null until this call.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        arsTitleRbLeft.setChecked(true);
        initTab();
    }

    @OnClick({R.id.ars_title_btn_back, R.id.ars_title_rb_left, R.id.ars_title_rb_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ars_title_btn_back:
                finish();
                break;
            case R.id.ars_title_rb_left:
                monthType = 1;
                toggleFmRankingSubMonthMode(true);
                break;
            case R.id.ars_title_rb_right:
                monthType = 2;
                toggleFmRankingSubMonthMode(false);
                break;
        }
    }
}
