/*
 * Delivers one int result on success, or failure through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandSportTargetReadCallback extends BandBaseCallback
{
    void onSuccess(int target);
}
