/*
 * Delivers two int results on success, or reports failure through the inherited onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandBloodMeasureGoCallback extends BandBaseCallback
{
    void onSuccess(int ssy, int szy);
}
