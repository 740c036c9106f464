/*
 * Drives the comment list of one moment. Paging and deleting go straight through GzOkgo, tagged
 * with getModel4Tag()'s tag, while publishing goes through a MomentDetailModel owned by this
 * presenter. Every success reaches MomentsReviewView only when isDataAvailable() holds; load and
 * publish failures call onLoadFailed whenever a view is attached. Deletion instead updates the
 * adapter it is given and shows a server refusal as a toast.
 */
package cn.welviren.club.ui.moments.review;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import cn.welviren.club.GzConfig;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.ui.moments.detail.MomentDetailModel;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

/**
 * 评论列表: loads a moment's comments page by page, publishes a comment or reply, deletes the
 * user's own comment and records the user's actions.
 */
public class MomentsReviewPresenter extends BaseMomentsPresenter<MomentsReviewView> {

    /**
     * Created with the presenter and used only to submit comments.
     */
    private final MomentDetailModel detailModel = new MomentDetailModel();

    /* 记录用户行为 */
    public void recordViewEvent(String msgInfoId, EMomentsViews type) {
        // Delegates to behavior(), which is inherited from BaseMomentsPresenter.
        behavior(msgInfoId, type);
    }

    /**
     * 评论分页
     *
     * @param date 上一页最后一条评论的时间, 第一页为空
     */
    public void loadReviews(int page, String date, String msgInfoId) {
        // The page size is fixed at 15, and the user id is read from GzSpUtil when the request is
        // sent.
        GzOkgo.instance()
                .tips("[圈子] 评论列表")
                .tag(getModel4Tag().getTag())
                .params("msgInfoId", msgInfoId)
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .params("date", date)
                .post(GzConfig.instance().MOMENTS_REVIEW_LIST, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) getMvpView().onLoadFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (!isDataAvailable()) return;
                        getMvpView().onCommentsLoaded(response);
                    }
                });
    }

    /* 发表评论, replyId 为空时是评论动态, 否则是回复该用户 */
    public void publishReview(String content, String msgInfoId, String replyId) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing replyId
        // is sent as an empty string and never as null.
        detailModel.reviewSubmit(content, msgInfoId, TextUtils.isEmpty(replyId) ? "" : replyId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onPublishResult(response);
            }
        });
    }

    /* 删除自己的评论, 成功后从列表移除 */
    public void deleteReview(MomentsReviewListBean bean, UnicoRecyListEmptyAdapter<MomentsReviewListBean> adapter,
                             RecyclerView.ViewHolder holder) {
        // A null bean sends no request and produces no callback.
        if (bean == null) return;
        GzOkgo.instance()
                .tips("[圈子] 删除评论")
                .tag(getModel4Tag().getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("commentId", bean.getCommentId())
                .post(GzConfig.instance().MOMENTS_REVIEW_DELETE, new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (!isDataAvailable()) return;
                        // The body is parsed as BaseRespose; any status other than 0 shows the
                        // server's msg as a toast and leaves the list untouched.
                        BaseRespose rsp = new Gson().fromJson(response.body(), BaseRespose.class);
                        if (rsp.status != 0) {
                            GzToastTool.instance(context).show(rsp.msg);
                            return;
                        }
                        // The row is found again by its bean when the response arrives, not by the
                        // holder's position, because the list can change while the request is in
                        // flight; an index of -1 means the bean is gone and nothing is removed.
                        int pos = adapter.getList().indexOf(bean);
                        if (pos < 0) return;
                        adapter.getList().remove(pos);
                        // This redraws the whole list rather than a single row.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
