/*
 * Routes band operations to a device-specific worker chosen at runtime. attach(context) must run
 * first to create the static singleton, since instance() returns null before that. initBandType
 * then picks the worker for a band tag. Each public operation tests the worker with instanceof and
 * calls the YLBand or Fenvetix method. A worker with no matching method, the plain base worker or
 * no worker at all falls into a branch that either reports onFailed or does nothing. One shared
 * state links two calls: the callback saved by todaySportData is reused by disconnect.
 * checkDeviceInList also records a connected device in the local xUtils database through RxJava.
 */
package cn.welviren.club.ui.my.band.tool;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.ui.my.band.callback.BandBatteryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandBloodMeasureGoCallback;
import cn.welviren.club.ui.my.band.callback.BandConnectCallback;
import cn.welviren.club.ui.my.band.callback.BandFindCallback;
import cn.welviren.club.ui.my.band.callback.BandFirmwareCallback;
import cn.welviren.club.ui.my.band.callback.BandHeartRateGoCallback;
import cn.welviren.club.ui.my.band.callback.BandHistoryDataCallback;
import cn.welviren.club.ui.my.band.callback.BandRaiseHandStateCallback;
import cn.welviren.club.ui.my.band.callback.BandSportTargetReadCallback;
import cn.welviren.club.ui.my.band.callback.BandTodayDataCallback;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * description: 手环控制器
 */

public class SunpigBandController
{
    private static final String TAG = "SunpigBandController";

    /**
     * Set once by attach and never cleared.
     */
    private static SunpigBandController controller;

    /**
     * Null until initBandType runs, and one of the three worker types after it. instanceof is
     * false on null, so until then every method takes its last branch.
     */
    private SunpigBandBaseSubTool tool;
    /**
     * The latest callback passed to todaySportData, kept so disconnect can push cleared data to
     * it.
     */
    private BandTodayDataCallback todayDataCallback;
    private SunpigBandType type;

    private Context context;

    /**
     * Only the first call creates the controller. Later calls, even with a different context, are
     * ignored.
     */
    public static void attach(Context context)
    {
        if (controller == null)
            controller = new SunpigBandController(context);
    }

    private SunpigBandController(Context context)
    {
        this.context = context;
    }


    /**
     * These are instance fields, not static, so reading them goes through an instance, for example
     * instance().ACTION_CONNECTED.
     */
    public final String ACTION_CONNECTED = "sunpig.action_band_connected";
    public final String ACTION_DISCONNECT = "sunpig.action_band_disconnect";

    public final String ACTION_HOME_REFRESH = "sunpig.action_home_refresh_data";


    /**
     * 初始化手环类型
     */
    public void initBandType(int tag)
    {
        // Tag 0 selects YLBAND and tag 1 selects FENVETIX_B3. Any other tag maps to null, which
        // falls through to the base tool.
        initBandType(findBand4Type(tag));
    }

    /**
     * Replaces the worker on every call. The YL worker comes from its static init(context) and the
     * Fenvetix worker is built new. After this call tool is never null.
     */
    private void initBandType(SunpigBandType type)
    {
        this.type = type;
        if (type == SunpigBandType.YLBAND)
        {
            tool = YLBandIOSubTool.init(context);
        } else if (type == SunpigBandType.FENVETIX_B3)
        {
            tool = new FenvetixBandIOSubTool(context);
        } else
        {
            tool = new SunpigBandBaseSubTool();
        }

        GzLog.e(TAG, "initBandType: 手环控制器   初始化类型 " + type);
    }

    public static SunpigBandController instance()
    {
        return controller;
    }

    public SunpigBandType getType()
    {
        return type;
    }

