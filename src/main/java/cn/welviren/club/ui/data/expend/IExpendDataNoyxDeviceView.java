/*
 * Adds a per-device result callback carrying the list index the presenter echoes back.
 */
package cn.welviren.club.ui.data.expend;

import com.lzy.okgo.model.Response;

public interface IExpendDataNoyxDeviceView extends IExpendDataDetailView {

    void onDeviceData(Response<String> data, int deviceIndex);
}
