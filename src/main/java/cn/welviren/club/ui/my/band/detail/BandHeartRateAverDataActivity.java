/*
 * Shows one recorded heart-rate measurement, passed in the launching Intent under
 * "band_data_heart_rate_ave", as a two-column grid and a line chart of every sample. The grid
 * holds the highest, lowest and average rate and the measured duration. init must run first: it
 * binds the views, styles the header and chart card, and creates the presenter, which this screen
 * uses only to style cell text. It then reads the bean and calls initList, which needs both. The
 * IBandData.HeartRateView callbacks are left empty, so the screen loads and uploads nothing
 * itself.
 */
package cn.welviren.club.ui.my.band.detail;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.band.BandDataMeasureBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.BandHeartRateLineChart;

import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BandHeartRateAverDataActivity extends BaseBandActivity implements IBandData.HeartRateView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abhrad_chart_area_btn_select_date)
    TextView abhradChartAreaBtnSelectDate;
    @BindView(R.id.abhrad_chart_area_tv_unit)
    TextView abhradChartAreaTvUnit;
    @BindView(R.id.abhrad_chart_area_tv_tip)
    TextView abhradChartAreaTvTip;
    @BindView(R.id.abhrad_chart_area_bar_chart_band)
    BandHeartRateLineChart abhradChartAreaBarChartBand;
    @BindView(R.id.abhrad_chart_area_root)
    LinearLayout abhradChartAreaRoot;
    @BindView(R.id.abhrad_grid_detail)
    RecyclerView abhradGridDetail;

    private static final String TAG = "BandHeartRateAverDataAc";

    /**
     * Parses bean.hearts as comma-separated integer rates; e.g. "70,80,90" gives max 90, min 70
     * and average 240/3 = 80. If bean is null, only the grid layout is set. If hearts is empty or
     * has no comma, the date label is set but no grid or chart is shown, so a single-sample string
     * never displays. Integer.parseInt throws on any non-numeric or space-padded piece.
     */
    private void initList() {
        abhradGridDetail.setLayoutManager(new GridLayoutManager(this, 2));
        abhradGridDetail.setHasFixedSize(true);
        if (bean == null) return;

        //解析日期
        parseTime(bean.date);

        if (TextUtils.isEmpty(bean.hearts) || !bean.hearts.contains(",")) return;

        String[] arr = bean.hearts.split(",");
        List<Integer> ls = new ArrayList<>();
        for (String a : arr) ls.add(Integer.parseInt(a));
        int sum = 0;
        for (Integer l : ls) sum += l;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH小时mm分ss秒", Locale.CHINA);
        // The gap between two instants is a duration, not a clock time, so formatting in GMT keeps
        // the local offset out; e.g. 5400000 ms prints as 01小时30分00秒, and hours wrap after 24.
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
        long secTimeHour = 0;
        try {
            long endtimeZero = sdf.parse(bean.endDate).getTime();
            long starttimeZero = sdf.parse(bean.date).getTime();
            // If either date is missing or fails to parse, secTimeHour stays 0 and the duration
            // cell reads 00小时00分00秒.
            secTimeHour = endtimeZero - starttimeZero;
        } catch (Exception e) {
            GzLog.e(TAG, "initList: 解析日期异常\n" + e.getMessage());
        }

        List<String> ls_dat = new ArrayList<>();
        ls_dat.add(Collections.max(ls) + "次/分\n最高心率");
        ls_dat.add(Collections.min(ls) + "次/分\n最低心率");
        // Integer division truncates the average, e.g. 241/3 gives 80.
        ls_dat.add(sum / ls.size() + "次/分\n平均心率");
        ls_dat.add(sdf2.format(new Date(secTimeHour)) + "\n测量时间");

        UnicoRecyAdapter<String> adapter = new UnicoRecyAdapter<String>(this, ls_dat, R.layout.item_expend_data_detail_item_insider) {
            @Override
            public void convert(UnicoViewsHolder hd, String item, int pos) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) hd.itemView.getLayoutParams();
                lp.topMargin = 1;
                // The 1-pixel top margin, plus a 1-pixel right margin on left-column items (even
                // pos), leaves thin gaps between cells. Right-column items (odd pos) get no right
                // margin.
                lp.rightMargin = (pos + 1) % 2 == 0 ? 0 : 1;
                hd.itemView.setLayoutParams(lp);

                TextView tv = hd.getView(R.id.item_edd_item_insider_tv_title);
                tv.setSingleLine(false);
                tv.setTextSize(10);
                // The last cell is the duration and is styled with hour, minute and second units;
                // every other cell uses the per-minute unit. ls_dat must therefore keep the
                // duration last.
                if (pos != dataList.size() - 1) {
                    tv.setText(presenter.heartRateAveDataTxtStyle(item, "次/分"));
                } else {
                    tv.setText(presenter.heartRateAveDataTxtStyle(item, "小时", "分", "秒"));
                }
            }
        };
        abhradGridDetail.setAdapter(adapter);

        //设置数据
        List<BandHeartRateLineChart.LineChartBean> ls_chart = new ArrayList<>();
        for (Integer l : ls) {
            // Every point starts with the placeholder label "--:--"; only the first and last are
            // relabelled below.
            ls_chart.add(new BandHeartRateLineChart.LineChartBean(l, "--:--"));
        }
        if (!ls_chart.isEmpty()) {
            // The labels take the text from the first space onward, i.e. the time part with its
            // leading space. Both date and endDate must contain a space or substring throws.
            ls_chart.get(0).labelX = bean.date.substring(bean.date.indexOf(" "));
            ls_chart.get(ls_chart.size() - 1).labelX = bean.endDate.substring(bean.endDate.indexOf(" "));
        }
        abhradChartAreaBarChartBand.setData(ls_chart);
    }

    /**
     * Takes the text between the first '-' and the last space and, if it still contains '-', shows
     * its first two parts as month and day. For a "yyyy-MM-dd HH:mm:ss" value the middle "MM-dd"
     * becomes "MM月dd日". A date with a '-' but no space makes substring throw.
     */
    private void parseTime(String date) {
        if (TextUtils.isEmpty(date)) return;
        if (!date.contains("-")) return;

        String temp = date.substring(date.indexOf("-") + 1, date.lastIndexOf(" "));
        if (temp.contains("-")) {
            String[] arr = temp.split("-");
            String mounth = arr[0];
            String day = arr[1];
            abhradChartAreaBtnSelectDate.setText(mounth + "月" + day + "日");
        }
    }


    /*=====================*
     |        业务代码       |
     *=====================*/
    private BandData$HeartRatePresenter presenter;
    private BandDataMeasureBean bean;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_heart_rate_aver_data;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("心率");

        // Clears the date button's compound drawables so it shows only text on this screen.
        abhradChartAreaBtnSelectDate.setCompoundDrawables(null, null, null, null);

        abhradChartAreaTvUnit.setText("次/分");
        Drawable icon = getResources().getDrawable(R.mipmap.icon_band_data_unit_heart_rate);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        abhradChartAreaTvUnit.setCompoundDrawables(icon, null, null, null);

        abhradChartAreaTvTip.setText("参考安静心率: 60~100次/分");

        // getBackground must return non-null, so the layout must give the card a background.
        // SRC_ATOP recolours it while keeping its shape.
        abhradChartAreaRoot.getBackground().setColorFilter(0xFFF17029, PorterDuff.Mode.SRC_ATOP);

        presenter = new BandData$HeartRatePresenter(2);
        presenter.attach(this);

        // Read after the presenter is created, because the adapter's convert calls presenter when
        // cells are bound.
        bean = getIntent().getParcelableExtra("band_data_heart_rate_ave");
        initList();
    }


    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * These HeartRateView callbacks intentionally do nothing on this screen.
     */
    @Override
    public void onLoaded$Blood$Hr(Response<String> datas) {

    }

    @Override
    public void onUploadComplete(Response<String> result) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onCountDownFinish() {

    }


}
