/*
 * Declares the callbacks a band home screen gets for its main data load and for each uploaded
 * history record.
 */
package cn.welviren.club.ui.my.band.index;

import cn.welviren.club.bean.band.BandSevenHistoryDataBean;

import com.lzy.okgo.model.Response;

public interface IBandIndexView {
    void onLoadFailed();

    void onLoaded(Response<String> data);

    //上传历史数据结果
    void onHistoryUploaded(Response<String> data, BandSevenHistoryDataBean item);
}
