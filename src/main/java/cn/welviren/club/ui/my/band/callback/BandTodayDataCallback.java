/*
 * Delivers a BandBasicDataBean on success, or failure through onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

import cn.welviren.club.bean.band.BandBasicDataBean;

public interface BandTodayDataCallback extends BandBaseCallback
{
    void onSuccess(BandBasicDataBean bean);
}
