package cn.welviren.club.fragment.moments.likes;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.utils.EMomentsViews;

/**
 * What a moment row of the liked/favourited list asks its screen to do.
 */
public interface MomentsLikesCallback {

    /* 用户行为统计 */
    void onViewEvent(String msgInfoId, EMomentsViews type);

    /* 点赞/取消点赞 */
    void onLike(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter);

    /* 收藏/取消收藏 */
    void onFavorite(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter);
}
