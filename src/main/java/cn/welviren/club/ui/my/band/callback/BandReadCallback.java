package cn.welviren.club.ui.my.band.callback;

import android.bluetooth.BluetoothDevice;

import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.bean.band.BandSwitchBtnBean;

import java.util.List;

/**
 * 读取数据
 * <p>
 * 设备连接成功 {@link #onConnOk(BluetoothDevice)}
 * <p>
 * 基本信息 {@link #onReadRsc(BandBasicDataBean)}
 * <p>
 * 成功读取当日与七日前的健步记录与心率记录 {@link #onSevenDataRead(BandSevenHistoryDataBean, int)}
 * <p>
 * 收到心率通知 {@link #onHeartRateNotify(int)}
 * <p>
 * 设置 “长按 & 举手时测量心率” 开关状态 {@link #onHandRaise$LongSet$HeartRate(BandSwitchBtnBean)}
 * <p>
 * 读取固件版本 {@link #onFirmwareVersion(int)}
 * <p>
 * 判断是否设置了久坐提醒 {@link #onRemindEnable(BandSwitchBtnBean)}
 * <p>
 * 读取闹钟列表 {@link #onAlarms(List)}
 * <p>
 * 读电量 {@link #onBatteryLevel(int)}
 * <p>
 * 测量血压 {@link #onBloodPressure(int, int)}
 */
public abstract class BandReadCallback
{
    /**
     * Every hook has an empty default, so subclasses override only the events they need. Events
     * without an override are silently dropped.
     */
    public void onConnOk(BluetoothDevice device)
    {
    }

    public void onReadRsc(BandBasicDataBean bean)
    {
    }

    /**
     * day tells which day of the seven-day read this bean covers.
     */
    public void onSevenDataRead(BandSevenHistoryDataBean bean, int day)
    {
    }

    public void onHeartRateNotify(int heartRate)
    {
    }

    public void onHandRaise$LongSet$HeartRate(BandSwitchBtnBean bean)
    {
    }

    /**
     * The firmware version arrives here as an int, unlike the String in BandFirmwareCallback.
     */
    public void onFirmwareVersion(int version)
    {
    }

    public void onRemindEnable(BandSwitchBtnBean bean)
    {
    }

    public void onAlarms(List<BandAlarmListBean> listAlarms)
    {
    }

    public void onBatteryLevel(int battery)
    {
    }

    /**
     * The two values come in order: min, then max.
     */
    public void onBloodPressure(int min, int max)
    {
    }
}
