/*
 * Holds one shared DeviceManager that forwards every device call to a DeviceDriver chosen in
 * initialize. Callers get the instance with getInstance, call initialize with a DeviceType, and
 * then use connect, the data getters and send. Until initialize installs a driver, each forwarding
 * method does nothing and returns a default: null, 0, or -1 for getRecordCount. The callback
 * handed to the driver is the one last passed to getInstance, or the manager itself when that was
 * null.
 */
package app.device;

import android.content.Context;

import app.device.callback.Callback;
import app.device.callback.ResultListener2;
import app.device.driver.DeviceDriver;
import app.device.type.DeviceType;
import app.device.driver.LandiB3Driver;
import app.device.type.DeviceInfo2;
import com.fenvetix.platform.bean.Device;
import com.fenvetix.platform.device.entity.SleepNewRecord;
import com.fenvetix.platform.device.entity.SportDayRecord;

import java.util.Date;
import java.util.HashMap;

public class DeviceManager implements Callback {
    private DeviceType deviceType;
    private DeviceDriver driver = null;
    private Callback callback;
    /**
     * Created lazily on the first getInstance call and reused by every later call.
     */
    private static DeviceManager instance;

    private DeviceManager() {
    }

    public static DeviceManager getInstance(Callback callback) {
        if (instance == null) {
            instance = new DeviceManager();
        }
        // Each call overwrites the stored callback, including with null, so the most recent
        // caller's callback wins.
        instance.callback = callback;
        if (instance.driver != null) {
            // Pushes the new callback to an existing driver at once, so the driver is not left
            // holding the previous one.
            instance.driver.setCallback(callback != null ? callback : instance);
        }
        return instance;
    }

    public void connect(Device device, ResultListener2 listener) {
        if (driver != null) {
            HashMap<String, String> config = new HashMap<String, String>();
            // The device's Bluetooth address goes in under the "btaddr" key. configure runs before
            // registerListener, which in LandiB3Driver starts the connection.
            config.put("btaddr", device.getAddress());
            driver.configure(config);
            driver.registerListener(listener);
        }
    }

    public void disconnect() {
        if (driver != null) {
            driver.disconnect();
        }
    }

    public byte[] getRawBytes() {
        byte[] res = null;
        if (driver != null) {
            res =  driver.getRawBytes();
        }
        return res;
    }

    public byte[] getSecondaryBytes() {
        byte[] res = null;
        if (driver != null) {
            res =  driver.getSecondaryBytes();
        }
        return res;
    }

    public int getStatus() {
        int status = 0;
        if (driver != null) {
            // Passes the driver's raw status code through; 0 is also what callers get when there
            // is no driver.
            status = driver.getStatus();
        }
        return status;
    }

    public SleepNewRecord getDailySummary() {
        SleepNewRecord daily = null;
        if (driver != null) {
            // The driver returns Object, so a driver that produced some other type would throw
            // ClassCastException here; LandiB3Driver returns SleepNewRecord.
            daily = (SleepNewRecord) driver.getDailySummary();
        }
        return daily;
    }

    public SportDayRecord getSportData() {
        SportDayRecord res = null;
        if (driver != null) {
            res = driver.getSportData();
        }
        return res;
    }

    public int getSportCount() {
        int res = 0;
        if (driver != null) {
            res = driver.getSportCount();
        }
        return res;
    }

    public DeviceInfo2 getDeviceInfo() {
        DeviceInfo2 res = null;
        if (driver != null) {
            res = driver.getDeviceInfo();
        }
        return res;
    }

    public int getRecordCount() {
        if (driver != null) {
            return driver.getRecordCount();
        }
        // -1 means there is no driver, unlike the 0 or null defaults of the other getters.
        return -1;
    }

    /**
     * The index goes to the driver unchecked; the driver decides how it is read.
     */
    public SleepNewRecord getDailySummaryAt(int index) {
        SleepNewRecord daily = null;
        if (driver != null) {
            daily = (SleepNewRecord) driver.getDailySummaryAt(index);
        }
        return daily;
    }

    public SportDayRecord getSportDataAt(int index) {
        SportDayRecord res = null;
        if (driver != null) {
            res = driver.getSportDataAt(index);
        }
        return res;
    }

    public void setOffset(int offset) {
        if (driver != null) {
            driver.setOffset(offset);
        }
    }

    public void setDate(Date date) {
        if (driver != null) {
            driver.setDate(date);
        }
    }

    /**
     * Only FENVETIX_B3 creates a driver. Any other type updates deviceType but keeps whatever driver
     * was set before. A null type throws NullPointerException in the switch.
     */
    public void initialize(Context context, DeviceType type) {
        deviceType = type;
        switch (deviceType) {
            case FENVETIX_B3:
                driver = new LandiB3Driver(context);
                // Uses the same null fallback as getInstance, so the new driver always receives a
                // non-null callback.
                driver.setCallback(callback != null ? callback : this);
                break;
        }
    }

    public void send(byte[] data) {
        if (driver != null) {
            driver.send(data);
        }
    }
}
