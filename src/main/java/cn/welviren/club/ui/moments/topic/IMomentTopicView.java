/*
 * Callback pair for a topic view: a raw loaded response, or a failure.
 */
package cn.welviren.club.ui.moments.topic;

import com.lzy.okgo.model.Response;

public interface IMomentTopicView
{
    void onLoaded(Response<String> response);

    void onFailed();
}
