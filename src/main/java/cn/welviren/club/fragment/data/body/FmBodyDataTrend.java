/*
 * Shows one type of trend values as a line chart, loaded as the first page of results from the
 * server. instance() puts the type and a date string into the arguments; initFm reads them,
 * attaches the presenter and sets the chart's colors and touch handling. data() requests until a
 * 200 response arrives. onLoaded decodes the JSON, and parseList reverses the list, plots each
 * item's num at its index and picks colors by type. Chart touch start and end are passed on to an
 * optional outside listener.
 */
package cn.welviren.club.fragment.data.body;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BodyDataTrendBean;
import cn.welviren.club.callback.GzChartTouchListener;
import cn.welviren.club.callback.IFmBodyDataTrendTouchListener;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.ExpendXAxisStringFormatter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;

import com.github.mikephil.charting.charts.GzLineChart;
import com.github.mikephil.charting.data.Entry;

import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FmBodyDataTrend extends BaseLazyFragment
        implements IFmBodyDataTrendView, GzChartTouchListener.IChartTranslateListener {

    private static final String TAG = "FmBodyDataTrend";

    /**
     * The type is stored as a string, so initChart and parseList compare it with "0" to "3"; any
     * other value leaves the circle colors unset and makes parseList draw nothing.
     */
    public static FmBodyDataTrend instance(int type, String unitAndDate) {
        FmBodyDataTrend fm = new FmBodyDataTrend();
        Bundle args = new Bundle();
        args.putString("data_trend_type", String.valueOf(type));
        args.putString("data_trend_date", unitAndDate);
        fm.setArguments(args);
        return fm;
    }


    @BindView(R.id.layout_fm_body_data_trend_line_chart)
    GzLineChart layoutFmBodyDataTrendLineChart;

    private FmBodyDataTrendPresenter presenter;
    private boolean loaded = false;

    /**
     * 上级传过来的数据类型
     */
    private String trendType;
    private String trendDate;

    private GzChartTouchListener chartTouchListener;

    /**
     * xaxis返回数据集
     */
    private List<BodyDataTrendBean> datas;
    /**
     * This class only ever sets it to 1, so every request asks for the first page.
     */
    private int page = 1;

    @Override
    protected void data() {
        // Requests until loaded is set, which happens only when code() returns 200.
        if (!loaded)
            presenter.trendDataList(page, trendType);
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_body_data_trend;
    }

    @Override
    protected void initFm(View v) {
        ButterKnife.bind(this, v);
        // If the fragment was created without arguments, args is null and the reads below throw
        // NullPointerException.
        Bundle args = getArguments();
        trendType = args.getString("data_trend_type");
        trendDate = args.getString("data_trend_date");

        presenter = new FmBodyDataTrendPresenter();
        presenter.attach(this);

        // Must come after trendType is read, because initChart picks colors from it.
        initChart();
    }

    /**
     * 初始化
     */
    private void initChart() {
        //根据类型 设置圆点颜色
        if (!TextUtils.isEmpty(trendType)) {
            // Each of the four types gets its own fixed pair of gradient colors for the chart's
            // circles.
            if (trendType.equals("0"))
                layoutFmBodyDataTrendLineChart.setCircleLinearGradientColor(-4916209, -9392638);
            else if (trendType.equals("1"))
                layoutFmBodyDataTrendLineChart.setCircleLinearGradientColor(-7285762, -15556871);
            else if (trendType.equals("2"))
                layoutFmBodyDataTrendLineChart.setCircleLinearGradientColor(-4230151, -8442628);
            else if (trendType.equals("3")) {
                layoutFmBodyDataTrendLineChart.setCircleLinearGradientColor(-424884, -2410992);
            }
        }

        // The listener reports drags and touch down/up back to this fragment; onTranslate ignores
        // what it receives.
        chartTouchListener = new GzChartTouchListener(layoutFmBodyDataTrendLineChart, null);
        chartTouchListener.setOnCharTranslateListener(this);
        layoutFmBodyDataTrendLineChart.setOnChartGestureListener(chartTouchListener);
    }

    @Override
    public void onTranslate(List<Entry> entries, RecyclerView.ViewHolder calendar) {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onError() {
        // Shows a toast but leaves loaded false, so the next data() call requests again.
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> response) {
        // Only HTTP 200 sets loaded. Any other code shows the failure toast and keeps the fragment
        // requesting on each data() call.
        if (response.code() == 200) {
            loaded = true;
            Type type = new TypeToken<BaseListRespose<BodyDataTrendBean>>() {}.getType();
            BaseListRespose<BodyDataTrendBean> listResp = new com.google.gson.Gson().fromJson(response.body(), type);
            // Status 0 means success; a null list leaves the chart unchanged, and any other status
            // shows the server's msg.
            if (listResp.status == 0) {
                List<BodyDataTrendBean> list = listResp.getList();
                if (list != null) {
                    parseList(list);
                }
            } else {
                GzToastTool.instance(context).show(listResp.msg);
            }
        } else {
            GzToastTool.instance(context).show(R.string.loading_data_failed);
        }
    }

    private void parseList(List<BodyDataTrendBean> list) {
        //根据数据集 设置到表格
        Collections.reverse(list);
        List<Entry> yValuesChart = new ArrayList<>();

        //根据类型 设置颜色
        int yCalues = -1;
        int backColor = -1;
        if (trendType.equals("0")) {
            yCalues = -9314519;
            backColor = R.drawable.shape_body_data_trend_faed_green;
        } else if (trendType.equals("1")) {
            yCalues = -9068038;
            backColor = R.drawable.shape_body_data_trend_faed_blue;
        } else if (trendType.equals("2")) {
            yCalues = -6727175;
            backColor = R.drawable.shape_body_data_trend_faed_purple;
        } else if (trendType.equals("3")) {
            yCalues = -769511;
            backColor = R.drawable.shape_body_data_trend_faed_red;
        }
        // An unknown type or an empty list returns before datas or the chart are changed, so the
        // previous chart stays on screen.
        if (yCalues == -1 || list.isEmpty())
            return;

        datas = list;
        for (int i = 0; i < list.size(); i++) {
            // Each x value is the item's index in datas, the same list that is handed to the
            // x-axis formatter.
            yValuesChart.add(new Entry(i, (float) list.get(i).getNum()));
        }
        try {
            layoutFmBodyDataTrendLineChart.getXAxis().setValueFormatter(new ExpendXAxisStringFormatter(datas));
            // Type "3" is shown with no unit; the other three known types are shown in kg.
            String unit = trendType.equals("3") ? "" : "kg";
            layoutFmBodyDataTrendLineChart.setData(yValuesChart, yCalues, backColor, unit);
        } catch (Exception e) {
            GzLog.e(TAG, "parseList: 设置折线图数据 异常\n" + e.getMessage());
        }
    }

    /**
     * Optional; touch callbacks are dropped while it is null.
     */
    private IFmBodyDataTrendTouchListener listener;

    @Override
    public void onTouchDown() {
        if (listener != null)
            listener.onChartTouchStart();
    }

    @Override
    public void onTouchUp() {
        if (listener != null)
            listener.onChartTouchEnd();
    }

    public void setChartTouchListener(IFmBodyDataTrendTouchListener listener) {
        this.listener = listener;
    }
}
