/*
 * Shows body-measurement trends as four tabbed FmBodyDataTrend pages (weight, fat, muscle, BMI) in
 * a GzPageViewer linked to a TabLayout, under a title that names the selected type and a date.
 * init binds the views, computes the current year, sets the first title and then builds the tabs.
 * Tab selection and chart scroll callbacks both rewrite the title through toggleTitleUnfoldState.
 * Chart touch start and end turn pager scrolling off and back on, so a drag on a chart does not
 * switch pages. The fields titles and year are read by these callbacks, so init must fill them
 * before any callback fires.
 */
package cn.welviren.club.ui.data.body;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import cn.welviren.club.callback.IFmBodyDataTrendTouchListener;
import cn.welviren.club.fragment.data.body.FmBodyDataTrend;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 显示身体数据的变化趋势 Acitivity
 * 包含的 Fragment： {@link FmBodyDataTrend}
 */
public class BodyDataTrendActivity extends BaseActivityWrapper
        implements TabLayout.OnTabSelectedListener, IFmBodyDataTrendTouchListener {

    private static final String TAG = "BodyDataTrendActivity";

    @BindView(R.id.layout_title_btnLeft)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tvTitle)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btnRight)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aouc_coupon_tab_layout)
    TabLayout aoucCouponTabLayout;
    @BindView(R.id.aouc_coupon_view_pager)
    GzPageViewer aoucCouponViewPager;

    /**
     * Tab labels in page order; an index here equals a pager position, which lets onChartScroll
     * look up the type name of the visible page.
     */
    private List<CharSequence> titles;

    //当前年份
    private String year;

    @Override
    public int layoutResId() {
        return R.layout.activity_order_use_coupon;
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Titles, fragments and the type index passed to instance (0 to 3) are built in the same
        // order; changing the order of one without the others would pair a tab label with the
        // wrong chart type.
        titles = new ArrayList<>();
        List<Fragment> mFragmentList = new ArrayList<>();
        titles.add(resString(R.string.data_trend_type_weight));
        titles.add(resString(R.string.data_trend_type_fatty));
        titles.add(resString(R.string.data_trend_type_muscle));
        titles.add(resString(R.string.data_trend_type_bmi));

        FmBodyDataTrend wFragment = FmBodyDataTrend.instance(0, year);
        FmBodyDataTrend fFragment = FmBodyDataTrend.instance(1, year);
        FmBodyDataTrend mFragment = FmBodyDataTrend.instance(2, year);
        FmBodyDataTrend bFragment = FmBodyDataTrend.instance(3, year);
        // Each fragment reports chart touches and scrolls back to this activity, which implements
        // IFmBodyDataTrendTouchListener.
        wFragment.setChartTouchListener(this);
        fFragment.setChartTouchListener(this);
        mFragment.setChartTouchListener(this);
        bFragment.setChartTouchListener(this);
        mFragmentList.add(wFragment);
        mFragmentList.add(fFragment);
        mFragmentList.add(mFragment);
        mFragmentList.add(bFragment);

        // One tab is created per title, so there is one tab for each of the four pages.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = aoucCouponTabLayout.newTab();
            tab.setText(titles.get(i));
            aoucCouponTabLayout.addTab(tab);
        }

        // A limit of titles.size() - 1, which is 3 for four pages, puts every other page within
        // reach of any position, so no page is torn down when switching tabs.
        aoucCouponViewPager.setOffscreenPageLimit(titles.size() - 1);
        aoucCouponViewPager.setAdapter(new FmHomePagerAdapter(getSupportFragmentManager(), mFragmentList, titles));
        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);
        // Registered last, so onTabSelected rewrites the title on later tab changes.
        aoucCouponTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void init() {
        // Binding must come first, because every step below uses the annotated view fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        // The current year as a string; it is passed to every fragment and serves as the title
        // date until a chart scroll supplies a specific date.
        year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The first title uses the weight label because page 0, the weight chart, is shown first.
        toggleTitleUnfoldState(
                false,
                resString(R.string.data_trend_type_weight),
                year);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // Tab
        initTab();
    }

    /**
     * 切换 标题 文字
     *
     * @param eventCode 是否为折叠状态
     */
    private void toggleTitleUnfoldState(boolean eventCode, String typeName, String date) {
        //折叠状态
        int foldRes = R.mipmap.icon_body_data_fold;
        //展开状态
        int unfoldRes = R.mipmap.icon_body_data_unfold;
        // true selects the fold icon and false the unfold icon; every call in this class passes
        // false. setBounds is required because setCompoundDrawables draws with the drawable's own
        // bounds and does not use its intrinsic size.
        Drawable gzAsset = getResources().getDrawable(eventCode ? foldRes : unfoldRes);
        gzAsset.setBounds(0, 0, gzAsset.getMinimumWidth(), gzAsset.getMinimumHeight());
        layoutTitleTvTitle.setCompoundDrawablePadding(ViewUtils.dp2px(getResources(), 3.0f));
        layoutTitleTvTitle.setCompoundDrawables(null, null, gzAsset, null);

        // The data_trend_title format receives the type name and then the date, in that order.
        layoutTitleTvTitle.setText(
                String.format(Locale.getDefault(),
                        resString(R.string.data_trend_title),
                        typeName,
                        date));
    }


    @OnClick({R.id.layout_title_btnLeft, R.id.layout_title_btnRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btnLeft: //返回
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //切换 Tab 时，切换标题文字
        CharSequence tabText = tab.getText();
        // Null or empty tab text becomes "", so the format never gets a null. Switching tabs also
        // resets the title date to the year, dropping any date from an earlier chart scroll.
        toggleTitleUnfoldState(
                false,
                TextUtils.isEmpty(tabText) ? "" : tabText.toString(),
                year);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 图标滑动回调
     * - 切换 标题上显示的日期
     * @param date    日期
     * @param posX    点的序列
     */
    @Override
    public void onChartScroll(String date, int posX) {
        GzLog.e(TAG,"onChartScroll: chart滑动 回调日期\n"+date);
        // The callback carries only the date, so the type name is taken from titles at the pager's
        // current position; the date then replaces the year in the title.
        toggleTitleUnfoldState(false, titles.get(aoucCouponViewPager.getCurrentItem()).toString(), date);
    }

    /**
     * 图标触摸结束回调
     * - viewpager 支持切换
     */
    @Override
    public void onChartTouchEnd() {
        // Restores page swiping once the finger leaves the chart.
        aoucCouponViewPager.setScrollEnable(true);
    }

    /**
     * 图标触摸开始回调
     * - viewpager 禁止切换
     */
    @Override
    public void onChartTouchStart() {
        // Stops page swiping while a chart is being dragged, so a horizontal drag moves the chart
        // and not the pager.
        aoucCouponViewPager.setScrollEnable(false);
    }


}
