package cn.welviren.club.ui.moments.detail;

import e.j.a.j.e_2;

/**
 * 动态详情页面回调
 */
public interface MomentsDetailView {

    /* 动态详情(含点赞列表和一页评论) */
    void onDetailLoaded(e_2<String> response);

    /* 收藏状态改变, fav 为 true 时已收藏 */
    void onFavoriteChanged(boolean fav);

    /* 发表评论结果 */
    void onReviewPublished(e_2<String> response);

    /* 删除动态结果 */
    void onMomentDeleted(e_2<String> response);

    void onLoadFailed();
}
