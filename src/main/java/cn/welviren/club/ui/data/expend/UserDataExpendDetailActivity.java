/*
 * Shows a day-by-day consumption history for one of four exercise categories, chosen by an intent
 * extra. A bar chart of days sits on top, a summary header for the selected day sits below it, and
 * that day's records fill a list at the bottom. Pull-to-refresh and chart selection both reach
 * fetchPage, which asks the presenter for one page; the presenter answers through onDataLoaded or
 * onLoadFailed. Loaded days pile up in beanList and in the chart. Selecting a bar maps its
 * position back to a day and hands it to showHeader, which refills resultList, the list the
 * adapter draws from.
 */
package cn.welviren.club.ui.data.expend;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.ExpendUserDataDetailAdapter;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.ExpendUserDataDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.bar_chart.BarChartItem;
import cn.welviren.club.widget.bar_chart.BarChartSelectedListener;
import cn.welviren.club.widget.bar_chart.RoundBarChart;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own refresh listener, presenter callback and chart selection listener, so all three
 * event sources land on this one instance.
 */
public class UserDataExpendDetailActivity extends BaseActivityWrapper implements
        SwipeRefreshLayout.OnRefreshListener,
        ExpendDataCallback,
        BarChartSelectedListener {

    /**
     * Created and attached in init; every fetch goes through it, and its answers come back through
     * the ExpendDataCallback methods.
     */
    private ExpendDataPresenter presenter;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.auded_head_tv_date)
    TextView audedHeadTvDate;
    @BindView(R.id.auded_head_tv_detail_data)
    TextView audedHeadTvDetailData;
    @BindView(R.id.auded_head_tv_time_length)
    TextView audedHeadTvTimeLength;
    @BindView(R.id.auded_bar_chart)
    RoundBarChart audedBarChart;
    @BindView(R.id.auded_bottom_recycler_list)
    GzRefreshLayout audedBottomRecyclerList;
    @BindView(R.id.aedd_refresh_layout)
    SwipeRefreshLayout aeddRefreshLayout;

    /**
     * These are compile-time constants, so they can serve as case labels in the switch statements
     * below as well as in the ternaries.
     */
    final int modeDefault = 0;
    final int modeGroupClass = 1;
    final int modeCoachClass = 2;
    final int modeNoOxygen = 3;
    final int modeOxygen = 4;
    private int expendMode;//0 - default ;1 - group class;2 - coach class;3 - noYX;4 - YX

    @Override
    public void init() {
        // Must run first: every @BindView field stays null until binding, and initViews touches
        // them right away.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        presenter = new ExpendDataPresenter();
        // Attached before any fetch, so the presenter has a callback when results come back.
        presenter.attach(this);

        // Falls back to 0 when the extra is absent. It is read before initViews because the title,
        // item binding, chart values and fetch method all branch on it.
        expendMode = getIntent().getIntExtra("sunpig_data_expend_mode", 0);
        initViews();
    }

    /**
     * Assigned in initViews; showHeader calls notifyDataSetChanged on it, so it must exist before
     * the first showHeader call.
     */
    private UnicoRecyAdapter<ExpendUserDataDetailBean.ResultListBean> adapter;

    private void initViews() {
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        // Mode 0 and any unknown value leave the title as the layout sets it.
        switch (expendMode) {
            case modeGroupClass:
                layoutTitleTvTitle.setText("团操课消耗");
                break;
            case modeCoachClass:
                layoutTitleTvTitle.setText("私教课消耗");
                break;
            case modeNoOxygen:
                layoutTitleTvTitle.setText("无氧运动");
                break;
            case modeOxygen:
                layoutTitleTvTitle.setText("有氧运动");
                break;
            default:
                break;
        }
        audedBottomRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        audedBottomRecyclerList.setNestedScrollingEnabled(false);
        audedBottomRecyclerList.setFocusable(false);
        // The outer SwipeRefreshLayout handles refreshing, so the inner list's own pull gesture is
        // turned off.
        audedBottomRecyclerList.setPullRefreshEnabled(false);

        //图表滑动监听
        audedBarChart.setOnSelectedListener(this);
        //页面数据区刷新监听
        aeddRefreshLayout.setOnRefreshListener(this);

        // The adapter receives the resultList field itself, so showHeader updates the list by
        // clearing and refilling that same object. The field initializer has already run, so the
        // list is non-null here.
        adapter = new UnicoRecyAdapter<ExpendUserDataDetailBean.ResultListBean>(
                this,
                resultList,
                R.layout.item_expend_user_data_detail) {
            @Override
            protected void onItemClick(View v, ExpendUserDataDetailBean.ResultListBean data, int position) {
                // Only no-oxygen items open a detail screen. It receives the apparatus name, the
                // device number and currentDate, which is the day last shown by showHeader; other
                // modes ignore taps.
                switch (expendMode) {
                    case modeNoOxygen:
                        startActivity(new Intent(context, UserDataExpendNoyxInDetailActivity.class)
                                .putExtra("data_expend_noyx_detail_title", data.getApparatusName())
                                .putExtra("data_expend_noyx_detail_deviceno", data.getDeviceNo())
                                .putExtra("data_expend_noyx_detail_date", currentDate)
                        );
                        break;
                }
            }

            @Override
            public void bindItem(UnicoViewsHolder holder, ExpendUserDataDetailBean.ResultListBean item, int position) {
                TextView unicoHeadTvTitle = (TextView) holder.getView(R.id.item_expend_user_data_tv_name);
                TextView unicoTvTitle = (TextView) holder.getView(R.id.item_expend_user_data_tv_time);
                //无氧运动条目底部留出间距
                if (expendMode == modeNoOxygen) {
                    // The cast assumes the item root's layout params are MarginLayoutParams.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    mlp.bottomMargin = ViewUtils.dp2px(getResources(), 1);
                    holder.itemView.setLayoutParams(mlp);
                }
                // Oxygen mode shows a fixed label. No-oxygen mode shows the apparatus name with
                // its group count, so name X with count 4 gives "X(4组)". Every other mode shows
                // the item name.
                unicoHeadTvTitle.setText(
                        expendMode == modeOxygen
                                ? "有氧器械"
                                : (expendMode == modeNoOxygen
                                ? String.format(Locale.CHINESE, "%s(%d组)", item.getApparatusName(), item.getTotalCount())
                                : item.getName()
                        )
                );
                //无氧运动显示总公斤数
                if (expendMode == modeNoOxygen) {
                    unicoTvTitle.setTextColor(resColor(R.color.color_main_theme));
                    unicoTvTitle.setTextSize(13);
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_more);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    unicoTvTitle.setCompoundDrawables(null, null, rightDrawable, null);
                    // A total of 120 renders as "120kg" beside the arrow drawable set just above.
                    unicoTvTitle.setText(String.format(Locale.CHINESE, "%dkg", item.getTotalKgCount()));
                } else {
                    unicoTvTitle.setText(item.getTime());
                }

                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_expend_user_data_recycler);
                // In no-oxygen mode the nested grid is hidden and only the item's header row
                // shows.
                if (expendMode == modeNoOxygen) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);
                    // Six columns let span 2 give three cells per row and span 3 give two. In
                    // oxygen mode, positions 0 and 1 share the first row and later cells run three
                    // per row.
                    GridLayoutManager glm = new GridLayoutManager(context, 6);
                    glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            //有氧前两项各占半行, 无氧前三项之后每项占满一行, 其余每行三项
                            return expendMode != modeNoOxygen ? (expendMode == modeOxygen ? (position == 0 || position == 1 ? 3 : 2) : 2) : (position > 2 ? 6 : 2);
                        }
                    });
                    recyclerView.setLayoutManager(glm);

                    List<ExpendUserDataDetailBean.ResultListBean.ListBean> list = item.getList();
                    // Each bind builds a fresh inner adapter and fills the list from getDataList
                    // before setAdapter. List.set only overwrites existing slots, so that list
                    // must already hold at least five entries in oxygen mode and three otherwise.
                    ExpendUserDataDetailAdapter adapter = new ExpendUserDataDetailAdapter(
                            context,
                            expendMode);
                    List<String> data = adapter.getDataList();
                    if (expendMode == modeOxygen) {
                        data.set(0, String.format(Locale.getDefault(), "%s\n里程: 公里", item.getTotalDistance()));
                        // The time length is a string of seconds. An empty or null value counts as
                        // 0, but a non-numeric value makes Long.parseLong throw.
                        data.set(1, String.format(Locale.getDefault(), "%s\n运动时长", GzCharTool.formatSeconds2HHmmss(TextUtils.isEmpty(item.getTimeLength()) ? 0 : Long.parseLong(item.getTimeLength()))));
                        data.set(2, String.format(Locale.getDefault(), "%s\n消耗: 大卡", item.getCalorie()));
                        data.set(3, String.format(Locale.getDefault(), "%s\n平均配速", item.getAverageVelocity()));
                        data.set(4, String.format(Locale.getDefault(), "%s\n平均时速", item.getAverageSpeed()));
                    } else {
                        if (expendMode == modeNoOxygen) {
                            data.set(0, String.format(Locale.getDefault(), "%s\n运动时长", GzCharTool.formatSeconds2HHmmss(TextUtils.isEmpty(item.getTimeLength()) ? 0 : Long.parseLong(item.getTimeLength()))));
                            data.set(1, String.format(Locale.getDefault(), "%s\n消耗: 大卡", item.getCalorie()));
                            data.set(2, String.format(Locale.getDefault(), "%s\n重量: 公斤", item.getTotalWeight()));
                            if (list != null && !list.isEmpty()) {
                                for (ExpendUserDataDetailBean.ResultListBean.ListBean listBean : list) {
                                    data.add(String.format(Locale.getDefault(), "%s公斤\n%s次", listBean.getKgCount(), listBean.getKgCountNum()));
                                }
                            }
                        } else {
                            data.set(0, String.format(Locale.getDefault(), "%s\n运动时长", GzCharTool.formatSeconds2HHmmss(TextUtils.isEmpty(item.getTimeLength()) ? 0 : Long.parseLong(item.getTimeLength()))));
                            data.set(1, String.format(Locale.getDefault(), "%s\n消耗: 大卡", item.getCalorie()));
                            data.set(2, String.format(Locale.getDefault(), "%s\n带课教练", item.getCoachName()));
                        }
                    }

                    // Pads the class modes to whole rows of three. For example, 4 cells gives mod
                    // 1, so 2 blanks are added, making 6 cells in two full rows.
                    if (expendMode != modeOxygen && expendMode != modeNoOxygen) {
                        int mod = data.size() % 3;
                        if (mod != 0) {//补齐为 3 * N 布局
                            for (int i = 0; i < 3 - mod; i++) {
                                data.add("");
                            }
                        }
                    }

                    recyclerView.setAdapter(adapter);
                }

            }
        };

        audedBottomRecyclerList.setAdapter(adapter);

        // post queues the first refresh to run after init returns, so the spinner is set on a
        // layout that is already attached.
        aeddRefreshLayout.post(() -> UserDataExpendDetailActivity.this.startRefresh());

        //默认显示当天的空数据
        ExpendUserDataDetailBean emptyData = new ExpendUserDataDetailBean();
        // Today's date uses the same yyyy-MM-dd pattern as server dates. The header shows these
        // zeros until the first response arrives.
        emptyData.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date()));
        // The totals are set to "0" so the header text shows 0 rather than null. The unset time
        // length passes the TextUtils.isEmpty check and also shows as 0.
        emptyData.setTotalDistance("0");
        emptyData.setCalorie("0");
        emptyData.setTotalWeight("0");
        // This must come after the adapter assignment above, because showHeader may notify it.
        showHeader(emptyData);
    }

    private void startRefresh() {
        // Calling onRefresh directly does not show the spinner, so it is switched on here first.
        aeddRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        // Only the back button acts; a click on the right title button passes through with no
        // effect.
        if (view.getId()==R.id.layout_title_btn_back){
            finish();
        }
    }


    @Override
    public int layoutResId() {
        return R.layout.activity_user_data_expend_detail;
    }


