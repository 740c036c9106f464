/*
 * Callbacks through which the moments presenter hands back a raw response or reports a failure.
 */
package cn.welviren.club.fragment.moments.main;

import com.lzy.okgo.model.Response;

public interface IMomentsMainView {

    void onLoaded(Response<String> response);

    void onLoadFailed();

}
