/*
 * Runs the band home screen: it connects to a band address taken from the first stored device
 * record, the bind screen's result or a refresh broadcast, and calls loadData after each
 * successful connection. loadData asks the presenter for server data, reads a characteristic from
 * the band, schedules a clock sync and, unless BandHelper.isTodayVailable() is true, a history
 * request whose items go back to the presenter. Server and band values are merged into the shared
 * basicBean, and setUpData redraws every header and row text from it. init must run first, since
 * it creates the tool, adapter and presenter the connect path uses.
 */
package cn.welviren.club.ui.my.band.index;

import com.google.gson.Gson;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandDataUpRecordBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.bind.BandBindActivity;
import cn.welviren.club.ui.my.band.callback.BandReadCallback;
import cn.welviren.club.ui.my.band.detail.BandHeartRateDataDetailActivity;
import cn.welviren.club.ui.my.band.detail.BandStepDataDetailActivity;
import cn.welviren.club.ui.my.band.tool.BandHelper;
import cn.welviren.club.ui.my.band.tool.Pw4BandIndexMore;
import cn.welviren.club.ui.my.band.tool.YLBandIOSubTool;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzBandIndexCircleBar;

import com.lzy.okgo.model.Response;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * desc   : 手环主页
 */
@Deprecated
public class MyBandActivity2nd extends BaseBandActivity implements IBandIndexView, Pw4BandIndexMore.IBandIndexClickBindListener {

