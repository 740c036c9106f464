package cn.welviren.club.ui.data.expend;

import e.j.a.j.e_2;

public interface IExpendDataNoyxDeviceView extends IExpendDataDetailView {

    /**
     * deviceIndex is the position given to userDataNoyxDevice181228.
     */
    void onDeviceData(e_2<String> data, int deviceIndex);
}
