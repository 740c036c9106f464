/*
 * Callbacks through which a view receives either a raw successful response or a failure message.
 */
package cn.welviren.club.ui.login.club;

import com.lzy.okgo.model.Response;

public interface IALoginView
{
    void onDataLoaded(Response<String> responseData);

    void onLoadFailed(String msg);
}
