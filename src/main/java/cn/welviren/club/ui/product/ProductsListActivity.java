/*
 * Shows a store's products in five tabs, each a FmProductsList fragment built with the store id
 * and a product type (0, 2, 3, 5 or 12). init reads the store id, title and product type from the
 * launching Intent, builds the tabs, and then selects the tab whose product type matches. Type 12
 * opens the last tab with the tab bar hidden and swiping disabled. Tab selections are reported as
 * analytics events.
 */
package cn.welviren.club.ui.product;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FragmentTabAdapter;
import cn.welviren.club.fragment.buy.v.FmProductsList;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ProductsListActivity extends BaseActivityWrapper implements im.unicolas.trollbadgeview.tablayout.TabLayout.OnTabSelectedListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.apl_tab_layout)
    TabLayout aplTabLayout;
    @BindView(R.id.apl_view_pager)
    GzPageViewer aplViewPager;

    /**
     * Must be set before setupTabs runs, because each fragment is created with it.
     */
    private String storeId;

    @Override
    public int layoutResId() {
        return R.layout.activity_products_list;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleBtnBack.setOnClickListener(v -> onBackClick(v));
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        Intent intent = getIntent();
        storeId = intent.getStringExtra("sunpig_club_storeid");
        String title = intent.getStringExtra("sunpig_club_name");
        // A missing extra defaults to 0, which opens the first tab.
        int productType = intent.getIntExtra("sunpig_product_type", 0);
        layoutTitleTvTitle.setText(title);

        setupTabs();

        // Type 12 locks the pager, so the user stays on that one list.
        if (productType == 12) {
            aplViewPager.setScrollEnable(false);
            aplTabLayout.setVisibility(View.GONE);
        }

        int pageIndex;//页码
        // product type -> tab index
        switch (productType) {
            case 2:
                pageIndex = 1;
                break;
            case 3:
                pageIndex = 2;
                break;
            case 5:
                pageIndex = 3;
                break;
            case 12:
                pageIndex = 4;
                break;
            default:
                pageIndex = 0;
                break;
        }
        aplViewPager.setCurrentItem(pageIndex);
    }

    private void onBackClick(View v) {
        finish();
    }


    private void setupTabs() {
        // A zero-height indicator hides the underline, so only the text color marks the selected
        // tab.
        aplTabLayout.setSelectedTabIndicatorHeight(0);
        aplTabLayout.setTabTextColors(getResources().getColor(R.color.color_grey_500), getResources().getColor(R.color.color_main_theme_dark));

        List<Fragment> fragmentList = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();

        // Titles and fragments are added in parallel, so index i of each list describes the same
        // tab; any new tab must be added to both at the same position.
        titles.add(resString(R.string.club_detail_type_huiji));
        titles.add(resString(R.string.club_detail_type_coach));
        titles.add(resString(R.string.club_detail_type_shower));
        titles.add(resString(R.string.club_detail_type_locker));
        titles.add("手环");

        fragmentList.add(FmProductsList.newInstance(0, storeId));
        fragmentList.add(FmProductsList.newInstance(2, storeId));
        fragmentList.add(FmProductsList.newInstance(3, storeId));
        fragmentList.add(FmProductsList.newInstance(5, storeId));
        fragmentList.add(FmProductsList.newInstance(12, storeId));

        for (int i = 0; i < titles.size(); i++) {
            aplTabLayout.addTab(aplTabLayout.newTab().setText(titles.get(i)));
        }

        aplViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titles));
        aplTabLayout.setupWithViewPager(aplViewPager);
        // With five tabs the limit is 4, so every fragment stays alive while the user swipes
        // between them.
        aplViewPager.setOffscreenPageLimit(titles.size() - 1);

        aplTabLayout.addOnTabSelectedListener(this);
    }


    /**
     * 显示“会籍”列表
     */
    public void showFirstTab() {
        aplViewPager.setCurrentItem(0);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Maps the selected position to a fixed analytics event name.
        switch (tab.getPosition()) {
            case 0:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_会籍");
                break;
            case 1:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_私教");
                break;
            case 2:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_团课");
                break;
            case 3:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_淋浴");
                break;
            case 4:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_出租柜");
                break;
            case 5:
                GzJAnalysisHelper.eventCount(this, "购买list_tab_团课卡");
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
