/*
 * Delivers a String result named hex on success, otherwise onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandFirmwareCallback extends BandBaseCallback
{
    void onSuccess(String hex);
}
