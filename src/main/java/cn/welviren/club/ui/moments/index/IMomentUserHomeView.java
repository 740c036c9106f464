/*
 * Callbacks the presenter invokes on its view for loaded responses, failures, remarks, badge
 * previews and follow results.
 */
package cn.welviren.club.ui.moments.index;

import com.lzy.okgo.model.Response;

public interface  IMomentUserHomeView
{
    void onLoaded(Response<String> res);

    void onLoadFailed();

    void onRemarked();

    void onPreBadgeList(Response<String> res);

    void onFollowedOrNot(int relationType);
}
