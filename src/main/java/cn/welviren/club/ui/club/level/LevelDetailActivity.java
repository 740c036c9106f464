/*
 * Sets up a two-page detail screen with a white title bar and a tab strip linked to a paging view.
 * init binds the views, applies GzSlidr and the status-bar style, sets the title and then calls
 * setupTabs. setupTabs reads two intent extras. It builds two FmLevelDetail pages that both
 * receive the same name extra, hands them to FragmentTabAdapter, and opens the page whose index
 * was passed in.
 */
package cn.welviren.club.ui.club.level;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.club.level.FmLevelDetail;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LevelDetailActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.ald_tab_layout)
    TabLayout aldTabLayout;
    @BindView(R.id.ald_pager_view)
    LimitPagerView aldPagerView;

    @Override
    public int layoutResId() {
        return R.layout.activity_level_detail;
    }

    @Override
    public void init() {
        // Must run before any bound field is touched; until then every view field below is still
        // null.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.club_level_detail_title));
        setupTabs();
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onClick() {
        finish();
    }

    private void setupTabs() {
        Intent intent = getIntent();
        // A missing extra gives 0, which opens the first tab.
        int pageIndex = intent.getIntExtra("level_detail_type", 0);
        // Is null when the extra is absent; the null is passed unchanged to both fragments.
        String workout = intent.getStringExtra("level_detail_name");

        aldTabLayout.setIndicatorWidth(60);
        List<Fragment> tabFragments = new ArrayList<>();
        List<CharSequence> tabTitles = new ArrayList<>();

        tabTitles.add(resString(R.string.club_header_level_workout));
        tabTitles.add(resString(R.string.club_header_level_store_exp));

        // The adapter pairs fragments and titles by list index, so this order must match the title
        // order above: the first tab gets 1 and the second gets 0.
        tabFragments.add(FmLevelDetail.newInstance(1, workout));
        tabFragments.add(FmLevelDetail.newInstance(0, workout));

        for (int i = 0; i < tabTitles.size(); i++) {
            aldTabLayout.addTab(aldTabLayout.newTab().setText(tabTitles.get(i)));
        }

        aldPagerView.setAdapter(new FragmentTabAdapter(
                getSupportFragmentManager(),
                tabFragments,
                tabTitles
        ));

        aldTabLayout.setupWithViewPager(aldPagerView);
        // Runs only after the adapter is set and the tabs are linked, so the chosen page is shown
        // in the pager and selected in the tab strip together.
        aldPagerView.setCurrentItem(pageIndex);
    }
}
