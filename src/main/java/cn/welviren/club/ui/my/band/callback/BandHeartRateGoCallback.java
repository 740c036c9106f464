/*
 * Delivers one int result on success, or failure through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandHeartRateGoCallback extends BandBaseCallback
{
    void onSuccess(int heartrate);
}
