/*
 * Shows a paged list of past heart-rate or blood-pressure readings from a band and lets the user
 * run single or real-time measurements. The intent's mode value picks the branch: 2 sets the
 * heart-rate title and 3 the blood-pressure title. The mode then chooses the header, the presenter
 * request and the band controller call used at each step. List pages come back through
 * onLoaded$Blood$Hr. Finished readings are uploaded through the presenter, and a successful upload
 * refreshes the list. The isMeasure flag is shared by the single-measure toggle, the real-time
 * popup callbacks, the countdown timeout and the back key, and the timeout and the back key use it
 * to end an active measurement.
 */
package cn.welviren.club.ui.my.band.detail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.band.BandDataMeasureListAdapter;
import cn.welviren.club.bean.BaseDataListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.band.BandDataMeasureBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.ui.my.band.callback.BandBloodMeasureGoCallback;
import cn.welviren.club.ui.my.band.callback.BandHeartRateGoCallback;
import cn.welviren.club.ui.my.band.tool.Pw4RealTimeMeasure;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;
import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import java.lang.reflect.Type;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BandHeartRateDataDetailActivity extends BaseBandActivity
        implements XRecyclerView.LoadingListener, Pw4RealTimeMeasure.OnRealTimeMeasureListener, IBandData.HeartRateView {

    private static final String TAG = "BandHeartRateDataDetail";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abhrdd_iv_near_measure_flag)
    ImageView abhrddIvNearMeasureFlag;
    @BindView(R.id.abhrdd_tv_near_measure)
    TextView abhrddTvNearMeasure;
    @BindView(R.id.abhrdd_tv_real_time_measure)
    TextView abhrddTvRealTimeMeasure;
    @BindView(R.id.abhrdd_tv_single_measure)
    TextView abhrddTvSingleMeasure;
    @BindView(R.id.abhrdd_refresh_layout)
    GzRefreshLayout abhrddRefreshLayout;
    @BindView(R.id.abhrdd_near_measure_root)
    FrameLayout abhrddNearMeasureRoot;
    @BindView(R.id.abhrdd_header_root)
    FrameLayout abhrddHeaderRoot;
    @BindView(R.id.abhrdd_single_measure_loading_anim)
    AVLoadingIndicatorView abhrddSingleMeasureLoadingAnim;
    @BindView(R.id.abhrdd_single_measure_loading_tip)
    TextView abhrddSingleMeasureLoadingTip;
    @BindView(R.id.abhrdd_single_measure_loading_root)
    LinearLayout abhrddSingleMeasureLoadingRoot;

    /**
     * Built in init with the mode; it issues the list and upload requests, owns the countdown
     * timer and styles the header text.
     */
    private BandData$HeartRatePresenter presenter;
    private Pw4RealTimeMeasure pw;
    /**
     * Read from the intent with -1 as default; with any value other than 2 or 3 no title is set,
     * no list request is sent and no band measurement is started.
     */
    private int mode;


    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore advances it before requesting,
     * and onLoaded$Blood$Hr reads it to decide whether to replace or append.
     */
    private int page = 1;
    private BandDataMeasureListAdapter adapter;
    private List<BandDataMeasureBean> data = new ArrayList<>();

    /**
     * True while a single or real-time measurement is running; the timeout handler and the back
     * key stop a measurement only when it is set.
     */
    private boolean isMeasure = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_heart_rate_data_detail;
    }

    @Override
    public void init() {
        // Must run first, because every step below uses the bound view fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        mode = getIntent().getIntExtra("band_data_detail_mode", -1);
        // The presenter is attached before the popup is built, because the popup is given the
        // presenter.
        presenter = new BandData$HeartRatePresenter(mode);
        presenter.attach(this);

        pw = new Pw4RealTimeMeasure(this, presenter);
        pw.setOnRealTimeMeasureListener(this);

        // Runs last, since it needs the bound views, the presenter (for header styling) and the
        // popup.
        initTheme();
    }


    private void initTheme() {
        switch (mode) {
            case 2: {
                layoutTitleTvTitle.setText("心率");
                abhrddHeaderRoot.setBackgroundColor(0xfff17029);
                parseNearMeasureData("--");
                // For this one band type the real-time button is hidden in heart-rate mode, so
                // only single measurement is offered.
                if (SunpigBandController.instance().getType() == SunpigBandType.FENVETIX_B3)
                    abhrddTvRealTimeMeasure.setVisibility(View.GONE);
                break;
            }
            case 3: {
                layoutTitleTvTitle.setText("血压");
                abhrddTvRealTimeMeasure.setVisibility(View.GONE);
                abhrddIvNearMeasureFlag.setVisibility(View.GONE);
                abhrddHeaderRoot.setBackgroundColor(resColor(R.color.color_main_theme));
                parseNearMeasureData("-/-");
                break;
            }
        }

        abhrddRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        abhrddRefreshLayout.setHasFixedSize(true);
        abhrddRefreshLayout.setLoadingListener(this);
        adapter = new BandDataMeasureListAdapter(this, data, mode);
        abhrddRefreshLayout.setAdapter(adapter);

        //loading 动画属性
        abhrddSingleMeasureLoadingAnim.setIndicatorColor(resColor(R.color.color_white));
        abhrddSingleMeasureLoadingAnim.setIndicatorId(18);

        // Triggers onRefresh, which loads page 1 for the current mode.
        abhrddRefreshLayout.refresh();
    }


    @Override
    public void onRefresh() {
        page = 1;
        switch (mode) {
            case 2:
                presenter.detailBand$HeartRate(page);
                break;
            case 3:
                presenter.detailBand$BloodMeasure(page);
                break;
        }
    }


    @Override
    public void onLoadMore() {
        page++;
        switch (mode) {
            case 2:
                presenter.detailBand$HeartRate(page);
                break;
            case 3:
                presenter.detailBand$BloodMeasure(page);
                break;
        }
    }


    /**
     * Single-measure clicks decide start or cancel from the button label: the idle label "单次测量"
     * starts a measurement, and any other label, such as "取消测量", cancels it.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.abhrdd_tv_real_time_measure, R.id.abhrdd_tv_single_measure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.abhrdd_tv_real_time_measure:
                pw.show(view);
                break;
            case R.id.abhrdd_tv_single_measure:
                //添加单次倒计时
                if (!GzConfig.instance().bleEnable) {
                    GzToastTool.instance(this).show("蓝牙未开启");
                    return;
                }
                // Gives the presenter the tip view that its countdown writes to, before the timer
                // can start in toggleSingleMeasure.
                presenter.attachTimerView(abhrddSingleMeasureLoadingTip);
                boolean toMeasure = abhrddTvSingleMeasure.getText().toString().trim().equals("单次测量");
                toggleSingleMeasure(toMeasure);
                break;
        }
    }


    /**
     * Real-time heart-rate values joined with trailing commas, e.g. readings 72 then 75 give
     * "72,75,"; this text is what gets uploaded.
     */
    StringBuilder realTimeMeasureResult = new StringBuilder();
    /**
     * Start time of the current real-time session in milliseconds, -1 until the first start.
     */
    long realTimeStart = -1;

    /**
     * ready=true marks a session active and stamps its start; ready=false uploads the buffered
     * values if a session was active and produced any, then clears the flag. The band is then told
     * to start or stop with the same flag.
     */
    @Override
    public void onMeasure(boolean ready) {
        if (ready) {
            isMeasure = true;
            realTimeStart = System.currentTimeMillis();
        } else {
            if (isMeasure && realTimeMeasureResult.length() > 0) {
                presenter.bandDataUpload$HeartRate(realTimeMeasureResult.toString(), realTimeStart);
            }
            isMeasure = false;
        }

        SunpigBandController.instance()
                .heartRateSingle(ready, new BandHeartRateGoCallback() {
                    @Override
                    public void onSuccess(int heartRate) {
                        pw.setResult(heartRate);
                        // Non-positive values are passed to the popup but never buffered and do
                        // not reset the measuring state.
                        if (heartRate > 0) {
                            realTimeMeasureResult.append(heartRate).append(",");
                            isMeasure = true;
                            presenter.cutdownTimer();
                            pw.tvTip.setText(ready ? "心率测量中..." : resString(R.string.band_data_measure_tip_heart_rate));
                        }
                    }

                    @Override
                    public void onFailed() {
                        presenter.cutdownTimer();
                        isMeasure = false;
                    }
                });
    }

    /**
     * The buffer is emptied only here, so values gathered during one popup session stay until the
     * popup closes.
     */
    @Override
    public void onClose() {
        realTimeMeasureResult.delete(0, realTimeMeasureResult.length());
    }

    /**
     * Parses the paged response; status 0 is success and any other status shows the server
     * message. A null list leaves the list, header and adapter untouched.
     */
    @Override
    public void onLoaded$Blood$Hr(Response<String> responseData) {
        abhrddRefreshLayout.refreshComplete();
        Type t = new TypeToken<BaseDataListRespose<BandDataMeasureBean>>() {
        }.getType();
        BaseDataListRespose<BandDataMeasureBean> respose = new Gson().fromJson(responseData.body(), t);
        if (respose.status == 0) {
            List<BandDataMeasureBean> list = respose.getDataList();
            if (null != list) {
                // Page 1 replaces the list and later pages append to it, so a pull-to-refresh
                // never duplicates rows.
                if (page == 1 && !data.isEmpty()) data.clear();
                data.addAll(list);

                if (!data.isEmpty()) {
                    //各项指标最后更新的一条数据
                    presenter.parseAverHeartRateRealtimeResult(list);
                    // The header shows the first row of the whole list, e.g. a blood row with 120
                    // and 80 gives "120/80".
                    BandDataMeasureBean bean = data.get(0);
                    if (mode == 2) {
                        parseNearMeasureData(String.valueOf(bean.heart));
                    } else {
                        parseNearMeasureData(String.format(Locale.getDefault(), "%d/%d", bean.highBlood, bean.lowBlood));
                    }
                    /*** 设置NoMore ***/
                    abhrddRefreshLayout.setNoMore(list.size());
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    /**
     * Only stops the refresh indicator; the current list and page value are kept.
     */
    @Override
    public void onFailed() {
        abhrddRefreshLayout.refreshComplete();
    }

    /**
     * On success it sets a result for the caller and reloads page 1 so the new reading appears;
     * otherwise it shows the server message.
     */
    @Override
    public void onUploadComplete(Response<String> responseData) {
        BaseRespose respose = new Gson().fromJson(responseData.body(), BaseRespose.class);
        if (respose.status == 0) {
            setResult(4602);
            abhrddRefreshLayout.refresh();
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    public void onCountDownFinish() {

        // The timeout message shows even when nothing was measuring; only an active measurement is
        // stopped.
        GzToastTool.instance(this).show("测量超时");
        if (isMeasure) {
            toggleSingleMeasure(false);
            onMeasure(false);
        }

    }

    /**
     * Back ends any active measurement before closing and consumes the key; other keys return
     * false without passing to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMeasure) {
                toggleSingleMeasure(false);
                onMeasure(false);
            }
            finish();
            return true;
        }
        return false;
    }


    /*
     * 解析最近一次[心率/血压]数据
     * */
    void parseNearMeasureData(String val) {
        if (mode == 2) {
            abhrddTvNearMeasure.setText(presenter.hearRateHeaderTxtStyle("最近一次" + val + "次/分", val, 5, true));
        } else if (mode == 3) {
            abhrddTvNearMeasure.setText(presenter.hearRateHeaderTxtStyle("最近一次" + val + "mmHg", val, 3.5f, false));
        }

    }


    /*
     * 血压测量
     * */
    void startBloodMeasure(boolean go) {
        SunpigBandController.instance().bloodMeasureSingle(go, new BandBloodMeasureGoCallback() {
            @Override
            public void onSuccess(int blood1, int blood2) {
                presenter.cutdownTimer();
                isMeasure = false;
                toggleSingleMeasure(false);
                SunpigBandController.instance().bloodMeasureSingle(false, this);

                GzLog.e(TAG, String.format(Locale.CHINA,
                        "parseBloodPressure: 血压实时监测 结果\n血压监测 ==>  高血压(%d) 低血压(%d)",
                        blood1, blood2));
                presenter.bandDataUpload$BloodMeasure(blood1, blood2);
            }

            @Override
            public void onFailed() {
            }

        });
    }


    /*
     * 心率测量
     * */
    private void startHeartRateMeasure(boolean go) {
        // -1 marks a stop request, so a reading delivered for a stop call is not uploaded.
        long startTime = go ? System.currentTimeMillis() : -1;

        // For this band type the button is disabled while a measurement runs; both callbacks
        // re-enable it.
        if (SunpigBandController.instance().getType() == SunpigBandType.FENVETIX_B3 && go)
            abhrddTvSingleMeasure.setEnabled(false);

        final long copyStart = startTime;

        SunpigBandController.instance()
                .heartRateSingle(go, new BandHeartRateGoCallback() {
                    @Override
                    public void onSuccess(int heartRate) {
                        // The band may answer after the activity is destroyed, so both callbacks
                        // return early then.
                        if (isDestory()) return;
                        if (heartRate <= 0) return;
                        abhrddTvSingleMeasure.setEnabled(true);
                        presenter.timer.cancel();
                        // This band type is explicitly told to stop after the first valid reading.
                        if (SunpigBandController.instance().getType() == SunpigBandType.YLBAND)
                            SunpigBandController.instance().heartRateSingle(false, null);
                        toggleSingleMeasure(false);
                        if (copyStart != -1)
                            presenter.bandDataUpload$HeartRate(String.valueOf(heartRate), copyStart);
                    }

                    @Override
                    public void onFailed() {
                        if (isDestory()) return;
                        presenter.timer.cancel();
                        abhrddTvSingleMeasure.setEnabled(true);
                        GzToastTool.instance(BandHeartRateDataDetailActivity.this).show("测量失败");
                        toggleSingleMeasure(false);
                    }
                });
    }

    /*
     * 单次测量
     * */
    void toggleSingleMeasure(boolean start) {
        // Only acts when the band connection is up; otherwise it shows "设备未连接" and restores the
        // idle layout without touching the timer or isMeasure.
        if (GzConfig.instance().bleGattState) {
            if (start) {
                presenter.timer.start();
            } else {
                presenter.cutdownTimer();
            }

            isMeasure = start;

            // This label is what onViewClicked reads on the next click to choose start or cancel.
            abhrddTvSingleMeasure.setText(start ? "取消测量" : "单次测量");
            if (mode == 2) {
                abhrddSingleMeasureLoadingTip.setText(resString(R.string.band_data_measure_tip_heart_rate));
                startHeartRateMeasure(start); //心率
            } else if (mode == 3) {
                abhrddSingleMeasureLoadingTip.setText(resString(R.string.band_data_measure_tip_blood));
                startBloodMeasure(start); //血压
            }
            abhrddSingleMeasureLoadingRoot.setVisibility(start ? View.VISIBLE : View.GONE);
            abhrddNearMeasureRoot.setVisibility(start ? View.GONE : View.VISIBLE);
        } else {
            GzToastTool.instance(this).show("设备未连接");
            abhrddSingleMeasureLoadingRoot.setVisibility(View.GONE);
            abhrddNearMeasureRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the timer and ends the single measurement so no band measurement or countdown
     * continues past the page.
     */
    @Override
    public void destroy() {
        super.destroy();
        GzLog.e(TAG, "destroy: 页面正在结束");
        if (null != presenter) presenter.cutdownTimer();
        toggleSingleMeasure(false);
    }
}
