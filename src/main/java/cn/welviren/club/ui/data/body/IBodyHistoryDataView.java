package cn.welviren.club.ui.data.body;

import e.j.a.j.e_2;

/**
 * Receives the raw history response; onError carries no detail.
 */
public interface IBodyHistoryDataView {

    void onLoaded(e_2<String> data);

    void onError();
}
