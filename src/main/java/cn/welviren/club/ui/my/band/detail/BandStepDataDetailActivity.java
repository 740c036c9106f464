/*
 * Shows a band's daily walking or sleep records as a bar chart, plus a detail panel for one chosen
 * day; an int extra read into mode picks which. init binds the views, attaches a
 * BandDataPresenter, styles the screen in initTheme, then calls handle with yesterday's date.
 * handle relabels the date button and asks the presenter for step or sleep data. The reply arrives
 * in onLoaded$Steps, which fills dataList and the chart and selects the last entry. After that,
 * bar clicks and the date picker drive selectedDateDataChange and handle, and a bar position
 * indexes dataList directly because both keep the same order.
 */
package cn.welviren.club.ui.my.band.detail;

import com.google.gson.Gson;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandStepDataDetailBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.tool.BandHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.BandBarChart;
import cn.welviren.club.widget.datepicker.CustomDatePicker;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 手环&运动相关详情
 * <p>
 * 步行&睡眠
 */

public class BandStepDataDetailActivity
        extends BaseBandActivity
        implements IBandDataDetailView, BandBarChart.IBandBarClickListener, CustomDatePicker.ResultHandler {

    private static final String TAG = "BandStepDataDetailActiv";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    /**
     * Date-range label; clicking it also reopens the date picker.
     */
    @BindView(R.id.absdd_chart_area_btn_select_date)
    TextView absddChartAreaBtnSelectDate;
    @BindView(R.id.absdd_chart_area_tv_unit)
    TextView absddChartAreaTvUnit;          //数据单位
    @BindView(R.id.absdd_chart_area_tv_tip)
    TextView absddChartAreaTvTip;

    @BindView(R.id.absdd_selected_date_tv_data)
    TextView absddSelectedDateTvData;
    @BindView(R.id.absdd_selected_date_data_0)
    TextView absddSelectedDateData0;
    @BindView(R.id.absdd_selected_date_data_1)
    TextView absddSelectedDateData1;
    @BindView(R.id.absdd_selected_date_data_2)
    TextView absddSelectedDateData2;
    @BindView(R.id.absdd_chart_area_root)
    LinearLayout absddChartAreaRoot;
    /**
     * Shown only in sleep mode, where it displays a score derived from the total minutes of sleep.
     */
    @BindView(R.id.absdd_selected_date_rating_bar)
    RatingBar abssdSelectedDateRatingBar;
    @BindView(R.id.absdd_chart_area_bar_chart_band)
    BandBarChart absddChartAreaBarChartBand;

    private BandDataPresenter presenter;
    /**
     * Parses and formats "yyyy-MM-dd HH:mm"; it is created in init after initTheme, so handle and
     * parseTime depend on init having reached that point.
     */
    private SimpleDateFormat sdf;
    /**
     * Formats calories with at most two decimals and no trailing zeros, so 12.5 gives "12.5" and
     * 3.0 gives "3"; it is created in initTheme.
     */
    private DecimalFormat df;

    /**
     * Raw records from the last successful load, in the same order as the chart bars; each load
     * refills this list in place, so onBarClick can index it by bar position.
     */
    private List<BandStepDataDetailBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Last time passed to handle, in "yyyy-MM-dd HH:mm" form; its date part seeds the picker when
     * the picker is reopened.
     */
    private String selectedTime;

    /**
     * 0 - 步行
     * 1 - 睡眠
     */
    private int mode;

    /**
     * ARGB color that tints the chart area and is passed to the presenter to style numbers; it is
     * 0 until initTheme sets it.
     */
    private int themeColor;


    //主题样式 ===================================================

    private void initTheme() {
        // Is -1 when the extra is missing; then neither branch below runs, and the title, unit and
        // tip keep their layout values.
        mode = getIntent().getIntExtra("band_data_detail_mode", -1);
        int bgRes = -1;
        String tip = null;

        if (mode == 0) {
            bgRes = R.mipmap.icon_band_data_unit_step;
            absddChartAreaTvUnit.setText("步");
            themeColor = 0xff8bb92b;
            layoutTitleTvTitle.setText("步行记录");
            tip = "适量运动有利于健康";
        } else if (mode == 1) {
            themeColor = 0xffa67ad8;
            bgRes = R.mipmap.icon_band_data_unit_sleep;
            absddChartAreaTvUnit.setText("小时");
            layoutTitleTvTitle.setText("睡眠记录");
            absddSelectedDateTvData.setText("当日睡眠评分: ");
            abssdSelectedDateRatingBar.setVisibility(View.VISIBLE);
            // Sets the rating bar's height to the height of the unselected star image so the stars
            // fit; if decoding returns null, the layout height stays as it is.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_band_data_detail_rating_nor);
            if (null != bm) {
                ViewGroup.LayoutParams params = abssdSelectedDateRatingBar.getLayoutParams();
                params.height = bm.getHeight();
                abssdSelectedDateRatingBar.setLayoutParams(params);
            }
            tip = "充足而合理的睡眠有利于健康";
        }

        if (!TextUtils.isEmpty(tip)) {
            absddChartAreaTvTip.setText(tip);
        }

        if (themeColor != -1) {
            absddChartAreaRoot.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (bgRes != -1) {
            // setCompoundDrawables draws at the drawable's bounds, so the bounds are set first,
            // here to the drawable's own minimum size.
            Drawable drawable = getResources().getDrawable(bgRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            absddChartAreaTvUnit.setCompoundDrawables(drawable, null, null, null);
        }

        absddChartAreaBarChartBand.setOnBarClickListener(this);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The picker runs from a fixed earliest day up to this moment yesterday; 24*3600*1000 is
        // 86,400,000 ms, which still fits in an int.
        datePicker = new CustomDatePicker(this,
                "2015-01-01 00:00",
                dateFormat.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000)));
        datePicker.setSelectedResultListener(this);
        datePicker.setIsLoop(true);
        datePicker.setTitle("请选择日期");
        datePicker.showSpecificTime(false);

        df = new DecimalFormat("######.##");
    }

    private CustomDatePicker datePicker;


    //string 处理 ===================================================

    private void parseTime(String showDate) {
        // Builds the label for the seven days ending at showDate; empty input, or input without a
        // dash, leaves the label unchanged.
        if (TextUtils.isEmpty(showDate)) {
            return;
        }
        if (!showDate.contains("-")) {
            return;
        }

        String s1 = null;
        try {
            Date xxx = sdf.parse(showDate);
            // Goes six days back, so the range covers seven days including showDate; the long
            // literal keeps the product from overflowing an int.
            long time = xxx.getTime() - 6 * 24 * 3600 * 1000L;
            s1 = sdf.format(new Date(time));
            // Keeps the text between the first dash and the last space, which is the "MM-dd" part
            // of "yyyy-MM-dd HH:mm".
            s1 = s1.substring(s1.indexOf("-") + 1, s1.lastIndexOf(" "));
        } catch (ParseException e) {
            GzLog.e(TAG, "parseTime: 解析异常\n" + e.getMessage());
        }

        // Requires a space after the first dash, as the "yyyy-MM-dd HH:mm" form has.
        String s2 = showDate.substring(showDate.indexOf("-") + 1, showDate.lastIndexOf(" "));
        if (s2.contains("-")) {
            String[] s2Arr = s2.split("-");
            StringBuilder sb = new StringBuilder();
            // If parsing failed, only the end day is shown as "MM月dd日"; otherwise the label reads
            // "MM月dd日至MM月dd日".
            if (s1 != null) {
                String[] s1Arr = s1.split("-");
                sb.append(s1Arr[0]).append("月").append(s1Arr[1]).append("日").append("至");
            }
            sb.append(s2Arr[0]).append("月").append(s2Arr[1]).append("日");
            absddChartAreaBtnSelectDate.setText(sb.toString());
        }
    }

    /**
     * 转换日期为 显示日期类型
     */
    String convertShowDate(String date) {
        // Turns "yyyy-MM-dd" into "MM.dd"; a string without a dash, or with fewer than three
        // dash-separated parts, comes back unchanged.
        if (!date.contains("-")) {
            return date;
        }
        String[] arr = date.split("-");
        if (arr.length > 2) {
            return arr[1] + "." + arr[2];
        }
        return date;
    }

    /**
     * 分钟数转为 xx小时xx分
     */
    String convertTime(String hours) {
        int temp = 0;

        // Reads minutes as a decimal string, with empty or null counting as 0; text that is not a
        // number makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(hours)) {
            temp = 0;
        } else {
            temp = Integer.parseInt(hours);
        }

        // m holds the whole hours and h the leftover minutes, so "135" gives m=2 and h=15, which
        // prints "2小时15分".
        int m = temp / 60;
        int h = temp % 60;
        String t = "" + m + "小时" + h + "分";
        return t;
    }


    //CustomDatePicker.ResultHandler ===================================================

    @Override
    public void handle(String time) {
        GzLog.e(TAG, "handle: 日期选择\n" + time);

        // Stored so that the picker can reopen on this day.
        selectedTime = time;
        parseTime(time);

        // The same string is parsed again for the presenter; a parse failure is only logged, so
        // the label is updated but no request is sent.
        try {
            if (mode == 0) {
                presenter.detailBandSteps(sdf.parse(time));
            } else if (mode == 1) {
                presenter.detailBandSleep(sdf.parse(time));
            }
        } catch (ParseException e) {
            GzLog.e(TAG, "handle: 转换日期异常\n" + e.getMessage());
        }
    }


    public BandStepDataDetailActivity() {
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_band_step_data_detail;
    }

    @Override
    public void init() {
        // Views must be bound before initTheme and handle touch them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        presenter = new BandDataPresenter();
        // The presenter must exist before handle calls it below.
        presenter.attach(this);

        initTheme();

        // Starts on yesterday, which matches the latest moment the picker allows.
        Date todayDate = new Date(System.currentTimeMillis() - 24 * 3600 * 1000);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        handle(sdf.format(todayDate));
    }


    //BandBarChart.IBandBarClickListener =============================================

    @Override
    public void onBarClick(int position) {
        // position indexes dataList directly, because the bars were built from the same list in
        // the same order.
        selectedDateDataChange(dataList.get(position));
    }


    //IBandDataDetailView ===========================================================

    @Override
    public void onLoaded$Steps(Response<String> result) {
        // Handles both step and sleep replies; the Gson-parsed body is the same bean type, and
        // mode decides which fields feed each bar.
        BandStepDataDetailBean stepBean = new com.google.gson.Gson().fromJson(result.body(), BandStepDataDetailBean.class);

        // A non-zero status shows the server's message and keeps the previous chart and dataList.
        if (stepBean.status != 0) {
            GzToastTool.instance(this).show(stepBean.msg);
            return;
        }

        List<BandStepDataDetailBean.DataListBean> list = stepBean.getDataList();
        // A null list also leaves the previous data in place.
        if (list == null) return;

        if (!dataList.isEmpty()) {
            dataList.clear();
        }

        dataList.addAll(list);
        List<BandBarChart.BarBean> modelList = new ArrayList<>();
        for (BandStepDataDetailBean.DataListBean bean : list) {
            BandBarChart.BarBean model = new BandBarChart.BarBean();
            model.date = convertShowDate(bean.getDate());
            if (mode == 0) {            //步行图表
                int steps = 0;
                if (!TextUtils.isEmpty(bean.getSteps())) {
                    steps = Integer.parseInt(bean.getSteps());
                }
                model.value = steps;
            } else if (mode == 1) {     //睡眠图表
                if (TextUtils.isEmpty(bean.getDeepSleep()) || TextUtils.isEmpty(bean.getLightSleep())) {
                    model.value = 0;
                } else {
                    int deep = Integer.parseInt(bean.getDeepSleep());
                    int light = Integer.parseInt(bean.getLightSleep());
                    // The bar shows total sleep in whole hours through integer division: 200 deep
                    // plus 250 light minutes gives 450/60 = 7. If either part is empty, the bar is
                    // 0.
                    model.value = (deep + light) / 60;
                }
            }
            modelList.add(model);
        }
        absddChartAreaBarChartBand.setData(modelList);

        /*
         * 当下的已选择数据
         */
        if (!dataList.isEmpty()) {
            // By default the panel shows the last record in the list.
            selectedDateDataChange(dataList.get(dataList.size() - 1));
        }

    }

    /**
     * 当前步行/睡眠数据改变时更新数据
     */
    void selectedDateDataChange(BandStepDataDetailBean.DataListBean bean) {
        // Fills the day panel from one record; in step mode an empty distance or calorie value
        // shows as "0", and sportDate is read as minutes.
        if (mode == 0) {
            String longs;
            String calories;

            if (TextUtils.isEmpty(bean.getDistance())) {
                longs = "0";
            } else {
                longs = BandHelper.distanceConvert(Double.parseDouble(bean.getDistance()));
            }

            if (TextUtils.isEmpty(bean.getCalorie())) {
                calories = "0";
            } else {
                double calNum = Double.parseDouble(bean.getCalorie());
                calories = df.format(calNum);
            }

            //当日步行数据标题
            absddSelectedDateTvData.setText(presenter.selectedDateStepDataTxtStyle(bean.getSteps()));
            //步行时长/小时/分钟
            absddSelectedDateData0.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            convertTime(bean.getSportDate()) + "\n行走时长",
                            "小时",
                            "分"));
            //步行公里
            absddSelectedDateData1.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            longs + "公里\n行走里程",
                            "公里"));
            //步行大卡
            absddSelectedDateData2.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            calories + "大卡\n行走消耗",
                            "大卡"));

        } else if (mode == 1) {
            String deep = bean.getDeepSleep();
            String light = bean.getLightSleep();
            int a = 0, b = 0;
            // A missing sleep part counts as 0 minutes; the rating is computed by
            // BandHelper.convertSleep2Score from the total.
            a = TextUtils.isEmpty(deep) ? 0 : Integer.parseInt(deep);
            b = TextUtils.isEmpty(light) ? 0 : Integer.parseInt(light);
            int all = a + b;

            abssdSelectedDateRatingBar.setRating(BandHelper.convertSleep2Score(all));
            //全天睡眠
            absddSelectedDateData0.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            convertTime(String.valueOf(all)) + "\n全天睡眠",
                            "小时",
                            "分"));
            //全天深睡
            absddSelectedDateData1.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            convertTime(deep) + "\n全天深睡",
                            "小时",
                            "分"));
            //全天浅睡
            absddSelectedDateData2.setText(
                    presenter.stateDataTxtStyle(
                            themeColor,
                            convertTime(light) + "\n全天浅睡",
                            "小时",
                            "分"));
        }
    }

    /**
     * A failure leaves the screen as it was.
     */
    @Override
    public void onLoadFailed() {

    }


    //click
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.absdd_chart_area_btn_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // The right title button does nothing.
            case R.id.layout_title_btn_right:
                break;
            case R.id.absdd_chart_area_btn_select_date:
                GzLog.e(TAG, "onViewClicked: 点击选择时间\n" + selectedTime);
                if (!TextUtils.isEmpty(selectedTime)) {
                    // Passes only the part before the first space, so the picker reopens on the
                    // last chosen day.
                    datePicker.show(selectedTime.substring(0, selectedTime.indexOf(" ")));
                }
                break;
        }
    }
}
