/*
 * Wraps the band library's DeviceManager so the app can connect to a band and read or write its
 * data, one library action per request. Each request builds an action, gives it the shared manager
 * and a listener that maps the library result onto one of the app's callback interfaces, then runs
 * it through execAction. Connection state is held in three places: the isConnected field, the
 * global GzConfig bleGattState flag, and a broadcast sent from the connect paths. The history
 * sport path checks the global flag before and during its reads. History reads take two steps: an
 * index action returns raw bytes that convertBytes2List turns into record numbers, then one record
 * action per number is fired on a timed interval.
 */
package cn.welviren.club.ui.my.band.tool;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.ui.my.band.callback.BandBatteryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandConnectCallback;
import cn.welviren.club.ui.my.band.callback.BandFindCallback;
import cn.welviren.club.ui.my.band.callback.BandFirmwareCallback;
import cn.welviren.club.ui.my.band.callback.BandHeartRateGoCallback;
import cn.welviren.club.ui.my.band.callback.BandHistoryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandSportTargetReadCallback;
import cn.welviren.club.ui.my.band.callback.BandTimeSyncCallback;
import cn.welviren.club.ui.my.band.callback.BandTodayDataCallback;
import cn.welviren.club.ui.my.band.callback.GzLklWatchControlListener;
import cn.welviren.club.utils.GzLog;

import com.fenvetix.platform.bean.Device;
import com.fenvetix.platform.device.entity.SleepNewRecord;
import com.fenvetix.platform.device.entity.SportDayRecord;

import com.fenvetix.platform.action.BandAction;
import com.fenvetix.platform.action.FindDeviceAction;
import com.fenvetix.platform.action.GetBatteryAction;
import com.fenvetix.platform.action.GetDeviceInfoAction;
import com.fenvetix.platform.action.GetHeartRateAction;
import com.fenvetix.platform.action.GetHistorySleepRecordAction;
import com.fenvetix.platform.action.GetSleepTagsAction;
import com.fenvetix.platform.action.GetHistorySportRecordAction;
import com.fenvetix.platform.action.GetSportTagsAction;
import com.fenvetix.platform.action.GetSportGoalsAction;
import com.fenvetix.platform.action.GetCurrentSleepRecordAction;
import com.fenvetix.platform.action.GetCurrentSportRecordAction;
import com.fenvetix.platform.action.SetDateAction;
import com.fenvetix.platform.action.SetSportGoalsAction;
import app.device.DeviceManager;
import app.device.type.DeviceInfo2;
import app.device.type.DeviceType;
import card.reader.util.common.codec.HexCodec;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * describe : 拉卡拉手环 IO 工具
 */
public class FenvetixBandIOSubTool extends SunpigBandBaseSubTool {

    private static final String TAG = "FenvetixBandIOSubTool";
    /**
     * Kept so the connect paths can send the connection-state broadcast.
     */
    private Context context;
    /**
     * The shared library manager is set once in the constructor, and every action is given it
     * before it runs.
     */
    private DeviceManager manager;
    /**
     * Written from the library's connect result and from the timer's sync callbacks, which may run
     * on other threads, hence volatile. The 7-second check reads it.
     */
    private volatile boolean isConnected = false;

    /**
     * Gets the manager singleton with a new control listener and initializes it for one device
     * type, so every other call relies on construction having finished.
     */
    FenvetixBandIOSubTool(Context context) {
        this.context = context;

        //初始化设备控制器 工具
        manager = DeviceManager.getInstance(new GzLklWatchControlListener());
        //初始化设备
        manager.initialize(context, DeviceType.FENVETIX_B3);
    }

