/*
 * Drives the moment detail screen. Loading, publishing reviews and deleting the moment hand raw
 * responses to MomentsDetailView. Favourite, follow and review-deletion answers are parsed here
 * instead: favourite updates the bean and notifies the view, follow updates the bean and refreshes
 * the adapter, and review deletion removes the review from the adapter's list. Likes and behaviour
 * statistics go to inherited methods. Success paths return early unless isDataAvailable holds.
 */
package cn.welviren.club.ui.moments.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import cn.welviren.club.adapter.moment.MomentDetailAdapter;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

/**
 * 动态详情 (MomentsDetailActivity, MomentDetailAdapter): loads the moment with its likes and
 * reviews, and sends like, favourite, review, follow and delete requests; answers go back to the
 * MomentsDetailView or straight into the adapter.
 */
public class MomentDetailCallback extends BaseMomentsPresenter<MomentsDetailView> {

    /**
     * detailModel carries detail, review submit and review delete. momentsModel carries favourite,
     * moment delete and follow.
     */
    private final MomentDetailModel detailModel = new MomentDetailModel();
    private final BaseMomentsModel momentsModel = new BaseMomentsModel();

    /* 动态详情, 评论按 refTime 分页 */
    public void loadDetail(String momentId, int page, String refTime) {
        detailModel.momentDetail(momentId, page, refTime, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // After this check the view is used without a null test. The raw response goes to
                // onDetailLoaded for parsing.
                if (!isDataAvailable()) return;
                getMvpView().onDetailLoaded(response);
            }
        });
    }

    /* 用户行为统计 */
    public void recordAction(String msgInfoId, EMomentsViews type) {
        // recordAction and onMomentAction both forward to the inherited behavior with the same
        // arguments.
        behavior(msgInfoId, type);
    }

    public void onMomentAction(String msgInfoId, EMomentsViews type) {
        behavior(msgInfoId, type);
    }

    /* 点赞/取消点赞: 以当前 islike 发请求, 页面随后自己切换状态 */
    public void postLike(MomentsMainListBean bean) {
        momentsLike(bean);
    }

    /* 收藏/取消收藏, iscollect 0 为已收藏 */
    public void toggleFavorite(MomentsMainListBean bean) {
        // For example, iscollect 0 sends type 1. On success the bean stores 1 and the view gets
        // false. Any other iscollect sends 0 and ends with true.
        final int type = bean.iscollect == 0 ? 1 : 0;
        momentsModel.momentsFavorite(type, bean.getMsginfoId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                BaseRespose rsp = new Gson().fromJson(response.body(), BaseRespose.class);
                // A non-zero status only shows the server message, and the bean keeps its old
                // state.
                if (rsp.status != 0) {
                    GzToastTool.instance(context).show(rsp.msg);
                    return;
                }
                // The bean changes only after the server accepts, so a rejected or failed request
                // leaves the toggle unchanged.
                bean.iscollect = type;
                getMvpView().onFavoriteChanged(type == 0);
            }
        });
    }

    /* 发表评论, replyMemberId 为空时评论动态 */
    public void publishReview(String content, String msgInfoId, String replyMemberId) {
        // A null replyMemberId is sent as an empty string.
        detailModel.reviewSubmit(content, msgInfoId, TextUtils.isEmpty(replyMemberId) ? "" : replyMemberId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onReviewPublished(response);
            }
        });
    }

    /* 删除自己的动态 */
    public void deleteMoment(MomentsMainListBean bean) {
        // Sends the saved user id along with the moment id.
        momentsModel.momentsDel(GzSpUtil.instance().userId(), bean.getMsginfoId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onMomentDeleted(response);
            }
        });
    }

    /* 关注动态作者 */
    public void follow(MomentsMainListBean bean, MomentDetailAdapter adapter) {
        // follow sends the flag 0, and unfollow sends 1.
        followOrNot(bean, 0, adapter);
    }

    /* 取消关注动态作者 */
    public void unfollow(MomentsMainListBean bean, MomentDetailAdapter adapter) {
        followOrNot(bean, 1, adapter);
    }

    private void followOrNot(MomentsMainListBean bean, int follow, MomentDetailAdapter adapter) {
        momentsModel.momentsFollowOne(follow, bean.getMemberId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This branch does not check isDataAvailable, so the toast shows even if the view
                // has gone.
                GzToastTool.instance(context).show("操作异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                BaseRespose rsp = new Gson().fromJson(response.body(), BaseRespose.class);
                if (rsp.status != 0) {
                    GzToastTool.instance(context).show(rsp.msg);
                    return;
                }
                try {
                    // The new relation is read from relationType in the reply. If that key is
                    // missing or not an int, it falls back to 1 after a follow and 0 after an
                    // unfollow.
                    bean.setType(new JSONObject(response.body()).getInt("relationType"));
                } catch (JSONException e) {
                    bean.setType(follow == 0 ? 1 : 0);
                }
                // A null adapter skips the refresh, but the bean has already been changed.
                if (adapter != null) adapter.updateMoment(bean, true);
            }
        });
    }

    /* 删除自己的评论, 成功后从列表移除 */
    public void deleteReview(MomentsReviewListBean bean, MomentDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        // A null review sends no request.
        if (bean == null) return;
        detailModel.reviewDel(bean.getCommentId(), new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                BaseRespose rsp = new Gson().fromJson(response.body(), BaseRespose.class);
                if (rsp.status != 0) {
                    GzToastTool.instance(context).show(rsp.msg);
                    return;
                }
                // The list refreshes only if remove found the review in the adapter's list,
                // matching by the bean's equals.
                if (adapter.getReviews().remove(bean)) adapter.notifyDataSetChanged();
            }
        });
    }
}
