package cn.welviren.club.ui.my.band.index;

import cn.welviren.club.bean.band.BandSevenHistoryDataBean;

import e.j.a.j.e_2;

/**
 * Callbacks for the band home page; only load failure carries no response data.
 */
public interface IBandIndexView {
    void onLoadFailed();

    void onLoaded(e_2<String> data);

    //上传历史数据结果
    void onHistoryUploaded(e_2<String> data, BandSevenHistoryDataBean item);
}
