/*
 * Shows one exercise metric as a bar chart for the period picked in a date picker, with a stats
 * list and a history list for the selected bar. init reads the mode extra and builds the views. It
 * then passes the current time to handle, so the first load takes the same path as a user's pick.
 * handle stores selectedDate and passes historyData to the presenter. It then posts a refresh, and
 * onRefresh asks the presenter for the mode's data. The presenter answers through onResponse or
 * onRequestFailed. parseData merges the response into historyData and rebuilds the chart. Bar taps
 * come back through onBarSelected. mode, unit, selectedDate and historyData are shared across
 * these steps.
 */
package cn.welviren.club.ui.data.expend;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.ExpendDataDescAdapter;
import cn.welviren.club.adapter.ExpendDataDescListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.ExpendDataDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.bar_chart.BarChart;
import cn.welviren.club.widget.bar_chart.BarChartItem;
import cn.welviren.club.widget.bar_chart.BarChartSelectedListener;
import cn.welviren.club.widget.datepicker.DatePicker;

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
 * 消耗相关数据的直方图显示
 * <p>
 * 继承接口:
 * * 1.日期选择器的回调
 * * 2.直方图被选中时的回调
 * * 3.下拉刷新回调
 * * 4.消耗数据请求回调
 * 对应的逻辑部分交由协助者处理(presenter)
 */
