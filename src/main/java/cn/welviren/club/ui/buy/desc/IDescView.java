/*
 * Callbacks the presenter uses: the raw response on success, a bare signal on failure.
 */
package cn.welviren.club.ui.buy.desc;

import com.lzy.okgo.model.Response;

public interface IDescView {
    void onLoaded(Response<String> response);
    void onLoadFailed();
}
