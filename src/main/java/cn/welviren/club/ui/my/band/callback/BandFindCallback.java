/*
 * Signals success with no data, or failure through the inherited onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandFindCallback extends BandBaseCallback
{
    void onSuccess();
}