@Deprecated
public class ExpendDataDetailActivity extends BaseActivityWrapper implements
        SwipeRefreshLayout.OnRefreshListener,
        ExpendDataCallback,
        BarChartSelectedListener,
        DatePicker.DatePickerListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    @BindView(R.id.item_expend_detail_tv_month)
    TextView btnMonth;

    //数据列表:平均,合计,最大值
    @BindView(R.id.item_expend_detail_data_recycler)
    RecyclerView recyclerDetail;

    //直方图
    @BindView(R.id.item_expend_detail_tv_bar_value)
    TextView tvBarValue;
    @BindView(R.id.item_expend_detail_bar_chart)
    BarChart barChart;

    //直方图的历史记录
    @BindView(R.id.item_expend_detail_history_list_root)
    FrameLayout layoutHistoryListRoot;
    @BindView(R.id.item_expend_detail_history_list)
    RecyclerView recyclerHisitoryList;

    //刷新控件
    @BindView(R.id.aedd_refresh_layout)
    SwipeRefreshLayout aeddRefreshLayout;

    private ExpendDataDescListAdapter historyAdapter;
    private ExpendDataDescAdapter dataAdapter;
    private ExpendDataPresenter presenter;
    private DatePicker datePicker;
    /**
     * Holds one entry per bar slot; the list index equals the bar position later passed to
     * onBarSelected.
     */
    private List<ExpendDataDetailBean> historyData;

    /*
    mode 参数
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public final int modeCalorie = 0;//消耗
    /**
     * These constants are compared with mode, which comes from the intent extra.
     */
    public final int modeDuration = 1;//运动时间
    public final int modeCount = 2;//运动次数
    public final int modeWeight = 3;//举铁重量
    public final int modeDistance = 4;//有氧距离

    /*
    统一参数
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    private String selectedDate;//日期选择器的值
    /**
     * Changed only in setupViews: weight sets kg and distance sets km, while every other mode
     * keeps kcal.
     */
    private String unit = "kcal";//显示单位
    /**
     * Set once in init from the intent, defaulting to 0 (calorie); the request, parsing and
     * adapters all branch on it.
     */
    private int mode;//选中了哪个数据

    @Override
    public int layoutResId() {
        return R.layout.activity_expend_data_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // The presenter is created and attached before setupViews, because setupViews reads its
        // colors and calls bindTitle.
        presenter = new ExpendDataPresenter();
        presenter.attach(this);

        mode = getIntent().getIntExtra("sunpig_data_expend_mode", 0x0);

        //setup-init
        setupViews();

        // The pattern keeps minutes, so the first string passed to handle has the same form a
        // picker pick is expected to have.
        SimpleDateFormat format_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        handle(format_yyyy_MM_dd.format(new Date(System.currentTimeMillis())));
    }

    @OnClick({
            R.id.layout_title_btn_back,
            R.id.layout_title_btn_right,
            R.id.item_expend_detail_tv_month})
    public void onViewClicked(View view) {
        // Only back and month have cases, so a tap on the right title button falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.item_expend_detail_tv_month:
                if (datePicker != null) {
                    datePicker.show();
                }
                break;
        }
    }

    /**
     * 创建布局
     */
    private void setupViews() {
        //标题栏
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        //分享按钮图标
        Drawable shareDrawable = this.getResources().getDrawable(R.mipmap.icon_share);
        shareDrawable.setBounds(0, 0, shareDrawable.getMinimumWidth(), shareDrawable.getMinimumHeight());
        // Stays hidden until a successful parse with a non-null list makes it visible.
        tvBarValue.setVisibility(View.GONE);

        //历史记录的显示
        recyclerHisitoryList.setHasFixedSize(true);
        recyclerHisitoryList.setFocusable(false);
        // With nested scrolling off, the list does not scroll on its own inside the outer
        // scrolling container.
        recyclerHisitoryList.setNestedScrollingEnabled(false);

        //禁用更新动画
        RecyclerView.ItemAnimator recyclerHisitoryListItemAnimator = recyclerHisitoryList.getItemAnimator();
        // A zero change duration stops the change animation when the presenter updates items after
        // a bar tap.
        recyclerHisitoryListItemAnimator.setChangeDuration(0);

        //数据的显示
        recyclerDetail.setHasFixedSize(true);
        recyclerDetail.setFocusable(false);
        //解决嵌套滑动的冲突
        recyclerDetail.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator recyclerDetailItemAnimator = recyclerDetail.getItemAnimator();
        recyclerDetailItemAnimator.setChangeDuration(0);

        recyclerHisitoryList.setLayoutManager(new LinearLayoutManager(this));

        //日期选择器
        datePicker = DatePicker.create(this, 0);
        datePicker.setTitleVisible(false);
        datePicker.setCyclic(false); //禁用循环
        // A date picked here reaches handle, which reloads the data for that date.
        datePicker.setDatePickerListener(this);

        historyData = new ArrayList<>();
        // The presenter sets the title text for the current mode.
        presenter.bindTitle(mode, layoutTitleTvTitle);
        if (mode == modeWeight) {
            //重量
            unit = "kg";
        } else if (mode == modeDistance) {
            //有氧
            unit = "km";
        }

        aeddRefreshLayout.setOnRefreshListener(this);
        barChart.setOnSelectedListener(this);
        // These same presenter colors tint the bar value label in parseData, so the chart and the
        // label match.
        barChart.setColors(
                presenter.barColor,
                presenter.barHighlightColor,
                presenter.barTextColor
        );

        // Both adapters receive mode so they can show the fields for the chosen metric.
        dataAdapter = new ExpendDataDescAdapter(this, mode, recyclerDetail);
        recyclerDetail.setAdapter(dataAdapter);

        historyAdapter = new ExpendDataDescListAdapter(this, mode);
        recyclerHisitoryList.setAdapter(historyAdapter);

    }

    /*
    接口回调-数据请求
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    @Override
    public void onResponse(Response<String> response) {
        // The spinner is stopped before parsing, so it stops even if parsing throws.
        aeddRefreshLayout.setRefreshing(false);
        parseData(response.body());
    }

    @Override
    public void onRequestFailed() {
        // historyData and the chart are left as they were, so the previous bars stay on screen.
        aeddRefreshLayout.setRefreshing(false);
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /*
    接口回调-日期选择器
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    @Override
    public void handle(String date) {
        // Stored before the refresh is posted, because onRefresh reads selectedDate when it builds
        // the request.
        selectedDate = date;
        String currentTitle = GzCharTool.format4ExpendData(selectedDate);
        btnMonth.setText(currentTitle);

        // Called before any request, so parseData merges the response into the slots that belong
        // to the new date.
        presenter.updateHistory(historyData, selectedDate);

        final Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                aeddRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        };
        // The task is posted so it runs after the refresh layout is laid out; setting the spinner
        // directly during init may not show it.
        aeddRefreshLayout.post(updateTask);
    }

    /*
    解析数据
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    private void parseData(String jsonStr) {
        // An anonymous TypeToken subclass keeps the generic element type, so Gson can build
        // ExpendDataDetailBean items and not plain maps.
        Type type = new TypeToken<BaseListRespose<ExpendDataDetailBean>>() {
        }.getType();
        BaseListRespose<ExpendDataDetailBean> list = new Gson().fromJson(jsonStr, type);

        // Status 0 is treated as success; any other status only shows the server message and
        // leaves the chart unchanged.
        if (list.status == 0) {
            List<ExpendDataDetailBean> data = list.getList();
            // A null list leaves historyData and the chart untouched.
            if (data != null) {
                int yearsMonthSize = historyData.size();

                // Every slot is compared with every response item by date. For example, with slots
                // A, B and C and a response holding only B, only slot B gets new fields and a new
                // Y value. A and C keep whatever they held before.
                for (int i = 0; i < yearsMonthSize; i++) {
                    ExpendDataDetailBean old = historyData.get(i);
                    for (ExpendDataDetailBean item : data) {
                        GzLog.e("ExpendDataDetailActivit", "parseData4BarChart: 比较日期\n" + old.showDate + "  <--->  " + item.getDate());
                        if (old.showDate.equals(item.getDate())) {
                            old.copySelf(item);
                            // Distance, weight and calorie may be fractional. An empty string
                            // throws.
                            if (mode == modeDistance) {
                                old.setY(Float.parseFloat(item.getDistance()));
                            } else if (mode == modeWeight) {
                                old.setY(Float.parseFloat(item.getTotalWeight()));
                            } else {
                                old.setY(Float.parseFloat(item.getCalorie()));
                            }
                        }
                    }
                }

                // Bars are built from all slots in list order, so bar i always maps to historyData
                // index i.
                List<BarChartItem> itemList = new ArrayList<>();
                for (int i = 0; i < yearsMonthSize; i++) {
                    ExpendDataDetailBean addItem = historyData.get(i);
                    GzLog.e("ExpendDataDetailActivit", "parseData4BarChart: y轴数据\n" + addItem.getY());
                    itemList.add(
                            new BarChartItem(
                                    addItem.getY(),
                                    String.valueOf((int) addItem.getX()),
                                    String.valueOf(i)
                            )
                    );
                }
                barChart.setList(itemList);
                tvBarValue.setVisibility(View.VISIBLE);
                // SRC_ATOP tints only the opaque pixels of the label background with the bar
                // color.
                tvBarValue.getBackground().setColorFilter(presenter.barColor, PorterDuff.Mode.SRC_ATOP);
            }

        } else {
            GzToastTool.instance(this).show(list.msg);
        }

    }

    /*
    下拉刷新
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    @Override
    public void onRefresh() {
        // Count, duration, weight and distance each call their own presenter request with the
        // stored date; other mode values send nothing.
        if (mode == modeCount) {
            presenter.requestCount(selectedDate);
        } else if (mode == modeDuration) {
            presenter.requestDuration(selectedDate);
        } else if (mode == modeWeight) {
            presenter.requestWeight(selectedDate);
        } else if (mode == modeDistance) {
            presenter.requestDistance(selectedDate);
        }
    }

    /*
    直方图的选中回调
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    @Override
    public void onBarSelected(int position, BarChartItem data) {
        //显示当前条目的值,不同的单位
        String formattedValue = String.format(
                Locale.getDefault(),
                "%s%s",
                presenter.dateFormat.format(data.getValue()),
                unit);

        GzLog.e("ExpendDataDetailActivit", "onSelectedListener: 显示回调\n" + formattedValue);

        // The presenter's formatter renders the bar value, and the unit is appended with no space.
        // Position is the historyData index, which the presenter uses to fill both adapters for
        // that slot.
        tvBarValue.setText(formattedValue);

        //显示被选中条目对应的数据
        presenter.showHistory(dataAdapter, historyAdapter, layoutHistoryListRoot, historyData, position, mode);

    }
}
