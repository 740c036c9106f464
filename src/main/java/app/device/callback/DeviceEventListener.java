package app.device.callback;

import app.device.type.DeviceData;
import app.device.type.DeviceType;

/**
 * The events a device reports to the app: link state, errors, and the card reader's swipe, PIN
 * and EMV steps.
 */
public interface DeviceEventListener extends Callback {
    void onDeviceConnected();

    void onDeviceDisconnected();

    void onError(String message);

    void onTimeout();

    void otherError(int code, String message);

    void onWaitingForDevice();

    void onInterrupted();

    void onNoDeviceDetected();

    void onDevicePlugged();

    void onDeviceUnplugged();

    void onRequestOnline(DeviceType deviceType) throws Exception;

    void onDecodingStart();

    void onDecodeError(DeviceData deviceData);

    void onDecodeCompleted(String s, String s1, String s2, int i, int i1, int i2, String s3, String s4, String s5, String s6);

    void onRequestTransferConfirm() throws Exception;

    void onWaitingForCardSwipe();

    void onCardSwipeDetected();

    void onWaitingForPinEnter();

    void onRequestPinEntry() throws Exception;

    void onPinInputCompleted(String s, String s1, int i);

    void onRequestSelectApplication() throws Exception;

    void onEmvFinished(boolean b, DeviceType deviceType) throws Exception;

    void onFallback() throws Exception;
}
