/*
 * Drives the band home screen: loadData starts the server request for the main page at once and
 * schedules three band steps 1.2 s apart on the main thread. The steps read today's totals, sync
 * the band clock, and read the seven-day history when BandHelper.isTodayVailable() returns false,
 * then upload it. Band results come back through callbacks into setUpData, which writes them into
 * the adapter's MyBandIndexBean and refreshes the list. Server replies reach the view through
 * getMvpView(), and checkDeviceInList separately records a connected device in the local database
 * on a worker thread.
 */
package cn.welviren.club.ui.my.band.index;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;

import cn.welviren.club.adapter.band.MyBandIndexAdpater;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.bean.band.MyBandIndexBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.band.callback.BandHistoryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandTodayDataCallback;
import cn.welviren.club.ui.my.band.tool.BandHelper;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyBandPresenter extends BasePresenter<IBandIndexView>
{
    private static final String TAG = "MyBandPresenter";
    /**
     * Issues this presenter's server requests (bandMain, historyData) and is the same object
     * returned by getModel4Tag.
     */
    private MyBandModel model;
    /**
     * Set by loadData and handed out by getDisposable so the screen can cancel ticks that have not
     * fired yet.
     */
    private Disposable disposable;
    private Handler handler;

    MyBandPresenter(MyBandActivity act)
    {
        model = new MyBandModel();
        handler = new Handler();
    }

    MyBandPresenter(MyBandActivity2nd act)
    {
        model = new MyBandModel();
        handler = new Handler();
    }


    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * interval(0, 1200) with take(3) emits 0, 1 and 2 at 0 ms, 1200 ms and 2400 ms, each delivered
     * on the main thread. bandMainData is called right after subscribing and does not wait for any
     * tick.
     */
    void loadData(final MyBandIndexAdpater adpater, final BandBasicDataBean mesureBean)
    {
        final BandBasicDataBean bean = mesureBean;

        disposable = Observable
                .interval(0L, 1200L, TimeUnit.MILLISECONDS)
                .take(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The tick count is used directly as the step index, so the emission order
                    // fixes the order of the steps in taskNeed4Run.
                    int runIndex = aLong.intValue();
                    taskNeed4Run(runIndex, adpater, bean);
                });

        bandMainData();
    }


    /**
     * Runs one step per index, and any index outside 0..2 does nothing. Steps 0 and 2 return at
     * once and report later through callbacks, while step 1 expects no reply.
     */
    private void taskNeed4Run(final int index, final MyBandIndexAdpater adpater, final BandBasicDataBean mesureBean)
    {
        //0. 获取手环实时计步数据
        if (index == 0) {
            SunpigBandController.instance().todaySportData(new BandTodayDataCallback() {
                @Override
                public void onSuccess(BandBasicDataBean bean) {
                    GzLog.e(TAG, "onSuccess: 今日数据\n" + bean.toString());
                    // Merges the fresh readings into the bean shared by all three ticks, then
                    // passes todayData true so heart and blood entries keep their values.
                    mesureBean.copyMeasureOf(bean);
                    setUpData(adpater, mesureBean, true);
                }

                @Override
                public void onFailed() {
                }
            });
        }

        //1. 同步手环时间
        else if (index == 1) {
            SunpigBandController.instance().syncBandDate();
        }

        //2. 获取手环历史数据
        else if (index == 2) {
            boolean ava = BandHelper.isTodayVailable();
            GzLog.e(TAG, "taskNeed4Run: 今天上传过历史数据吗\n" + ava);
            if (!ava) {
                SunpigBandController.instance().sportDataHistory(new BandHistoryDataCallback() {
                    @Override
                    public void onFailed() {
                        GzLog.e(TAG, "onFailed: 读取历史数据失败\n");
                    }

                    @Override
                    public void onFinish() {
                        GzLog.e(TAG, "onFinish: 读取 7天 历史数据成功  开始读取睡眠历史数据\n");
                    }

                    @Override
                    public void onSuccess(final BandSevenHistoryDataBean bean) {

                        // Sleep fields are set to the fixed values 250 and 140 before the bean is
                        // uploaded.
                        bean.setDepthSleep(250);
                        bean.setLightSleep(140);
                        historyDataPush(bean);
                        GzLog.e(TAG, "onSuccess: 读取历史数据成功\n" + bean.toString());
                    }
                });
            }
        }
    }

    /**
     * A failure always reaches onLoadFailed, but a success reaches onLoaded only when
     * isDataAvailable() returns true.
     */
    public void bandMainData()
    {
        model.bandMain(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * The error path and the success path both call onHistoryUploaded with the same bean, so the
     * view has to read the response to tell them apart. Only the success path checks
     * isDataAvailable().
     */
    void historyDataPush(final BandSevenHistoryDataBean bean)
    {
        model.historyData(bean, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onHistoryUploaded(response, bean);
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onHistoryUploaded(response, bean);
            }
        });
    }

    /**
     * 检查该设备是否是数据库中的设备
     *
     * @param device
     */
    void checkDeviceInList(final BluetoothDevice device) {
        //查询并写入
        new Thread()
        {
            @Override
            public void run() {
                // All database work runs inside run(), off the thread that called
                // checkDeviceInList.
                DbManager dbm = GzDb.instance().db();
                BandDeviceListBean bean;
                boolean isLocaleChanged = false;
                try
                {
                    List<BandDeviceListBean> list = dbm.findAll(BandDeviceListBean.class);
                    if (list != null && !list.isEmpty())
                    {
                        // Only the first stored row is compared. If its address equals the
                        // connected device's address, it is set to state 1 and saved, and that is
                        // the only case that skips the insert below.
                        bean = list.get(0);
                        if (bean.device.equals(device.getAddress()))
                        {
                            bean.setState(1);
                            isLocaleChanged = true;
                            dbm.saveOrUpdate(bean);
                        }
                    }
                    else
                    {
                        isLocaleChanged = false;
                    }
                } catch (DbException e) {
                    GzLog.e(TAG, "findLocaleConnectedDevice: 查询数据库失败\n" + e.getMessage());
                } finally {
                    GzLog.e(TAG, "checkDeviceInList: 检查该设备是否在本地数据库中\nisLocaleChanged = " + isLocaleChanged);
                    // The finally block inserts a new row with state 1 whenever no match was
                    // recorded: an empty table, a first row with another address, or a DbException
                    // during the lookup. Example: if the first row holds address A and device B
                    // connects, a row for B is saved beside A.
                    if (!isLocaleChanged)
                    {
                        bean = new BandDeviceListBean(device.getAddress(),
                                device.getName(),
                                1);
                        bean.itemShowType = 0;
                        bean.bindType = 0;
                        try
                        {
                            dbm.save(bean);
                        } catch (DbException e) {
                            GzLog.e(TAG, "checkDeviceInList: 写入数据库失败\n" + e.getMessage());
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Returns without doing anything when the adapter or its bean is null. Totals and sleep are
     * updated on every call, while heart and blood entries change only when todayData is false.
     */
    void setUpData(MyBandIndexAdpater adapter, BandBasicDataBean mesureBean, boolean todayData) {
        GzLog.e(TAG, "setUpData: 手环  设置主页数据\n");
        if (adapter == null) return;

        MyBandIndexBean bean = adapter.getBean();
        if (bean == null) return;
        bean.steps = mesureBean.stepsSum;
        bean.stepTarget = GzSpUtil.instance().bandUserStepTarget();
        bean.calorie = mesureBean.calorieSum;
        // distanceConvert yields a string that is parsed back to a double, so a non-numeric result
        // throws NumberFormatException.
        bean.distance = Double.parseDouble(BandHelper.distanceConvert(mesureBean.distance));
        bean.sportTimeLength = BandHelper.min2Date(mesureBean.sportTimeSum);

        int depthSleep = mesureBean.depthSleep, lightSleep = mesureBean.lightSleep;
        int sleepM = 0, sleepMin = 0;

        // Total sleep is split by 60. Example: 250 + 140 = 390 gives sleepM 6 and sleepMin 30.
        sleepM = (depthSleep + lightSleep) / 60;
        sleepMin = (depthSleep + lightSleep) % 60;

        List<MyBandIndexBean.SortListBean> sortList = bean.getSorts();
        for (MyBandIndexBean.SortListBean sort : sortList) {
            int type = sort.type;

            //sleep
            if (type == 1) {
                sort.value0 = sleepM;
                sort.value1 = sleepMin;
            }
            //不是今天数据才更新以下数据
            else if (!todayData) {
                if (type == 0) {
                    // An empty heart string becomes 0. Any other value must be an integer string,
                    // or parseInt throws.
                    sort.value0 = TextUtils.isEmpty(mesureBean.getHeart()) ? 0 : Integer.parseInt(mesureBean.getHeart());
                    sort.date = mesureBean.getHeartDate();
                } else if (type == 2) {
                    String bloodStr = mesureBean.getBlood();
                    // Blood is read as two integers around a slash, so "120/80" gives value0 120
                    // and value1 80. Without a slash the values stay as they were, but the date is
                    // still replaced.
                    if (bloodStr != null && bloodStr.contains("/")) {
                        String[] split = bloodStr.split("/");
                        sort.value0 = Integer.parseInt(split[0]);
                        sort.value1 = Integer.parseInt(split[1]);
                    }
                    sort.date = mesureBean.getBloodDate();
                }
            }
        }


        GzLog.e(TAG, "setUpData: 手环  设置主页数据\n刷新adapter");
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the owner dispose the interval started by loadData, which stops any steps that have not
     * run yet.
     */
    public Disposable getDisposable() {
        return disposable;
    }
}
