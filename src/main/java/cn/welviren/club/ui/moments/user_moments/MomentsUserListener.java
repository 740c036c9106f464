package cn.welviren.club.ui.moments.user_moments;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.MomentUserIndexTopBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.utils.EMomentsViews;

/**
 * What the rows of a user's moments list (UserMomentsIndexAdapter) ask the screen to do.
 */
public interface MomentsUserListener {

    /* 头部关注按钮 */
    void onFollowStateClick(MomentUserIndexTopBean headerInfo, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder);

    /* 用户行为统计 */
    void reportView(String msgInfoId, EMomentsViews type);

    void onLikeClick(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter);

    void onFavoriteClick(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter);
}
