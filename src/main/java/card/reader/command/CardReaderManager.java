/*
 * Gives app code one object that forwards every operation to a ReaderService obtained from the
 * context. Each send or read method creates a request object and copies its arguments into the
 * request's fields. It also stores the given callback in both the listener and callback fields,
 * then passes the request to service.send and returns without waiting for a reply. Connection
 * checks come in a direct form and an async form. The async form runs the direct call on a new
 * thread and posts the outcome to the main looper.
 */
package card.reader.command;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.robert.comm.api.DeviceInfo;

import card.reader.request.ByteRequest;
import card.reader.request.DataRequest;
import card.reader.request.InfoRequest;
import card.reader.request.MapRequest;
import card.reader.request.ParamRequest;
import card.reader.request.QueryRequest;
import card.reader.request.RawRequest;
import card.reader.request.SendRequest;
import card.reader.request.SlotRequest;
import card.reader.request.StatusRequest;
import card.reader.request.StringRequest;
import card.reader.request.TagsRequest;
import card.reader.request.WriteRequest;

import java.util.Map;
import java.util.Set;

/**
 * 读卡器管理类
 */
public class CardReaderManager {

    /**
     * Set once in the constructor; every other method goes through it.
     */
    private ReaderService service = null;

    public CardReaderManager(Context context) {
        service = ReaderService.getInstance(context);
    }

    /**
     * 获取软件版本
     */
    public static String getVersion() {

        return "Kernel_V1.0.5_20170227";
    }

    /**
     * open, close and the device methods are synchronized on this manager, so they do not
     * interleave with each other; the send methods take no lock.
     */
    public synchronized void open() {
        this.service.open();
    }

    public synchronized void close() {
        this.service.close();
    }

    public void readInfo(InfoCallback callback) {
        InfoRequest info = new InfoRequest();
        // Every callback type used here extends ErrorListener, so one object can fill both the
        // error listener field and the result callback field.
        info.listener = callback;
        info.callback = callback;

        this.service.send(info);
    }

    public void readTags(Set<Integer> p2, TagsCallback callback) {
        TagsRequest tag = new TagsRequest();
        // The caller's set is stored by reference, not copied, so later changes to it are visible
        // to the request.
        tag.tags = p2;
        tag.listener = callback;
        tag.callback = callback;

        this.service.send(tag);
    }

    public void sendCommand(byte[] command, ConfirmCallback callback) {
        SendRequest send = new SendRequest();
        send.data = command;
        send.listener = callback;
        send.callback = callback;
        this.service.send(send);
    }

    public void sendRawCommand(byte[] p2, ActionCallback callback) {
        RawRequest raw = new RawRequest();
        raw.data = p2;
        raw.listener = callback;
        raw.callback = callback;
        this.service.send(raw);
    }

    /**
     * p1 goes to the request's value field and p2 to its flag field, so the parameter names do not
     * match the fields they fill.
     */
    public void sendDataCommand(byte p1, boolean p2, byte[] param, ApduCallback callback) {
        DataRequest raw = new DataRequest();
        raw.data = param;
        raw.value = p1;
        raw.flag = p2;
        raw.listener = callback;
        raw.callback = callback;
        this.service.send(raw);
    }

    public void sendMapCommand(Map<Integer, byte[]> p2, CompletionCallback callback) {
        MapRequest map = new MapRequest();
        // The map is stored by reference, not copied.
        map.values = p2;
        map.listener = callback;
        map.callback = callback;

        this.service.send(map);
    }

    public void sendTextCommand(byte p2, TextCallback callback) {
        StatusRequest status = new StatusRequest();
        status.value = p2;
        status.listener = callback;
        status.callback = callback;
        this.service.send(status);
    }

    public void sendStringRequest(String s, EventCallback callback) {
        StringRequest string = new StringRequest();
        string.text = s;
        string.listener = callback;
        string.callback = callback;
        this.service.send(string);
    }

    public void sendStatusCommand(byte p2, StatusCallback callback) {
        ByteRequest byteRequest = new ByteRequest();
        byteRequest.value = p2;
        byteRequest.listener = callback;
        byteRequest.callback = callback;

        this.service.send(byteRequest);
    }

    public void sendResultCommand(byte p2, ResultCallback callback) {
        SlotRequest slot = new SlotRequest();
        slot.value = p2;
        slot.listener = callback;
        slot.callback = callback;

        this.service.send(slot);
    }

    public void sendQuery(byte puck, DataCallback callback) {
        QueryRequest query = new QueryRequest();
        query.value = puck;
        query.callback = callback;
        query.listener = callback;
        this.service.send(query);
    }

    public void sendWithParams(byte p2, byte[] param, DoneCallback callback) {
        ParamRequest param1 = new ParamRequest();
        param1.value = p2;
        param1.data = param;
        param1.listener = callback;
        param1.callback = callback;
        this.service.send(param1);
    }

    /**
     * p1 becomes the request's value and p2 its data bytes.
     */
    public void sendWriteCommand(byte p1, byte[] p2, RawDataCallback callback) {
        WriteRequest write = new WriteRequest();
        write.value = p1;
        write.data = p2;
        write.listener = callback;
        write.callback = callback;

        this.service.send(write);
    }

    public boolean isConnected() {
        return this.service.isConnected();
    }

    /**
     * Runs on the caller's thread while holding this manager's lock; activateAsync wraps the same
     * check on a worker thread.
     */
    public synchronized boolean isDeviceReady(final DeviceInfo paramDeviceInfo) {
        return this.service.isDeviceReady(paramDeviceInfo);
    }

    /**
     * paramInt1 and paramInt2 are passed through unchanged; connectAsync wraps this same call.
     */
    public synchronized boolean connectDevice(final DeviceInfo paramDeviceInfo, final int paramInt1, final int paramInt2) {
        return this.service.connectDevice(paramDeviceInfo, paramInt1, paramInt2);
    }

    /**
     * The lock is held only while the thread starts; the readiness check runs later on the worker
     * without it, so concurrent calls can overlap.
     */
    public synchronized void activateAsync(final DeviceInfo deviceInfo, final OperationListener listener) {
        new Thread() {
            @Override
            public void run() {
                // Posting through a main-looper Handler makes listener.onSuccess or onFailure run
                // on the main thread; listener must be non-null.
                if (service.isDeviceReady(deviceInfo)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess();
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Follows the same pattern as activateAsync: a new thread per call, connectDevice off the
     * caller's thread, and the outcome delivered on the main thread.
     */
    public synchronized void connectAsync(final DeviceInfo deviceInfo, final int paramInt1, final int paramInt2, final OperationListener listener) {
        new Thread() {
            @Override
            public void run() {
                if (service.connectDevice(deviceInfo, paramInt1, paramInt2)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess();
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                }
            }
        }.start();
    }
}
