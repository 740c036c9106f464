/*
 * Declares the operations a device backend must provide so that DeviceManager can forward
 * connection, configuration, data reads and raw sends to it. The summary getters return Object,
 * and DeviceManager casts their results to SleepNewRecord. The indexed getters read history
 * records, and getRecordCount reports how many there are. configure takes a string settings map,
 * and registerListener takes the listener that receives the connect result.
 */
package app.device.driver;

import app.device.callback.Callback;
import app.device.callback.ResultListener2;
import app.device.type.DeviceInfo2;
import com.fenvetix.platform.device.entity.SportDayRecord;

import java.util.Date;
import java.util.HashMap;

public abstract class DeviceDriver {
    public abstract void registerListener(ResultListener2 listener);

    public abstract void disconnect();

    public abstract byte[] getRawBytes();

    public abstract byte[] getSecondaryBytes();

    public abstract int getStatus();

    public abstract Object getDailySummary();

    public abstract SportDayRecord getSportData();

    public abstract int getSportCount();

    public abstract DeviceInfo2 getDeviceInfo();

    public abstract int getRecordCount();

    public abstract Object getDailySummaryAt(int index);

    public abstract SportDayRecord getSportDataAt(int index);

    public abstract void configure(HashMap<String, String> config);

    public abstract void setCallback(Callback callback);

    public abstract void setOffset(int offset);

    public abstract void setDate(Date date);

    public abstract void send(byte[] data);
}