    /**
     * Checks for null explicitly because this may be the first call after attach. The base worker
     * also ends in onFailed.
     */
    public void connectDevice(BluetoothDevice device, BandConnectCallback callback)
    {
        if (tool == null)
        {
            callback.onFailed();
            return;
        }
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).connect(device, callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).connect(device, callback);
        } else
        {
            callback.onFailed();
        }
    }

    public void unbindDevice()
    {
        // Only drops the stored BandDeviceListBean table. The Bluetooth link is untouched, so
        // disconnect() is a separate call.
        GzDb.instance().drop(BandDeviceListBean.class);
    }

    public void disconnect()
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).disconnect();
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).disconnect();
        }
        // Runs even when no link was closed, such as with the base worker. Any screen still
        // holding the today callback then receives a reset bean.
        if (todayDataCallback != null)
            todayDataCallback.onSuccess(new BandBasicDataBean().reset());
    }

    public void findBand(BandFindCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).findBandAnyWhere(((YLBandIOSubTool) tool).findBandChara, callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).findBand(callback);
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * Only the YL worker acts. For Fenvetix or the base worker the call is silently ignored.
     */
    public void handRaiseSet(boolean enable)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).switchHandRaise(enable);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {

        }
    }

    /**
     * For Fenvetix the branch is empty, so the callback is never called. Only the base or null
     * worker gets onFailed.
     */
    public void handRaiseState(BandRaiseHandStateCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).raiseHandState(callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {

        } else
        {
            callback.onFailed();
        }
    }

    public void todaySportData(BandTodayDataCallback callback)
    {
        // Saved before dispatch, so disconnect can still reach it even if this request ends in
        // onFailed.
        todayDataCallback = callback;
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).currentSportData(callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).sportDataCurrent(callback);
        } else
        {
            callback.onFailed();
        }
    }

    public void sportDataHistory(BandHistoryDataCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).historyDataRead(callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            FenvetixBandIOSubTool ltool = (FenvetixBandIOSubTool) tool;
            // The Fenvetix history is read in two stages. Sport history comes first, and on finish
            // the sleep history is read into the same caller callback. A sport result is delivered
            // only if GATT is still connected; otherwise the caller gets onFailed.
            ltool.sportDataHistory(new BandHistoryDataCallback()
            {
                @Override
                public void onSuccess(BandSevenHistoryDataBean dataBean)
                {
                    if (callback != null)
                    {
                        if (GzConfig.instance().bleGattState)
                        {
                            callback.onSuccess(dataBean);
                        } else
                        {
                            callback.onFailed();
                        }
                    }
                }

                @Override
                public void onFinish()
                {
                    // The caller's callback is passed on directly, so sleep-history results reach
                    // it without the GATT check applied to sport data.
                    ltool.sleepDataHistory(callback);
                }

                @Override
                public void onFailed()
                {
                    if (callback != null)
                        callback.onFailed();
                }
            });
        } else
        {
            callback.onFailed();
        }
    }

    public void heartRateSingle(boolean start, BandHeartRateGoCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).heartRate(start, callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            // The Fenvetix tool has no stop call. With start false nothing is sent and the callback
            // is never invoked.
            if (start)
            {
                ((FenvetixBandIOSubTool) tool).heartRateSingleGo(callback);
            }
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * Only the YL worker measures blood pressure. All others get onFailed, and only when a
     * callback is given.
     */
    public void bloodMeasureSingle(boolean start, BandBloodMeasureGoCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).bloodMeasure(start, callback);
        } else
        {
            if (callback != null)
                callback.onFailed();
        }
    }

    public void checkDeviceInList(BluetoothDevice device)
    {
        // Database work runs on the io scheduler and the follow-up runs on the main thread. One
        // Boolean is emitted, true when the stored row was matched, and the stream never
        // completes.
        Observable.<Boolean>create(emitter ->
        {
            boolean isLocaleChanged = false;
            DbManager manager = null;
            try
            {
                manager = GzDb.instance().db();
                List<BandDeviceListBean> beans = manager.findAll(BandDeviceListBean.class);
                // Returning from inside try still runs finally. An empty table therefore emits
                // false, and onNext inserts the device as a new row.
                if (beans == null || beans.isEmpty())
                    return;

                // Only the first stored row is compared with the device address. Other rows are
                // never checked.
                BandDeviceListBean bean = beans.get(0);
                if (bean.device.equals(device.getAddress()))
                {
                    bean.setState(1);
                    isLocaleChanged = true;
                    manager.saveOrUpdate(bean);
                }

            } catch (DbException e)
            {
                GzLog.e(TAG, "findLocaleConnectedDevice: 查询数据库失败\n" + e.getMessage());
            } finally
            {
                GzLog.e(TAG, "checkDeviceInList: 检查该设备是否在本地数据库中\nisLocaleChanged = " + isLocaleChanged);
                // Emits for every outcome. A DbException leaves the flag false, so a failed read
                // also leads to an insert.
                emitter.onNext(isLocaleChanged);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                    }

                    @Override
                    public void onNext(Boolean isLocaleChanged)
                    {
                        // False covers "no rows", "first row is another device" and "read failed".
                        // Each saves a new row with state 1, itemShowType 0 and bindType 0, and
                        // this write runs on the main thread.
                        if (!isLocaleChanged)
                        {
                            BandDeviceListBean bean = new BandDeviceListBean(device.getAddress(), device.getName(), 1);
                            bean.itemShowType = 0;
                            bean.bindType = 0;
                            try
                            {
                                GzDb.instance().db().save(bean);
                            } catch (DbException e)
                            {
                                GzLog.e(TAG, "checkDeviceInList: 写入数据库失败\n" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    public void battery(BandBatteryDataCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).battery(callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).battery(callback);
        } else
        {
            callback.onFailed();
        }
    }

    public void sportTargetRead(BandSportTargetReadCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            // The YL worker answers -1 at once, without contacting the band.
            if (callback != null)
                callback.onSuccess(-1);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).sportTargetData(callback);
        } else
        {
            if (callback != null)
                callback.onFailed();
        }
    }

    /**
     * Only the Fenvetix worker writes the step target. The YL branch is empty, and the base worker
     * does nothing.
     */
    public void sportTargetWrite(int stepTarget)
    {
        if (tool instanceof YLBandIOSubTool)
        {

        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).sportTargetWrite(stepTarget);
        }
    }

    /**
     * With the base or null worker no time is sent and nothing reports back.
     */
    public void syncBandDate()
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).syncBandTime();
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).syncDate();
        }
    }

    public void firmware(BandFirmwareCallback callback)
    {
        if (tool instanceof YLBandIOSubTool)
        {
            ((YLBandIOSubTool) tool).firmware(callback);
        } else if (tool instanceof FenvetixBandIOSubTool)
        {
            ((FenvetixBandIOSubTool) tool).firmware(callback);
        } else
        {
            callback.onFailed();
        }
    }

    /**
     * The switch has no default. Tags other than 0 and 1 leave it and reach the final return.
     */
    SunpigBandType findBand4Type(int tag)
    {
        switch (tag)
        {
            case 0:
                return SunpigBandType.YLBAND;
            case 1:
                return SunpigBandType.FENVETIX_B3;
        }
        return null;
    }


}
