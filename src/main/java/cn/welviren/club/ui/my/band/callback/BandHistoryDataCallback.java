/*
 * Delivers BandSevenHistoryDataBean results through onSuccess, plus a separate onFinish signal and
 * onFailed.
 */
package cn.welviren.club.ui.my.band.callback;

import cn.welviren.club.bean.band.BandSevenHistoryDataBean;

public interface BandHistoryDataCallback extends BandBaseCallback
{
    void onSuccess(BandSevenHistoryDataBean bean);

    void onFinish();
}
