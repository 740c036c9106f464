/*
 * Delivers the connected BluetoothDevice on success; failures arrive through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

import android.bluetooth.BluetoothDevice;

public interface BandConnectCallback extends BandBaseCallback
{
    void onConnectOk(BluetoothDevice device);
}