//-----------------------------EXPEND INTERFACE CALLBACK BEGIN --------------------------------------------

    private List<ExpendUserDataDetailBean> beanList = new ArrayList<>();
    /**
     * This is the list the outer adapter holds; showHeader replaces its contents. beanList above
     * keeps every loaded day in arrival order.
     */
    private List<ExpendUserDataDetailBean.ResultListBean> resultList = new ArrayList<>();
    /**
     * Starts at 1. onRefresh resets it, onBarSelected increments it, and onLoadFailed decrements
     * it.
     */
    private int page = 1;
    /**
     * Set when a page returns fewer than 15 days; it stops chart-driven paging until the next
     * refresh.
     */
    private boolean reachedEnd = false;
    /**
     * True from fetchPage until either callback runs, so chart selection cannot start a second
     * page request meanwhile.
     */
    private boolean loading = false;

    @Override
    public void onDataLoaded(Response<String> response) {
        // Both are reset before parsing, so the spinner and the flag clear whatever status the
        // response carries.
        aeddRefreshLayout.setRefreshing(false);
        loading = false;
        Type type = new TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {
        }.getType();
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, which Gson would otherwise lose to
        // erasure.
        BaseListRespose<ExpendUserDataDetailBean> listRespose = gson.fromJson(response.body(), type);
        // Status 0 means success; any other status shows the server's msg as a toast.
        if (listRespose.status == 0) {
            List<ExpendUserDataDetailBean> subList = listRespose.getList();
            if (subList != null) {
                // On page 1 the old days and bars are dropped and the index is reset to 0. On the
                // first load beanList is empty, so nothing is cleared.
                if (page == 1 && !beanList.isEmpty()) {
                    beanList.clear();
                    if (!audedBarChart.getList().isEmpty()) audedBarChart.getList().clear();
                    audedBarChart.setCurrentIndex(0);
                }
                beanList.addAll(subList);

                List<BarChartItem> chartItems = new ArrayList<>();
                for (int i = 0; i < subList.size(); i++) {
                    ExpendUserDataDetailBean dd = subList.get(i);
                    //yyyy-MM-dd 去掉年份
                    String date = dd.getDate().substring(dd.getDate().indexOf("-") + 1);
                    // The bar height depends on the mode: distance for oxygen, weight for
                    // no-oxygen, calories otherwise. parseFloat throws on a null or non-numeric
                    // value.
                    if (expendMode == modeOxygen) {
                        chartItems.add(new BarChartItem(Float.parseFloat(dd.getTotalDistance()), date, String.valueOf(i)));
                    } else {
                        if (expendMode == modeNoOxygen) {
                            chartItems.add(new BarChartItem(Float.parseFloat(dd.getTotalWeight()), date, String.valueOf(i)));
                        } else {
                            chartItems.add(new BarChartItem(Float.parseFloat(dd.getCalorie()), date, String.valueOf(i)));
                        }
                    }
                }
                if (!chartItems.isEmpty()) {
                    int rightm = audedBarChart.getCurrentIndex();
                    // Page 1 with 15 days after the reset gives 0 + 15 - 1 = 14. A later page of
                    // 10 days then gives 14 + 10 = 24.
                    audedBarChart.setCurrentIndex(rightm + chartItems.size() + (page == 1 ? -1 : 0));
                    GzLog.e("UserDataExpendDetailAct", "onSubLoaded: 请求成功  设置位置   现在的 -> " + rightm + "    设置的 -> " + audedBarChart.getCurrentIndex());
                }
                audedBarChart.setList(chartItems);
                GzLog.e("UserDataExpendDetailAct", "onSubLoaded: 当前数据集合\n" + audedBarChart.getList().size());

                // A short page marks the end. A full page of 15 leaves paging on, and the next
                // request may return fewer.
                if (subList.size() < 15) {
                    reachedEnd = true;
                }
            }
        } else {
            GzToastTool.instance(this).show(listRespose.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        aeddRefreshLayout.setRefreshing(false);
        loading = false;
        // Stepping back makes the next attempt request the same page again; page 1 stays at 1.
        if (page > 1) page--;
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }


//-----------------------------EXPEND INTERFACE CALLBACK END-------------------------------------------------

    //--------------------图表滑动记录监听-----------------------------
    @Override
    public void onBarSelected(int position, BarChartItem item) {
        GzLog.e("UserDataExpendDetailAct", "onSelectedListener: \n图表滑动回调 " + position);

        // Ignores positions that have no loaded day behind them.
        if (position >= beanList.size()) return;
        //判断是否需要分页读取
        if (!SysUtils.isFastDoubleClick() && position < 7 && !reachedEnd && !loading) {
            page++;
            fetchPage();
        }
        // Chart positions run opposite to load order. With 15 days, position 0 reads index 14 and
        // position 14 reads index 0.
        final ExpendUserDataDetailBean bean = beanList.get(beanList.size() - 1 - position);
        showHeader(bean);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Starts over from the first page; onDataLoaded then clears the old days because page is
        // 1.
        page = 1;
        reachedEnd = false;
        fetchPage();
    }

    void fetchPage() {
        // Cleared again in onDataLoaded or onLoadFailed.
        loading = true;
        switch (expendMode) {
            case modeGroupClass:
                presenter.loadGroupClassData(page);
                break;
            case modeCoachClass:
                presenter.loadCoachClassData(page);
                break;
            case modeNoOxygen:
                presenter.loadNoOxygenData(page);
                break;
            case modeOxygen:
                presenter.loadOxygenData(page);
                break;
        }
    }

    /**
     * The date of the day currently in the header; item taps pass it to the detail screen.
     */
    private String currentDate;

    void showHeader(ExpendUserDataDetailBean bean) {
        currentDate = bean.getDate();
        //头部月份以及总消耗
        if (expendMode == modeOxygen || expendMode == modeNoOxygen)
            audedHeadTvDate.setText(String.format(Locale.getDefault(), "%s %s", GzCharTool.format4ExpendMonthDay(bean.getDate()), "总消耗" + bean.getCalorie() + "kcal"));
        else
            audedHeadTvDate.setText(GzCharTool.format4ExpendMonthDay(bean.getDate()));
        //头部总运动时长
        audedHeadTvTimeLength.setText(
                String.format(Locale.getDefault(), "运动总时长%s", GzCharTool.formatSeconds2HHmm(TextUtils.isEmpty(bean.getTimeLength()) ? 0 : Long.parseLong(bean.getTimeLength()))));
        //头部中间数据
        String data = expendMode == modeOxygen ? (bean.getTotalDistance() + "km\n总里程") : (expendMode == modeNoOxygen ? (bean.getTotalWeight() + "kg\n总重量") : (bean.getCalorie() + "kcal\n总消耗"));
        SpannableString sp = new SpannableString(data);
        // The text always contains a newline, so the range is never -1. In "350kcal\n总消耗", the
        // first 7 characters are enlarged 2.42 times and made bold.
        int range = data.indexOf("\n");
        sp.setSpan(new RelativeSizeSpan(2.42f), 0, range, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, range, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        audedHeadTvDetailData.setText(sp);

        //底部列表
        List<ExpendUserDataDetailBean.ResultListBean> resultList = bean.getResultList();
        // Cleared even when the new day has no records, so the previous day's rows never linger; a
        // null list hides the view instead.
        this.resultList.clear();
        if (resultList != null) {
            audedBottomRecyclerList.setVisibility(View.VISIBLE);
            //底部列表数据
            this.resultList.addAll(resultList);
            adapter.notifyDataSetChanged();

            // A day's records arrive all at once, so the list's load-more footer is switched off.
            audedBottomRecyclerList.setNoMore(true);
        } else {
            audedBottomRecyclerList.setVisibility(View.GONE);
        }
    }


}
