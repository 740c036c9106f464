/*
 * Callbacks for coin requests: failure, or the raw response.
 */
package cn.welviren.club.ui.my.coin;

import com.lzy.okgo.model.Response;

public interface ISunpigCoinView {

    void onFailed();

    void onLoaded(Response<String> response);
}
