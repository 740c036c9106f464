/*
 * Forwards each DeviceDriver call to the Landi B3 SDK controller and converts the SDK's beans into
 * the app's record and info types. registerListener is the call that starts the connection.
 * DeviceManager.connect calls configure with the Bluetooth address just before it. Current and
 * history reads share the same conversions: sleep records go through
 * SleepNewRecord.fromSleepRecord, and sport records go through SportRecordParser using the
 * controller's step size. Each guarded method returns null or 0 only if the controller were
 * absent.
 */
package app.device.driver;

import android.content.Context;

import app.device.callback.Callback;
import app.device.callback.ResultListener2;
import app.device.sport.SportRecordParser;
import app.device.type.DeviceInfo2;
import com.fenvetix.platform.device.entity.SleepNewRecord;
import com.fenvetix.platform.device.entity.SportDayRecord;
import com.landicorp.android.landibandb3sdk.bean.LDDeviceInfo;
import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;
import com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController;

import java.util.Date;
import java.util.HashMap;

/**
 * Adapts LDLKLSDKController to DeviceDriver. The controller is assigned once in the constructor and
 * never reassigned.
 */
public class LandiB3Driver extends DeviceDriver {
    private LDLKLSDKController controller;

    public LandiB3Driver(Context context) {
        controller = new LDLKLSDKController(context);
    }

    @Override
    public void registerListener(final ResultListener2 listener) {
        if (controller != null) {
            // The anonymous SDK listener passes isOk and err through unchanged. A null listener
            // would throw NullPointerException only when the result arrives, not here.
            controller.connect(new com.landicorp.lklB3.ConnectionListener() {
                @Override
                public void onConnectResult(boolean isOk, int err) {
                    listener.onResult(isOk, err);
                }
            });
        }
    }

    @Override
    public void disconnect() {
        if (controller != null) {
            controller.disconnect();
        }
    }

    @Override
    public byte[] getRawBytes() {
        if (controller != null) {
            // The "raw" bytes are the controller's sport tags.
            return controller.getSportTags();
        }
        return null;
    }

    @Override
    public byte[] getSecondaryBytes() {
        if (controller != null) {
            // The "secondary" bytes are the controller's sleep tags.
            return controller.getSleepTags();
        }
        return null;
    }

    @Override
    public int getStatus() {
        if (controller != null) {
            // Returns the SDK's connection state code unchanged.
            return controller.getConnectState();
        }
        return 0;
    }

    @Override
    public SleepNewRecord getDailySummary() {
        if (controller != null) {
            // Converts the controller's current sleep record to the app type; history records use
            // the same conversion in getDailySummaryAt.
            return SleepNewRecord.fromSleepRecord(controller.getCurrentSleepRecord());
        }
        return null;
    }

    /**
     * Returns null when the controller has no record or the record has no item list. Otherwise
     * SportRecordParser summarises the items in groups of 12, using the step size from getStepSize().
     */
    @Override
    public SportDayRecord getSportData() {
        if (controller != null) {
            LDSportRecord src = controller.getCurrentSportRecord();
            if (src != null && src.getItems() != null) {
                // The step size is read from the controller on each call and supplies the stride
                // used in the distance calculation.
                SportRecordParser parser = new SportRecordParser(src, controller.getStepSize());
                SportDayRecord res = new SportDayRecord();
                res.setDate(parser.getDate());
                res.setItems(parser.getItems());
                return res;
            }
        }
        return null;
    }

    @Override
    public int getSportCount() {
        if (controller != null) {
            return controller.getSportCount();
        }
        return 0;
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        if (controller != null) {
            // The controller must return device info here; a null result throws
            // NullPointerException on the next line.
            LDDeviceInfo deviceInfo = controller.getDeviceInfo();
            DeviceInfo2 res = new DeviceInfo2();
            res.setDeviceName(deviceInfo.getDeviceName());
            res.setModel(deviceInfo.getDeviceModel());
            res.setSerialNumber(deviceInfo.getSerialNumber());
            res.setHardwareVersion(deviceInfo.getHardwareVersion());
            // The names do not match one to one: the app version becomes the software version, and
            // the boot version becomes the protocol version.
            res.setSoftwareVersion(deviceInfo.getAppVersion());
            res.setProtocolVersion(deviceInfo.getBootVersion());

            // one "1"/"0" character per supported feature, followed by a trailing "1"
            StringBuilder sb = new StringBuilder();
            if (deviceInfo.getDeviceCapability().isSupportAlarmClock()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportPowerUpLogo()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportSport()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportTrade()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportCardScript()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportHeartRate()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportBtSpeed()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportSleep()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportPersonalInfo()) sb.append("1");
            else sb.append("0");
            if (deviceInfo.getDeviceCapability().isSupportBtSpeed()) sb.append("1");
            else sb.append("0");
            // The result is always 11 characters. For example, a device that supports only sport
            // and sleep yields "00100001001": sport at position 3, sleep at position 8, plus the
            // trailing 1.
            sb.append("1");
            res.setFunctionFlags(sb.toString());

            return res;
        }
        return null;
    }

    @Override
    public int getRecordCount() {
        if (controller != null) {
            return controller.getRecordCount();
        }
        return 0;
    }

    @Override
    public SportDayRecord getSportDataAt(int index) {
        if (controller != null) {
            // Reads the history sport record at the given index. It returns null when that record
            // or its item list is missing, and otherwise builds the result exactly as getSportData
            // does.
            LDSportRecord src = controller.getHistorySportRecord(index);
            if (src != null && src.getItems() != null) {
                SportRecordParser parser = new SportRecordParser(src, controller.getStepSize());
                SportDayRecord res = new SportDayRecord();
                res.setDate(parser.getDate());
                res.setItems(parser.getItems());
                return res;
            }
        }
        return null;
    }

    @Override
    public SleepNewRecord getDailySummaryAt(int index) {
        if (controller != null) {
            // Uses the same conversion as getDailySummary, applied to the history sleep record at
            // the given index.
            return SleepNewRecord.fromSleepRecord(controller.getHistorySleepRecord(index));
        }
        return null;
    }

    @Override
    public void configure(HashMap<String, String> config) {
        if (controller != null) {
            // Hands the map to the controller as is; DeviceManager fills only the "btaddr" key.
            controller.setConfig(config);
        }
    }

    @Override
    public void setCallback(Callback callback) {

    }

    @Override
    public void setOffset(int offset) {
        if (controller != null) {
            controller.setOffset(offset);
        }
    }

    @Override
    public void setDate(Date date) {
        if (controller != null) {
            controller.setDate(date);
        }
    }

    @Override
    public void send(byte[] data) {
        if (controller != null) {
            // The bytes go to the controller unchanged; no framing is added here.
            controller.sendData(data);
        }
    }
}
