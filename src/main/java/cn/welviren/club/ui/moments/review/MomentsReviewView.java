package cn.welviren.club.ui.moments.review;

import e.j.a.j.e_2;

/**
 * 评论列表页面回调
 */
public interface MomentsReviewView {

    /* 评论列表 */
    void onCommentsLoaded(e_2<String> hr);

    /* 发表评论结果 */
    void onPublishResult(e_2<String> hr);

    void onLoadFailed();
}
