/*
 * Callbacks through which MomentDetailPresenter hands the moment detail view its load, failure,
 * comment, favorite and deletion results.
 */
package cn.welviren.club.ui.moments.detail;

import com.lzy.okgo.model.Response;

public interface IMomentDetailView {

    void onLoaded(Response<String> rsp);

    void onFailed();

    void onReviewComplete(Response<String> rsp);            //评论完成

    void onFavorited(boolean isFavorite);

    void onDeleted(Response<String> rsp);                   //删除了动态

}
