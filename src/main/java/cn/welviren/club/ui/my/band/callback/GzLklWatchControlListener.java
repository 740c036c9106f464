/*
 * Serves as a stateless DeviceEventListener whose only effect is to write log lines through
 * GzLog.e under one fixed tag, whatever the event's severity. Nothing is forwarded or stored, so
 * one instance can be shared and no call depends on an earlier one.
 */
package cn.welviren.club.ui.my.band.callback;

import cn.welviren.club.utils.GzLog;

import app.device.callback.DeviceEventListener;
import app.device.type.DeviceData;
import app.device.type.DeviceType;

/**
 * Implements DeviceEventListener by logging connect, disconnect, error, timeout and waiting events. Every other hook
 * is an empty no-op.
 */
public class GzLklWatchControlListener implements DeviceEventListener
{
    private static final String TAG = "GzLklWatchControlListen";

    @Override
    public void onDeviceConnected()
    {
        GzLog.e(TAG, "设备已连接: ");
    }

    @Override
    public void onDeviceDisconnected()
    {
        GzLog.e(TAG, "设备已断开连接: ");
    }

    @Override
    public void onError(String message)
    {
        // String concatenation prints a null message as the text null rather than throwing.
        GzLog.e(TAG, "发生错误: " + message);
    }

    @Override
    public void onTimeout()
    {
        GzLog.e(TAG, "超时: ");
    }

    @Override
    public void otherError(int code, String message)
    {
        // Example: otherError(5, "busy") logs 其他错误: code=5   msg=busy.
        GzLog.e(TAG, "其他错误: code=" + code + "   msg=" + message);
    }

    @Override
    public void onWaitingForDevice()
    {
        GzLog.e(TAG, "等待设备响应: ");
    }

    @Override
    public void onInterrupted()
    {

    }

    @Override
    public void onNoDeviceDetected()
    {

    }

    @Override
    public void onDevicePlugged()
    {

    }

    @Override
    public void onDeviceUnplugged()
    {

    }

    /**
     * Declares throws Exception but has an empty body, so it never throws; the same holds for
     * every other throwing hook below.
     */
    @Override
    public void onRequestOnline(DeviceType deviceType) throws Exception
    {

    }

    @Override
    public void onDecodingStart()
    {

    }

    @Override
    public void onDecodeError(DeviceData deviceData)
    {

    }

    /**
     * All ten decoded values are discarded.
     */
    @Override
    public void onDecodeCompleted(String s, String s1, String s2, int i, int i1, int i2, String s3, String s4, String s5, String s6)
    {

    }

    @Override
    public void onRequestTransferConfirm() throws Exception
    {

    }

    @Override
    public void onWaitingForCardSwipe()
    {

    }

    @Override
    public void onCardSwipeDetected()
    {

    }

    @Override
    public void onWaitingForPinEnter()
    {

    }

    @Override
    public void onRequestPinEntry() throws Exception
    {

    }

    @Override
    public void onPinInputCompleted(String s, String s1, int i)
    {

    }

    @Override
    public void onRequestSelectApplication() throws Exception
    {

    }

    @Override
    public void onEmvFinished(boolean b, DeviceType deviceType) throws Exception
    {

    }

    @Override
    public void onFallback() throws Exception
    {

    }
}
