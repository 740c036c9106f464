/*
 * Delivers one int reading on success, or reports failure through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandBatteryDataCallback extends BandBaseCallback
{
    void onSuccessRead(int battery);
}
