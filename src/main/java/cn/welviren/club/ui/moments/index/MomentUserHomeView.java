package cn.welviren.club.ui.moments.index;

import com.lzy.okgo.model.Response;

/**
 * MomentUserHomePresenter's callbacks (IMomentUserHomeView) under the names MomentUserHomeActivity
 * handles: the user's home page arrived or failed; after a remark or a follow change the page is
 * loaded again so the header shows the new state.
 */
public interface MomentUserHomeView extends IMomentUserHomeView {

    void onUserHomeLoaded(Response<String> httpResponse);

    void onLoadFailed2();

    /* 重新加载用户主页 */
    void onRefresh();

    @Override
    default void onLoaded(Response<String> res) {
        onUserHomeLoaded(res);
    }

    @Override
    default void onLoadFailed() {
        onLoadFailed2();
    }

    @Override
    default void onRemarked() {
        onRefresh();
    }

    @Override
    default void onPreBadgeList(Response<String> res) {
    }

    @Override
    default void onFollowedOrNot(int relationType) {
        onRefresh();
    }
}
