package cn.welviren.club.ui.moments.detail;

import com.lzy.okgo.model.Response;

/**
 * 动态详情页面回调
 */
public interface MomentsDetailView {

    /* 动态详情(含点赞列表和一页评论) */
    void onDetailLoaded(Response<String> response);

    /* 收藏状态改变, fav 为 true 时已收藏 */
    void onFavoriteChanged(boolean fav);

    /* 发表评论结果 */
    void onReviewPublished(Response<String> response);

    /* 删除动态结果 */
    void onMomentDeleted(Response<String> response);

    void onLoadFailed();
}