    private static final String TAG = "MyBandActivity2nd";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;

    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    @BindView(R.id.header_band_index_circle_bar)
    GzBandIndexCircleBar headerBandIndexCircleBar;
    @BindView(R.id.header_band_index_tv_kcal)
    TextView headerBandIndexTvKcal;
    @BindView(R.id.header_band_index_tv_distance)
    TextView headerBandIndexTvDistance;
    @BindView(R.id.header_band_index_tv_time_length)
    TextView headerBandIndexTvTimeLength;
    @BindView(R.id.header_band_index_tv_current_steps)
    TextView headerBandIndexTvCurrentSteps;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.item_band_index_normal_tv_name_0)
    TextView itemBandIndexNormalTvName0;
    @BindView(R.id.item_band_index_normal_tv_value_0)
    TextView itemBandIndexNormalTvValue0;
    @BindView(R.id.item_band_index_normal_root_0)
    LinearLayout itemBandIndexNormalRoot0;
    @BindView(R.id.item_band_index_normal_tv_name_1)
    TextView itemBandIndexNormalTvName1;
    @BindView(R.id.item_band_index_normal_tv_value_1)
    TextView itemBandIndexNormalTvValue1;
    @BindView(R.id.item_band_index_normal_root_1)
    LinearLayout itemBandIndexNormalRoot1;
    @BindView(R.id.item_band_index_normal_tv_name_2)
    TextView itemBandIndexNormalTvName2;
    @BindView(R.id.item_band_index_normal_tv_value_2)
    TextView itemBandIndexNormalTvValue2;
    @BindView(R.id.item_band_index_normal_root_2)
    LinearLayout itemBandIndexNormalRoot2;

    /**
     * Created in init and used by the connect callback, loadData and the history callback, so none
     * of those may run before init.
     */
    private MyBandPresenter presenter;

    /**
     * Stays null when the system returns no BluetoothManager; deviceConnect then takes the same
     * branch as a disabled adapter and only shows a toast.
     */
    private BluetoothAdapter bmAdapter;
    /**
     * Popup anchored to the right title button; this activity registers itself as its bind
     * listener, so a bind click there ends in onClickBindBand.
     */
    private Pw4BandIndexMore pwIndexMore;
    private YLBandIOSubTool ioSubTool;

    /**
     * Handles only the home refresh action, and one broadcast can do both jobs: any
     * band_index_target extra other than the -1 default redraws the step centre, and a non-empty
     * band_index_remote_device address starts a new connection.
     */
    BroadcastReceiver indexReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                GzLog.e(TAG, "onReceive: 手环首页 收到广播\n" + action);

                if (action.equals("sunpig.action_home_refresh_data")) {
                    //刷新中间显示文本
                    if (intent.getIntExtra("band_index_target", -1) != -1) {
                        GzLog.e(TAG, "onReceive: 手环首页 收到广播  设置目标\n");
                        parseCenterTxt();
                    }

                    //重新连接设备
                    String adr = intent.getStringExtra("band_index_remote_device");
                    if (!TextUtils.isEmpty(adr)) {
                        GzLog.e(TAG, "onReceive: 手环首页 收到广播  连接设备\n");
                        deviceConnect(adr);
                    }
                }

            }
        }
    };

    /**
     * Holds the merged screen state: onLoaded copies the server's main fields in with copyMainOf
     * and the band read copies measured fields in with copyMeasureOf. Each merge is followed by
     * setUpData, which renders the combined values.
     */
    private BandBasicDataBean basicBean;

    /**
     * Connects only when the adapter exists and is enabled. On success it first checks the device
     * against the presenter's list and then calls loadData, because loadData's band reads and
     * writes need the live connection that onConnOk reports.
     */
    private void deviceConnect(String adr) {

        if (bmAdapter != null && bmAdapter.isEnabled()) {
            GzLog.e(TAG, "deviceConnect: 连接设备\n" + adr);
            final BluetoothDevice device = bmAdapter.getRemoteDevice(adr);
            ioSubTool.connect(device, new BandReadCallback() {
                @Override
                public void onConnOk(BluetoothDevice rscDevice) {
                    super.onConnOk(rscDevice);
                    presenter.checkDeviceInList(device);
                    loadData();
                }
            });
        } else {
            GzToastTool.instance(this).show("蓝牙未开启");
        }
    }


    /**
     * 连接手环
     */
    private void findLocaleConnectedDevice() {
        // Only the first row returned by findAll is used, and an empty table does nothing. A
        // database error is logged and swallowed, so the screen opens without connecting.
        DbManager db = GzDb.instance().db();
        try {
            List<BandDeviceListBean> beans = db.findAll(BandDeviceListBean.class);
            if (beans != null && !beans.isEmpty()) {
                BandDeviceListBean bean = beans.get(0);
                deviceConnect(bean.device);
            }
        } catch (DbException e) {
            GzLog.e(TAG, "findLocaleConnectedDevice: 查询数据库失败\n" + e.getMessage());
        }
    }

    /**
     * Styles everything from the first occurrence of spStr to the end of msg with the given size
     * factor and colour 0xff939393, or the whole string when spStr is absent. For example,
     * "120次/分" with "次" and 0.66f styles indexes 3 to 7, which is "次/分". With proportion 1.0f, as
     * the header calls it, only the colour changes.
     */
    public static SpannableString normalStyle(String msg, String spStr, float proportion) {
        SpannableString spannableString = new SpannableString(msg);
        int startIdx = msg.indexOf(spStr);
        if (startIdx > -1) {
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(proportion);
            spannableString.setSpan(sizeSpan02, startIdx, msg.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan02 = new ForegroundColorSpan(0xff939393);
            spannableString.setSpan(colorSpan02, startIdx, msg.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(proportion);
            spannableString.setSpan(sizeSpan02, 0, msg.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan02 = new ForegroundColorSpan(0xff939393);
            spannableString.setSpan(colorSpan02, 0, msg.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * For sp 1234 and target 8000 the text is "1234\n当前总步数\n\n\n目标8000". dispenseIdx is 4, so
     * "1234" becomes bold, 3.08 times larger and in the theme colour. target_idx is 12, the last
     * newline, so the range 12 to 19 ("\n目标8000") turns grey. The label between them keeps the
     * TextView's default style.
     */
    private void parseHeadCenter(int sp, int target) {
        String centerTxt = sp + "\n当前总步数\n\n\n目标" + target;
        int dispenseIdx = centerTxt.indexOf("\n");
        int target_idx = centerTxt.lastIndexOf("\n");

        SpannableString spannableString = new SpannableString(centerTxt);

        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(3.08f);
        spannableString.setSpan(sizeSpan01, 0, dispenseIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan01 = new ForegroundColorSpan(getResources().getColor(R.color.color_main_theme));
        spannableString.setSpan(colorSpan01, 0, dispenseIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, dispenseIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan colorSpan02 = new ForegroundColorSpan(getResources().getColor(R.color.color_grey_500));
        spannableString.setSpan(colorSpan02, target_idx, centerTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerBandIndexTvCurrentSteps.setText(spannableString);
    }

    /**
     * 解析
     */
    private void parseNorType(TextView resiver, int type, String date) {

        String title = null;
        int iconResid = -1;

        if (type == 0) {//心率
            iconResid = R.mipmap.icon_band_index_heart_rate;
            title = "心率";
        } else if (type == 1) {//睡眠
            iconResid = R.mipmap.icon_band_index_sleep;
            title = "睡眠";
        } else if (type == 2) {//血压
            iconResid = R.mipmap.icon_band_index_blood_measure;
            title = "血压";
        }


        if (!TextUtils.isEmpty(title)) {
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            if (!TextUtils.isEmpty(date)) {
                sb.append("\n");
                sb.append(date);
            }
            String msg = sb.toString();
            SpannableString ss = new SpannableString(msg);
            // This check is only true when a date was appended, since none of the three titles
            // contains a newline.
            if (msg.contains("\n")) {
                RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.66f);
                ss.setSpan(sizeSpan02, msg.indexOf("\n"), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fs = new ForegroundColorSpan(0xff939393);
                ss.setSpan(fs, msg.indexOf("\n"), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            resiver.setText(ss);

            // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
            // minimum size first.
            Drawable draw_up = getResources().getDrawable(iconResid);
            draw_up.setBounds(0, 0, draw_up.getMinimumWidth(), draw_up.getMinimumHeight());
            resiver.setCompoundDrawables(draw_up, null, null, null);
        }

    }

    /**
     * For 7 hours and 5 minutes the text is "7小时5分钟". The units begin at indexes 1 and 4, and each
     * two-character unit is shrunk to 0.66 and coloured. When both values are zero or less, it
     * returns a fixed no-sleep-data text instead.
     */
    public static SpannableString sleepStyle(int hour, int minis) {

        SpannableString msp = null;

        if (hour > 0 || minis > 0) {
            String msg = hour + "小时" + minis + "分钟";
            msp = new SpannableString(msg);
            int startIdx01 = msg.indexOf("小时");
            int startIdx02 = msg.indexOf("分钟");

            RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.66f);
            msp.setSpan(sizeSpan01, startIdx01, startIdx01 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(0.66f);
            msp.setSpan(sizeSpan02, startIdx02, startIdx02 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan fs01 = new ForegroundColorSpan(0xff939393);
            msp.setSpan(fs01, startIdx01, startIdx01 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fs02 = new ForegroundColorSpan(0xff939393);
            msp.setSpan(fs02, startIdx02, startIdx02 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            msp = new SpannableString("无睡眠数据");
        }

        return msp;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_my_band_2nd;
    }

    @Override
    public void init() {
        // Views must be bound before the title setup below touches them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(R.string.band_index_title);

        Drawable draw = getResources().getDrawable(R.mipmap.icon_band_index_more);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawables(null, null, draw, null);

        // The tool has to be initialised before instance() is called on the next line.
        YLBandIOSubTool.init(this);
        ioSubTool = YLBandIOSubTool.instance();

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bmAdapter = bluetoothManager.getAdapter();
        }

        // The presenter must exist before findLocaleConnectedDevice, because a successful
        // connection calls presenter.checkDeviceInList and loadData.
        presenter = new MyBandPresenter(this);
        presenter.attach(this);

        pwIndexMore = new Pw4BandIndexMore(this);
        pwIndexMore.addBandIndexClickBindListener(this);

        //每次进入主页 查询绑定的设备 并连接
        findLocaleConnectedDevice();

        //注册广播
        IntentFilter filter = new IntentFilter("sunpig.action_home_refresh_data");
        registerReceiver(indexReceiver, filter);

        // Gives setUpData and both merge methods a reset bean to work on before any server or band
        // data arrives.
        basicBean = new BandBasicDataBean().reset();

    }

    /**
     * 更新数据
     */
    void loadData() {
        //目标步数等 若有更改 将获取最新数据
        presenter.bandMainData();

        //读取校验数据
        ioSubTool.readChara(ioSubTool.rscChara, new BandReadCallback() {
            @Override
            public void onReadRsc(BandBasicDataBean rscBean) {
                basicBean.copyMeasureOf(rscBean);
                setUpData();
            }
        });

        //同步蓝牙时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ioSubTool.syncBandTime();
            }
        }, 1000);

        //获取当日之外历史数据
        if (BandHelper.isTodayVailable()) return;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The write itself runs on a new thread rather than on the handler's thread. Each
                // history item read from the band is handed to presenter.historyDataPush.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothGattCharacteristic cha = ioSubTool.preSevenDataChara;
                        int count = ioSubTool.sevenHistoryCount;
                        byte[] bytes = BandHelper.history$Find(true, count);
                        ioSubTool.writeBand(cha, bytes, new BandReadCallback() {
                            @Override
                            public void onSevenDataRead(BandSevenHistoryDataBean item, int count) {
                                //处理数据
                                presenter.historyDataPush(item);
                            }
                        });
                    }
                }).start();

            }
        }, 2000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 8000 matches the one sent in onClickBindBand. Only result 8001 carries an
        // address, under band_selected_scan_result, and any other result is ignored.
        if (requestCode == 8000) {
            if (resultCode == 8001) {
                //获取设备地址 连接蓝牙
                String adr = data.getStringExtra("band_selected_scan_result");
                deviceConnect(adr);
            }
        }
    }

    @Override
    public void onClickBindBand() {
        startActivityForResult(new Intent(this, BandBindActivity.class), 8000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects only while GzConfig reports an open GATT state. indexReceiver was registered
        // in init. subStateReceiver is registered in onStart and unregistered in onStop.
        if (GzConfig.instance().bleGattState) {
            ioSubTool.disconnect();
        }
        unregisterReceiver(indexReceiver);
    }

    @Override
    public void onHistoryUploaded(Response<String> data, BandSevenHistoryDataBean bean) {
        // The response body is parsed as a BaseRespose, and status 0 means success. Any other
        // status shows the server's message and records nothing.
        BaseRespose respose = new com.google.gson.Gson().fromJson(data.body(), BaseRespose.class);

        if (respose.status == 0) {
            //获取上传成功日期
            String year = bean.year + "-";
            // A single-digit month or day gets a leading zero, so month 3 and day 7 give "03" and
            // "07", and the key becomes year-03-07. The record pairs this key with the current
            // user id.
            String month = bean.month < 10 ? "0" + bean.month : bean.month + "";
            String day = bean.dayOfMonth < 10 ? "0" + bean.dayOfMonth : bean.dayOfMonth + "";
            String uploadDate = year + month + "-" + day;
            BandDataUpRecordBean recordBean = new BandDataUpRecordBean(uploadDate, GzSpUtil.instance().userId());

            try {
                GzLog.e(TAG, "onHistoryUploaded: 手环  历史数据  上传结果   存入数据库\n");
                DbManager db = GzDb.instance().db();
                // saveOrUpdate stores the record without adding a duplicate when it already
                // exists. A database failure is only logged.
                db.saveOrUpdate(recordBean);
            } catch (DbException e) {
                GzLog.e(TAG, "onHistoryUploaded: 历史数据上传结果存入数据库失败\n" + e.getMessage());
            }

        } else {
            GzToastTool.instance(this).show(respose.msg);
            GzLog.e(TAG, "onHistoryUploaded: 历史数据上传失败\n" + respose.msg);
        }

    }

    @Override
    public void onLoadFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> data) {
        BandBasicDataBean bean = new com.google.gson.Gson().fromJson(data.body(), BandBasicDataBean.class);

        // On success the step target is saved to shared preferences before the merge and redraw. A
        // non-zero status only shows the returned message and leaves basicBean unchanged.
        if (bean.status == 0) {
            //设置目标步数
            GzSpUtil.instance().putInt("sunpig_sp_band_step_target", bean.getTarget());

            //刷新布局
            basicBean.copyMainOf(bean);
            setUpData();

        } else {
            GzToastTool.instance(this).show(bean.msg);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so this receiver listens only while the
        // screen is started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunpig.action_ble_sub_state");
        registerReceiver(subStateReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(subStateReceiver);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right,
            R.id.item_band_index_normal_root_0,
            R.id.item_band_index_normal_root_1,
            R.id.item_band_index_normal_root_2,
            R.id.header_band_index_circle_bar})
    public void onViewClicked(View view) {
        // Detail screens are told their mode through band_data_detail_mode. The step screen gets 0
        // from the circle bar and 1 from the sleep row. The heart rate screen gets 2 from the
        // heart rate row and 3 from the blood pressure row.
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                pwIndexMore.show(layoutTitleBtnRight);
                break;
            case R.id.header_band_index_circle_bar:
                Intent band_step_intent = new Intent(this, BandStepDataDetailActivity.class);
                band_step_intent.putExtra("band_data_detail_mode", 0);
                startActivity(band_step_intent);
                break;
            case R.id.item_band_index_normal_root_0:
                Intent band_heart_rate_intent = new Intent(this, BandHeartRateDataDetailActivity.class);
                band_heart_rate_intent.putExtra("band_data_detail_mode", 2);
                startActivity(band_heart_rate_intent);
                break;
            case R.id.item_band_index_normal_root_1:
                Intent band_sleep_intent = new Intent(this, BandStepDataDetailActivity.class);
                band_sleep_intent.putExtra("band_data_detail_mode", 1);
                startActivity(band_sleep_intent);
                break;
            case R.id.item_band_index_normal_root_2:
                Intent blood_intent = new Intent(this, BandHeartRateDataDetailActivity.class);
                blood_intent.putExtra("band_data_detail_mode", 3);
                startActivity(blood_intent);
                break;
        }
    }

    /**
     * 绑定中间步数数据
     */
    void parseCenterTxt() {
        //目标
        int tar = GzSpUtil.instance().bandUserStepTarget();
        // The target comes from shared preferences rather than from basicBean, so a broadcast can
        // redraw the centre without new server data.
        parseHeadCenter(basicBean.stepsSum, tar);
    }

    void setUpData() {

        // Returns early before any view is touched if the bean has not been created yet.
        if (this.basicBean == null) return;

        GzLog.e(TAG, "setUpData: 手环  设置主页数据\n");

        //中间文本数据
        parseCenterTxt();

        //卡路里
        String normal_msg02 = (basicBean.calorieSum <= 0 ? "-/-" : basicBean.calorieSum) + "\n" + "大卡";
        headerBandIndexTvKcal.setText(normalStyle(normal_msg02, "\n", 1.0f));

        //距离
        double distSrc = Double.parseDouble(BandHelper.distanceConvert(basicBean.distance));
        String distanceStr = (distSrc <= 0 ? "-/-" : distSrc) + "\n" + "公里";
        headerBandIndexTvDistance.setText(normalStyle(distanceStr, "\n", 1.0f));

        //时长
        String timeStr = BandHelper.min2Date(basicBean.sportTimeSum);
        String normal_msg04 = (TextUtils.isEmpty(timeStr) ? "-/-" : timeStr) + "\n" + "时长";
        headerBandIndexTvTimeLength.setText(normalStyle(normal_msg04, "\n", 1.0f));


        //心率
        parseNorType(itemBandIndexNormalTvName0, 0, basicBean.getHeartDate());
        //睡眠
        parseNorType(itemBandIndexNormalTvName1, 1, "");
        //血压
        parseNorType(itemBandIndexNormalTvName2, 2, basicBean.getBloodDate());

        //心率值
        int heartRate = 0;
        // An empty heart value counts as 0 and shows "-/-". A non-empty value must be an integer,
        // because parseInt throws otherwise.
        heartRate = TextUtils.isEmpty(basicBean.getHeart()) ? 0 : Integer.parseInt(basicBean.getHeart());
        if (heartRate <= 0) itemBandIndexNormalTvValue0.setText("-/-");
        else itemBandIndexNormalTvValue0.setText(normalStyle(heartRate + "次/分", "次", 0.66f));

        //血压值
        String err = basicBean.getBlood();
        // normalStyle styles from the first "m", so "120/80mmHg" greys and shrinks "mmHg" from
        // index 6. The reading text comes before the unit, so "m" can only match earlier if that
        // text contains one.
        if (!TextUtils.isEmpty(err))
            itemBandIndexNormalTvValue2.setText(normalStyle(err + "mmHg", "m", 0.66f));
        else
            itemBandIndexNormalTvValue2.setText("-/-");

        //睡眠值
        int hour = (basicBean.depthSleep + basicBean.lightSleep) / 60;
        int mins = (basicBean.depthSleep + basicBean.lightSleep) % 60;
        itemBandIndexNormalTvValue1.setText(sleepStyle(hour, mins));
    }
}
