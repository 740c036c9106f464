/*
 * Callbacks the review presenter uses to hand the screen either a raw response or an error
 * message.
 */
package cn.welviren.club.ui.home.review;

import com.lzy.okgo.model.Response;

public interface ICommentsDetailView
{
    void onFailed(String msg);

    void onListLoaded(Response<String> response);
}
