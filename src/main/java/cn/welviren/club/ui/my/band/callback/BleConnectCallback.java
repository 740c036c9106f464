/*
 * Receives BluetoothGatt events and re-posts each one as a Message to ConnHandler. The handler
 * then calls the matching OnBleOperateListener method on the thread whose Looper it was created
 * with. Each message carries an event code in what, the status in arg1, the connection state in
 * arg2, and the gatt, characteristic or descriptor in obj. The listener is held only weakly, so
 * the caller must keep its own reference to it or events are silently dropped.
 */
package cn.welviren.club.ui.my.band.callback;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * GATT连接回调
 */

@TargetApi(21)
public class BleConnectCallback extends BluetoothGattCallback
{
    private static final String TAG = "BLEConnectCallback";
    /**
     * These are the event codes for Message.what; ConnHandler switches on them, so each must stay
     * distinct.
     */
    static final int MSG_TAG_CONN_CHANGE = 0;
    static final int MSG_TAG_SERVICE_FOUND = 1;     //找到服务
    static final int MSG_TAG_CHARA_READ = 2;
    static final int MSG_TAG_CHARA_WRITE = 3;
    static final int MSG_TAG_CHARA_CHANGE = 4;
    static final int MSG_TAG_DESC_WRITE = 5;
    private ConnHandler handler;

    public BleConnectCallback(OnBleOperateListener listener)
    {
        // The Handler binds to the current thread's Looper here, so constructing this callback on
        // a thread without a Looper throws.
        handler = new ConnHandler(listener);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        super.onCharacteristicChanged(gatt, characteristic);
        // obtainMessage takes a pooled Message that is already targeted at this handler.
        Message msg = handler.obtainMessage();
        msg.what = MSG_TAG_CHARA_CHANGE;
        msg.obj = characteristic;
        handler.sendMessage(msg);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        super.onCharacteristicRead(gatt, characteristic, status);
        Message msg = handler.obtainMessage();
        msg.what = MSG_TAG_CHARA_READ;
        msg.arg1 = status;
        // The gatt is not posted, so onCharaRead receives null for it.
        msg.obj = characteristic;
        handler.sendMessage(msg);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        super.onCharacteristicWrite(gatt, characteristic, status);

        Message msg = handler.obtainMessage();
        msg.what = MSG_TAG_CHARA_WRITE;
        msg.arg1 = status;
        msg.obj = characteristic;
        // As with reads, only the status and the characteristic are posted, so onCharaWrite gets a
        // null gatt.
        handler.sendMessage(msg);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
    {
        super.onConnectionStateChange(gatt, status, newState);
        Message msg = handler.obtainMessage();
        msg.what = BleConnectCallback.MSG_TAG_CONN_CHANGE;
        msg.arg1 = status;
        // Example: status s with newState STATE_CONNECTED (2) arrives as arg1 s and arg2 2, which
        // handleMessage passes on as status and itStatus.
        msg.arg2 = newState;
        msg.obj = gatt;
        handler.sendMessage(msg);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
    {
        super.onDescriptorRead(gatt, descriptor, status);
        // Descriptor reads are only logged and never reach the listener.
        Log.e(TAG, "onDescriptorRead: GATT desc读取\n" + gatt);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
    {
        super.onDescriptorWrite(gatt, descriptor, status);
        Log.e(TAG, "onDescriptorWrite: GATT  desc写入\n" + gatt);
        Message msg = handler.obtainMessage();
        msg.what = BleConnectCallback.MSG_TAG_DESC_WRITE;
        msg.arg1 = status;
        msg.obj = descriptor;
        handler.sendMessage(msg);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
        super.onServicesDiscovered(gatt, status);
        Message msg = handler.obtainMessage();
        msg.what = BleConnectCallback.MSG_TAG_SERVICE_FOUND;
        msg.arg1 = status;
        msg.obj = gatt;
        handler.sendMessage(msg);
    }

    public interface OnBleOperateListener
    {
        /**
         * itStatus receives the new connection state from arg2, not a second status code.
         */
        void onConnChange(BluetoothGatt gatt, int status, int itStatus);

        void onServiceFound(BluetoothGatt gatt, int status);

        void onCharaRead(BluetoothGatt gatt, BluetoothGattCharacteristic chara, int status);

        void onCharaWrite(BluetoothGatt gatt, BluetoothGattCharacteristic chara, int status);

        /**
         * Notifications carry no status, so only the characteristic is passed.
         */
        void onCharaChange(BluetoothGattCharacteristic chara);

        void onDescWrite(BluetoothGattDescriptor desc, int status);
    }


    //==================================== handler ===========================================

    static class ConnHandler extends Handler
    {
        /**
         * Held weakly so that a pending message does not keep the listener alive after its owner
         * is gone.
         */
        final WeakReference<OnBleOperateListener> listenerRef;

        ConnHandler(OnBleOperateListener listener)
        {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            OnBleOperateListener listener = this.listenerRef.get();
            // If the listener has already been collected, the event is dropped and not retried.
            if (listener == null) return;

            // Codes not listed fall through the switch and are ignored.
            switch (msg.what)
            {
                case MSG_TAG_CONN_CHANGE:
                    listener.onConnChange((BluetoothGatt) msg
                            .obj, msg.arg1, msg.arg2);
                    break;

                case MSG_TAG_SERVICE_FOUND:
                    listener.onServiceFound((BluetoothGatt) msg
                            .obj, msg.arg1);
                    break;

                case MSG_TAG_CHARA_READ:
                    listener.onCharaRead(null, (BluetoothGattCharacteristic) msg.obj, msg.arg1);
                    break;

                case MSG_TAG_CHARA_WRITE:
                    listener.onCharaWrite(null,
                            (BluetoothGattCharacteristic) msg.obj, msg.arg1);
                    break;

                case BleConnectCallback.MSG_TAG_CHARA_CHANGE:
                    listener.onCharaChange((BluetoothGattCharacteristic) msg.obj);
                    break;

                case BleConnectCallback.MSG_TAG_DESC_WRITE:
                    listener.onDescWrite((BluetoothGattDescriptor) msg.obj, msg.arg1);
                    break;
            }
        }
    }
}
