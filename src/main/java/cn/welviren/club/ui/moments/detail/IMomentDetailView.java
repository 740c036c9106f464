package cn.welviren.club.ui.moments.detail;

import e.j.a.j.e_2;

/**
 * Receives moment detail results. onFailed carries no response body.
 */
public interface IMomentDetailView {

    void onLoaded(e_2<String> rsp);

    void onFailed();

    void onReviewComplete(e_2<String> rsp);            //评论完成

    void onFavorited(boolean isFavorite);

    void onDeleted(e_2<String> rsp);                   //删除了动态

}
