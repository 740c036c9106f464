/*
 * Shows a screen with two swipeable tabs, each an FmMineFavoLike page built with index 0 or 1
 * inside a LimitPagerView. init binds the views, sets up swipe-back, the status bar and the white
 * title bar, then builds the tabs. The tab titles list is given both to the tab layout and to the
 * pager adapter, so titles and fragments must stay the same length and in the same order.
 */
package cn.welviren.club.ui.moments.like;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomePagerAdapter;
import cn.welviren.club.fragment.moments.likes.FmMineFavoLike;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMomentsFavoLikeActivity extends BaseActivityWrapper
{
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammfl_tab_layout)
    TabLayout ammflTabLayout;
    @BindView(R.id.ammfl_pager_view)
    LimitPagerView ammflPagerView;

    /**
     * Entry i of titles labels entry i of frags. Adding a third page means adding to both lists
     * and adding one more tab below.
     */
    private void initTab()
    {
        ammflTabLayout.setIndicatorWidth(ViewUtils.homeTabNearMinWidth());
        List<CharSequence> titles = new ArrayList<>();
        titles.add("我的收藏");
        titles.add("我的赞");

        List<Fragment> frags = new ArrayList<>();
        frags.add(FmMineFavoLike.Companion.instance(0));
        frags.add(FmMineFavoLike.Companion.instance(1));

        // Create a tab, set its title, then add it to the tab layout
        TabLayout.Tab firstTab = ammflTabLayout.newTab();
        firstTab.setText(titles.get(0));
        ammflTabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = ammflTabLayout.newTab();
        secondTab.setText(titles.get(1));
        ammflTabLayout.addTab(secondTab);

        // The adapter is set before the tab layout is linked to the pager, so both already hold
        // two entries when they are joined.
        ammflPagerView.setAdapter(new FmHomePagerAdapter(getSupportFragmentManager(), frags, titles));
        ammflTabLayout.setupWithViewPager(ammflPagerView);
    }

    @Override
    public void init()
    {
        // This must run first: every @BindView field used below stays null until the views are
        // bound.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("收藏与点赞");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // Runs last because it uses ammflTabLayout and ammflPagerView, which are only filled by
        // the bind call above.
        initTab();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_my_moments_favo_like;
    }

    /**
     * The binding class routes back-button clicks here, and they simply close the screen.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }
}
