/*
 * Callbacks the body history screen gets: a raw response on success, or a failure.
 */
package cn.welviren.club.ui.data.body;

import com.lzy.okgo.model.Response;

public interface IBodyHistoryDataView {

    void onLoaded(Response<String> data);

    void onError();
}