    /**
     * 根据流水号读取历史 [运动] 数据
     *
     * @param tags 运动[流水]号 索引
     */
    private void historySportDataRead4Index(BandHistoryDataCallback callback, List<Integer> tags) {
        //发射器 读取数据
        Observable.interval(0L, 170L, TimeUnit.MILLISECONDS)
                .take(tags.size())
                .subscribe(new Observer<Long>() {
                    // Held so that a lost link can cancel the remaining ticks.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Each tick's l counts up from 0 and indexes tags. With interval(0, 170 ms)
                    // and take(size), five tags are requested at 0, 170, 340, 510 and 680 ms on
                    // Rx's default computation scheduler, without waiting for the previous read to
                    // answer.
                    @Override
                    public void onNext(Long l) {
                        //连接已断开 则结束读取
                        if (!GzConfig.instance().bleGattState) {
                            // The global link flag is checked on every tick. Once it is false, the
                            // remaining ticks are disposed and the caller gets onFailed instead of
                            // onFinish. Records already delivered stay delivered.
                            onComplete();
                            disposable.dispose();
                            if (callback != null) callback.onFailed();
                            return;
                        }

                        //运动数据索引
                        Integer currTag = tags.get(l.intValue());
                        // One record action per index. Its listener captures l so it can tell
                        // whether it is answering the last index.
                        GetHistorySportRecordAction action = new GetHistorySportRecordAction();
                        action.setRecordIndex(currTag);
                        action.setDeviceManager(manager);
                        action.setListener(new GetHistorySportRecordAction.Callback() {

                            @Override
                            public void onGetHistorySportRecord(SportDayRecord sportDayRecord) {
                                // The library record is copied into the app's bean before it is
                                // handed on; with a null callback it is read and dropped.
                                BandSevenHistoryDataBean bean = new BandSevenHistoryDataBean();
                                bean.copyOf(sportDayRecord);
                                if (callback != null) {
                                    callback.onSuccess(bean);
                                    // Completion is tied to the last index, whether its
                                    // read succeeds or fails.
                                    if (l.intValue() == tags.size() - 1) {
                                        //最后一个 数据处理完了
                                        callback.onFinish();
                                    }
                                }
                            }

                            public void onActionProgress() {

                            }

                            @Override
                            public void onActionFailed() {
                                Throwable e = new Throwable("根据索引拿到具体 历史 [运动] 数据 失败");
                                // This routes to the observer's onError, which only logs. A
                                // failed index is skipped; the last index still ends the request.
                                onError(e);
                                if (callback != null && l.intValue() == tags.size() - 1) callback.onFinish();
                            }
                        });
                        // Qualified with the outer class because inside the anonymous Observer,
                        // this refers to the Observer.
                        FenvetixBandIOSubTool.this.execAction(action);
                    }

                    @Override
                    public void onError(Throwable e) {
                        GzLog.e(TAG, "accept: 历史 [运动] 数据 失败 " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据流水号读取历史 [睡眠] 数据
     *
     * @param tags 睡眠[流水]号 索引
     */
    private void historySleepDataRead4Index(BandHistoryDataCallback callback, List<Integer> tags) {
        //发射器 读取数据
        Observable.interval(0L, 170L, TimeUnit.MILLISECONDS)
                .take(tags.size())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long l) {
                        //当前流水号
                        Integer currTag = tags.get(l.intValue());
                        // Same per-tick pattern as the sport read: one record action per index,
                        // built and fired without waiting for earlier answers.
                        GetHistorySleepRecordAction action = new GetHistorySleepRecordAction();
                        action.setRecordIndex(currTag);
                        action.setDeviceManager(manager);
                        action.setListener(new GetHistorySleepRecordAction.Callback() {
                            public void onActionProgress() {

                            }

                            @Override
                            public void onActionFailed() {
                                // This onError is the Observer's own method, so it only logs and
                                // the interval keeps ticking for the remaining indexes.
                                onError(new Throwable("根据索引拿到具体 历史 [睡眠] 数据 失败"));
                                if (callback != null && l.intValue() == tags.size() - 1) callback.onFinish();
                            }

                            // Each sleep record is passed on as it arrives. This path has no link
                            // check; onFinish follows the last index, whether it succeeds or
                            // fails.
                            @Override
                            public void onGetHistorySleepRecord(SleepNewRecord sleepNewRecord) {
                                BandSevenHistoryDataBean bean = new BandSevenHistoryDataBean();
                                bean.copyOf(sleepNewRecord);
                                if (callback != null) {
                                    callback.onSuccess(bean);
                                    if (l.intValue() == tags.size() - 1) callback.onFinish();
                                }
                            }
                        });
                        FenvetixBandIOSubTool.this.execAction(action);
                    }

                    @Override
                    public void onError(Throwable e) {
                        GzLog.e(TAG, "accept: 历史 [睡眠] 数据 失败 " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //执行 action 动作
    private void execAction(BandAction action) {
        // An action that reports not ready is dropped here without executing, so nothing further
        // happens for that request from this method.
        if (action.isReady()) action.execute();
    }

    /**
     * Copies the Bluetooth device's name and address into the library's Device and starts the
     * connect. A 7-second timer then acts as a fallback if no result has arrived.
     */
    public void connect(BluetoothDevice device, BandConnectCallback connectCallback) {
        Device bandDevice = new Device();
        bandDevice.setName(device.getName());
        bandDevice.setAddress(device.getAddress());
        // Set by whichever path reports first, so connectCallback fires at most once across the
        // library result and the timed fallback.
        AtomicBoolean reported = new AtomicBoolean(false);
        manager.connect(bandDevice, (result, code) -> {
            GzLog.e(TAG, "connectResult: 连接设备\nresult=" + result + "  code=" + code);
            // Every library result, including any that arrive after the first, updates the
            // broadcast, the global flag and isConnected. Only the first one reaches
            // connectCallback.
            context.sendBroadcast(new Intent("sunpig.action_ble_gatt_state").putExtra("band_connect_state", result));
            GzConfig.instance().bleGattState = result;
            isConnected = result;
            if (!reported.compareAndSet(false, true)) return;
            if (result) connectCallback.onConnectOk(device);
            else connectCallback.onFailed();
        });

        // 7 秒时间检测手环是否连接成功
        Observable.timer(7L, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // After 7 s, if the link is not marked up and nothing has been reported, a
                    // successful time sync is taken as proof of connection and a failed one as
                    // failure. For example, if the library stays silent and the sync succeeds,
                    // both flags become true, the broadcast goes out and onConnectOk fires.
                    @Override
                    public void onNext(Long aLong) {
                        //根据时间同步成功 判断手环是否成功
                        if (!isConnected && !reported.get()) {
                            syncDate(new BandTimeSyncCallback() {
                                @Override
                                public void onSuccess() {
                                    isConnected = true;
                                    context.sendBroadcast(new Intent("sunpig.action_ble_gatt_state").putExtra("band_connect_state", isConnected));
                                    GzConfig.instance().bleGattState = isConnected;
                                    // compareAndSet covers a library result that lands while the
                                    // sync is still in flight, so the caller is not told twice.
                                    if (reported.compareAndSet(false, true)) connectCallback.onConnectOk(device);
                                }

                                @Override
                                public void onFailed() {
                                    isConnected = false;
                                    if (connectCallback != null && reported.compareAndSet(false, true)) connectCallback.onFailed();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void disconnect() {
        manager.disconnect();
    }

    /**
     * Sets the band clock to the phone's current time with no caller feedback; the outcome is only
     * logged.
     */
    public void syncDate() {
        syncDate(null);
    }

    /**
     * The callback is used without a null check here, so callers pass one.
     */
    public void battery(BandBatteryDataCallback callback) {
        BandAction action = new GetBatteryAction();
        action.setDeviceManager(manager);
        action.setListener(new GetBatteryAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                callback.onFailed();
            }

            @Override
            public void onGetBatterySuccess(int i) {
                callback.onSuccessRead(i);
            }
        });
        execAction(action);
    }

    /**
     * Only the software version string from the device info reaches the caller. As with battery,
     * the callback is used without a null check.
     */
    public void firmware(BandFirmwareCallback callback) {
        BandAction action = new GetDeviceInfoAction();
        action.setDeviceManager(manager);
        action.setListener(new GetDeviceInfoAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                callback.onFailed();
            }

            @Override
            public void onGetDeviceInfoSuccess(DeviceInfo2 info) {
                callback.onSuccess(info.getSoftwareVersion());
            }
        });
        execAction(action);
    }

    public void sportTargetData(BandSportTargetReadCallback callback) {
        BandAction action = new GetSportGoalsAction();
        action.setDeviceManager(manager);
        action.setListener(new GetSportGoalsAction.Callback() {
            public void onActionProgress() {
            }

            @Override
            public void onActionFailed() {
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onGetSportGoalsSuccess(int sportGoals) {
                if (callback != null) callback.onSuccess(sportGoals);
            }
        });
        execAction(action);
    }

    /**
     * The step target is sent as its decimal string, so 8000 becomes "8000". Success or failure is
     * only logged, and the caller gets no result.
     */
    public void sportTargetWrite(int targetSteps) {
        SetSportGoalsAction action = new SetSportGoalsAction();
        action.setGoal(String.valueOf(targetSteps));
        action.setDeviceManager(manager);
        action.setListener(new SetSportGoalsAction.Callback() {
            public void onActionProgress() {
            }

            @Override
            public void onActionFailed() {
                GzLog.e(TAG, "onSetSportGoalsSuccess: 设置运动目标 失败");
            }

            @Override
            public void onSetSportGoalsSuccess() {
                GzLog.e(TAG, "onSetSportGoalsSuccess: 设置运动目标 成功");
            }
        });
        execAction(action);
    }

    /**
     * Reads today's sport record, then, from inside its success, today's sleep record, filling one
     * bean. The caller always gets onSuccess and never onFailed, with whatever was filled before a
     * step failed.
     */
    public void sportDataCurrent(BandTodayDataCallback callback) {
        BandBasicDataBean bean = new BandBasicDataBean();
        // Reset before anything is added, because the loops below add to the bean's existing
        // fields.
        bean.reset();
        BandAction action = new GetCurrentSportRecordAction();
        action.setDeviceManager(manager);
        action.setListener(new GetCurrentSportRecordAction.Callback() {
            public void onActionProgress() {
            }

            @Override
            public void onActionFailed() {
                if (callback != null) callback.onSuccess(bean);
            }

            @Override
            public void onGetSportSportRecord(SportDayRecord sportDayRecord) {
                List<SportDayRecord.SportSummary> summaryList = sportDayRecord.getItems();
                if (summaryList != null && !summaryList.isEmpty()) {
                    //今日运动记录累加
                    for (SportDayRecord.SportSummary summary : summaryList) {
                        // Steps and time are summed over every summary. Summaries with walk/run
                        // counts 100/50 and 20/0 add 170 steps.
                        bean.stepsSum += (summary.getWalkCount() + summary.getRunCount());
                        bean.sportTimeSum += (summary.getRunTime() + summary.getWalkTime());
                        GzLog.d(TAG, "onGetSportSportRecord: 当前运动记录\n" + summary.toString());
                    }

                    // Distance and calories come from the first summary only and are not summed.
                    SportDayRecord.SportSummary summary = summaryList.get(0);
                    bean.distance = summary.getDistance();
                    bean.calorieSum = summary.getCalorie();
                }

                // The sleep read is chained here so it starts only after the sport record has been
                // folded into the bean.
                BandAction sleepAction = new GetCurrentSleepRecordAction();
                sleepAction.setDeviceManager(manager);
                sleepAction.setListener(new GetCurrentSleepRecordAction.Callback() {
                    public void onActionProgress() {
                    }

                    @Override
                    public void onActionFailed() {
                        if (callback != null) callback.onSuccess(bean);
                    }

                    @Override
                    public void onGetTodaySleepRecord(SleepNewRecord sleepNewRecord) {
                        ArrayList<SleepNewRecord.SleepDetailItem> list = sleepNewRecord.getItems();
                        if (list != null && !list.isEmpty()) {
                            for (SleepNewRecord.SleepDetailItem entity : list) {
                                // Statuses 1 and 2 count as light sleep and 0 as deep sleep; any
                                // other status adds nothing but is still logged. Items with
                                // status/duration (1,30), (0,45), (2,15) add 45 light and 45 deep.
                                switch (entity.getStatus()) {
                                    case 1:
                                    case 2:
                                        bean.lightSleep += entity.getDuration();
                                        break;
                                    case 0:
                                        bean.depthSleep += entity.getDuration();
                                        break;
                                }

                                GzLog.d(TAG, "onGetSportSportRecord: 当前睡眠记录" +
                                        " date" + sleepNewRecord.getDate() +
                                        "  status=" + entity.getStatus() +
                                        "\nstart=" + entity.getStartTime() +
                                        " end=" + entity.getEndTime() +
                                        " sumMin=" + entity.getDuration());
                            }
                        }
                        if (callback != null) callback.onSuccess(bean);
                    }
                });
                execAction(sleepAction);
            }
        });
        execAction(action);
    }

    public void heartRateSingleGo(BandHeartRateGoCallback callback) {
        BandAction action = new GetHeartRateAction();
        action.setDeviceManager(manager);
        action.setListener(new GetHeartRateAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onGetHeartRateSuccess(int heartRate) {
                if (callback != null) {
                    // Only 1 to 254 counts as a reading; 0 or 255 from the band goes to onFailed.
                    if (heartRate > 0 && heartRate < 255)
                        callback.onSuccess(heartRate);
                    else {
                        callback.onFailed();
                    }
                }
            }
        });
        execAction(action);
    }

    public void findBand(BandFindCallback callback) {
        BandAction action = new FindDeviceAction();
        action.setDeviceManager(manager);
        action.setListener(new FindDeviceAction.Callback() {
            public void onActionProgress() {
                // Progress is only logged, and the caller hears only the final success or failure.
                GzLog.e(TAG, "onSearchDeviceSuccess: 拉卡拉手环 震动进程中...");
            }

            @Override
            public void onActionFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSearchDeviceSuccess() {
                GzLog.e(TAG, "onSearchDeviceSuccess: 拉卡拉手环震动\n");
                if (callback != null) callback.onSuccess();
            }
        });
        execAction(action);
    }

    /**
     * Fails at once when the global link flag is down, before asking the band for indexes.
     */
    public void sportDataHistory(BandHistoryDataCallback callback) {
        //拿到索引
        if (!GzConfig.instance().bleGattState) {
            if (callback != null) callback.onFailed();
            return;
        }

        BandAction action = new GetSportTagsAction();
        action.setDeviceManager(manager);
        action.setListener(new GetSportTagsAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                // An index failure is logged and reported to the callback.
                GzLog.e(TAG, "onActionFailed: 读取 历史 [运动] 数据索引 失败\n");
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onGetSportRecordIndexSuccess(byte[] bytes) {
                List<Integer> intList = null;
                try {
                    // Type 0 selects the sport offset in the index conversion. A conversion
                    // exception is logged and leaves intList null.
                    intList = convertBytes2List(bytes, 0);
                } catch (Exception e) {
                    GzLog.e(TAG, "onGetSportRecordIndexSuccess: [运动] 索引转为list异常\n" + e.getMessage());
                }
                // A null or empty index list has nothing to read, so the request finishes.
                if (intList != null && !intList.isEmpty())
                    historySportDataRead4Index(callback, intList);
                else if (callback != null) callback.onFinish();
            }
        });
        execAction(action);
    }

    /**
     * Unlike the sport path, no link check is made before asking for the sleep indexes.
     */
    public void sleepDataHistory(BandHistoryDataCallback callback) {
        //拿到索引
        BandAction action = new GetSleepTagsAction();
        action.setDeviceManager(manager);
        action.setListener(new GetSleepTagsAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                GzLog.e(TAG, "accept: 历史 [睡眠] 索引 失败 ");
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onGetSleepRecordIndexSuccess(byte[] bytes) {
                List<Integer> intList = null;
                try {
                    // Type 1 selects the sleep offset. A conversion exception is logged and leaves
                    // intList null.
                    intList = convertBytes2List(bytes, 1);
                } catch (Exception e) {
                    GzLog.e(TAG, "onGetSleepRecordIndexSuccess: [睡眠] 索引转为list异常\n" + e.getMessage());
                }
                // With a null or empty index list no further callback is made on this path.
                if (intList != null && !intList.isEmpty()) {
                    historySleepDataRead4Index(callback, intList);
                }
            }
        });
        execAction(action);
    }

    //同步时间
    private void syncDate(BandTimeSyncCallback callback) {
        SetDateAction action = new SetDateAction();
        // Uses the phone's clock at the moment the action is built.
        action.setDate(new Date(System.currentTimeMillis()));
        action.setDeviceManager(manager);
        action.setListener(new SetDateAction.Callback() {
            public void onActionProgress() {

            }

            @Override
            public void onActionFailed() {
                if (callback != null) callback.onFailed();
                GzLog.e(TAG, "onSetDateTimeSuccess: 设置拉卡拉 手环时间 失败");
            }

            @Override
            public void onSetDateTimeSuccess() {
                GzLog.e(TAG, "onSetDateTimeSuccess: 设置拉卡拉手环 时间成功");
                if (callback != null) callback.onSuccess();
            }
        });
        execAction(action);
    }

    //将字节数组转换成 index 索引
    private List<Integer> convertBytes2List(byte[] bytes, int type) throws Exception {
        // Returns null for null or empty bytes, or when the hex text contains no "df". Otherwise
        // it returns a list, which may be empty.
        List<Integer> result = null;
        if (bytes != null && bytes.length > 0) {
            String binStr = HexCodec.bytesToHex(bytes);
            if (!binStr.contains("df")) return null;  //解析异常

            // The split works on the hex text, so it cuts wherever the two characters "df" appear.
            String[] arr = binStr.split("df");
            result = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (String item : arr) {
                // Empty pieces, such as the one before a leading "df", are skipped, and pieces
                // that are not exactly two characters long are ignored.
                if (TextUtils.isEmpty(item)) continue;
                if (item.length() == 2) {
                    char first = item.charAt(0);
                    char second = item.charAt(1);
                    // The first digit is parsed in base 10 and the second in base 16. A letter a
                    // to f in the first position throws NumberFormatException, which reaches the
                    // callers' catch.
                    int firstInt = Integer.parseInt(String.valueOf(first), 10);  //high
                    int secondInt = Integer.parseInt(String.valueOf(second), 16);//low

                    // Worked trace: hex "df2adf35" with type 0 gives pieces "2a" and "35". 2−2=0,
                    // so 0*16+10=10; 3−2=1, so 1*16+5=21; the result is [10, 21]. Type 1 subtracts
                    // 4 instead, and other types subtract nothing.
                    if (type == 0) firstInt -= 2;  //只读取运动的历史记录
                    else if (type == 1) firstInt -= 4;  //只读取睡眠的历史记录
                    result.add(firstInt * 16 + secondInt);
                }
            }
            GzLog.e(TAG, String.format(Locale.CHINESE, "convertBytes2List: 历史 [%s] 信息的索引\n%s",
                    type == 0 ? "运动" : type == 1 ? "睡眠" : "--", builder.toString()));
        }
        return result;
    }

}
