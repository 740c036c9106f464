package cn.welviren.club.ui.moments.index;

import e.j.a.j.e_2;

/**
 * MomentUserHomePresenter's callbacks (IMomentUserHomeView) under the names MomentUserHomeActivity
 * handles: the user's home page arrived or failed; after a remark or a follow change the page is
 * loaded again so the header shows the new state.
 */
public interface MomentUserHomeView extends IMomentUserHomeView {

    void onUserHomeLoaded(e_2<String> httpResponse);

    void onLoadFailed2();

    /* 重新加载用户主页 */
    void onRefresh();

    @Override
    default void onLoaded(e_2<String> res) {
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
    default void onPreBadgeList(e_2<String> res) {
    }

    @Override
    default void onFollowedOrNot(int relationType) {
        onRefresh();
    }
}
