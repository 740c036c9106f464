/*
 * Callbacks from MomentsReviewPresenter, each given the raw response, plus one shared failure
 * signal.
 */
package cn.welviren.club.ui.moments.review;

import com.lzy.okgo.model.Response;

/**
 * 评论列表页面回调
 */
public interface MomentsReviewView {

    /* 评论列表 */
    void onCommentsLoaded(Response<String> hr);

    /* 发表评论结果 */
    void onPublishResult(Response<String> hr);

    void onLoadFailed();
}
