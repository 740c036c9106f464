/*
 * Callbacks through which FmBodyDataTrendPresenter hands FmBodyDataTrend the raw response or a
 * failure.
 */
package cn.welviren.club.fragment.data.body;

import com.lzy.okgo.model.Response;

public interface IFmBodyDataTrendView {

    void onLoaded(Response<String> response);

    void onError();
}
