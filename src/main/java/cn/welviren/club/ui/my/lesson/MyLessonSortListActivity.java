/*
 * Shows four lesson-list pages behind a tab bar and view pager, one FmLessonSortList per sort
 * type. init binds the views, styles the title bar and then calls initTab, which fills the
 * fragment list that onActivityResult later reaches by index. The starting page comes from an
 * intent extra. Both the title back button and the hardware back key finish the activity.
 */
package cn.welviren.club.ui.my.lesson;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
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
import cn.welviren.club.fragment.self.lesson.FmLessonSortList;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLessonSortListActivity
        extends BaseActivityWrapper
{

    @BindView(R.id.layout_title_btn_back)
    ImageView          layoutTitleBtnBack;     //返回
    @BindView(R.id.layout_title_tv_title)
    TextView           layoutTitleTvTitle;     //标题
    @BindView(R.id.layout_title_btn_right)
    TextView           layoutTitleBtnRight;    //右侧按钮
    @BindView(R.id.layout_title_root)
    FrameLayout        layoutTitleRoot;        //标题栏

    @BindView(R.id.aouc_couponTabLayout)
    TabLayout    aoucCouponTabLayout;
    @BindView(R.id.aouc_couponViewPager)
    GzPageViewer aoucCouponViewPager;

    /**
     * Filled by initTab in title order, so index i holds the page built with
     * FmLessonSortList.instance(i); stays null until init has run.
     */
    private List<Fragment>             fragments;

    @Override
    public int layoutResId()
    {
        return R.layout.activity_order_use_coupon;
    }

    /**
     * 初始化标签数据
     */
    private void initTab() {
        List<CharSequence> tabTitles = new ArrayList<CharSequence>();
        fragments = new ArrayList<Fragment>();

        tabTitles.add("待确认");
        tabTitles.add(resString(R.string.self_mylesson_need_2class));
        tabTitles.add(resString(R.string.self_mylesson_need_comment));
        tabTitles.add(resString(R.string.self_mylesson_already_comment));

        // Title order fixes the mapping: each index 0 to 3 is passed to FmLessonSortList.instance
        // and is also that page's tab and pager position.
        for (int i = 0; i < tabTitles.size(); i++)
        {
            //每个标签对应一个列表页，并添加标签
            fragments.add(FmLessonSortList.instance(i));
            TabLayout.Tab tab = aoucCouponTabLayout.newTab();
            tab.setText(tabTitles.get(i));
            aoucCouponTabLayout.addTab(tab);
        }
        aoucCouponTabLayout.setIndicatorWidth(45);
        aoucCouponTabLayout.setSelectedTabIndicatorColor(resColor(R.color.color_main_theme));
        aoucCouponTabLayout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(getResources(), 2));
        aoucCouponTabLayout.setTabTextColors(resColor(R.color.color_grey_500), Color.parseColor("#2E2D2D"));
        // With four titles the limit is 3, so none of the four pages is torn down when the user
        // swipes away from it.
        aoucCouponViewPager.setOffscreenPageLimit(tabTitles.size() - 1);

        FmHomePagerAdapter pagerAdapter = new FmHomePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        aoucCouponViewPager.setAdapter(pagerAdapter);
        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);


        //跳转时传入的初始标签页
        int lessonSortType=getIntent().getIntExtra("sunpig_my_lesson_sort_mode",0);

        aoucCouponViewPager.setCurrentItem(lessonSortType);
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // setElevation exists only from API 21, hence the version check before flattening the
        // title bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            layoutTitleRoot.setElevation(0);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_my_lesson));

        // initTab must run after ButterKnife.bind, since it uses the bound tab layout and pager.
        initTab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair triggers a refresh. The activity then sets its own
        // result code and reloads the pages at index 1 and 2, the second and third tabs.
        if (requestCode == 4000
                && resultCode == 4001) {
            setResult(1003);
            // The check covers a result arriving while initTab has not yet filled the list.
            if (fragments != null && !fragments.isEmpty()) {
                ((FmLessonSortList) fragments.get(1)).reload();
                ((FmLessonSortList) fragments.get(2)).reload();
            }
        }

    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View btnview)
    {
        switch (btnview.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // The right title button is bound but has no action.
            case R.id.layout_title_btn_right:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        // Keys other than back are reported as unhandled without calling the superclass.
        return false;
    }

}
