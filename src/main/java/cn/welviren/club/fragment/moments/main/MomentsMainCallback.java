/*
 * Presenter for the moments and followed-people lists. It loads pages through FmMomentsModel and
 * forwards the response to the attached BaseCallback, or calls onLoadFailed on error. Every other
 * method only delegates to a BaseMomentsPresenter helper, so the like, favourite, follow, delete
 * and statistics logic lives there.
 */
package cn.welviren.club.fragment.moments.main;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.EMomentsViews;

import com.lzy.okgo.model.Response;

/**
 * 圈子/关注人动态列表 (FmMomentsMain, FmMomentsStars) and what their rows ask for: loads the pages
 * through FmMomentsModel and hands like, favourite, follow, delete and the action statistics to
 * BaseMomentsPresenter.
 */
public class MomentsMainCallback extends BaseMomentsPresenter<BaseCallback> {

    private final FmMomentsModel model = new FmMomentsModel();

    /**
     * @param type 1 圈子, 2 关注人
     * @param date 上一页最后一条的时间, 第一页为空
     */
    public void loadMoments(int page, int type, String date, String msgInfoId) {
        // The page, list type, last-item date and msgInfoId are handed to the model unchanged; a
        // first page passes an empty date.
        model.momentsMainList(page, type, date, msgInfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // onLoadFailed carries no reason; the error body is not forwarded to the view.
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Success is passed on only while isDataAvailable() holds; otherwise the page is
                // dropped without any callback.
                if (!isDataAvailable()) return;
                getMvpView().onResponse(response);
            }
        });
    }

    public void deleteMoment(MomentsMainListBean bean, List<MomentsMainListBean> data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        delMoment(bean, data, adapter, holder);
    }

    /* 用户行为统计 (各列表用的名字不同) */
    public void recordMomentEvent(String msgInfoId, EMomentsViews type) {
        // All four statistics methods end in the same behavior call with the same two arguments,
        // so they differ only in the name a list calls.
        behavior(msgInfoId, type);
    }

    public void recordMomentAction(String msgInfoId, EMomentsViews type) {
        behavior(msgInfoId, type);
    }

    public void onViewEvent(String msgInfoId, EMomentsViews type) {
        behavior(msgInfoId, type);
    }

    public void reportMomentView(String msgInfoId, EMomentsViews type) {
        behavior(msgInfoId, type);
    }

    /* 关注/取消关注, follow 为当前的关注状态 */
    public void onFollow(int follow, MomentsMainListBean bean, int position, RecyclerView.Adapter adapter) {
        momentsFollowOne(bean, position, adapter);
    }

    public void onFavorite(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter) {
        momentsFavorite(bean, position, adapter);
    }

    public void onLike(MomentsMainListBean bean, int position, RecyclerView.Adapter adapter) {
        momentsLike(bean, position, adapter);
    }
}
