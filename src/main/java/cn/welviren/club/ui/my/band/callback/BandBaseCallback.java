/*
 * Base for the band callbacks, giving each a no-argument onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

public interface BandBaseCallback
{
    void onFailed();
}
