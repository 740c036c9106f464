/*
 * Delivers one boolean state on success, or failure through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandRaiseHandStateCallback extends BandBaseCallback
{
    void onSuccess(boolean isOn);
}
