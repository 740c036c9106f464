/*
 * Drives the moment detail screen: it calls MomentDetailModel to load, comment, like comments and
 * delete, and reports results to an IMomentDetailView. Each success callback first checks
 * isDataAvailable() and stops if it is false, so no view method runs then. Deleting a moment or a
 * comment opens a confirmation dialog from norDialog before any request is sent. Comment like and
 * comment delete results never reach the view; the presenter changes the MomentsReviewListBean in
 * place and broadcasts it with the review-changed action for any receiver to pick up.
 */
package cn.welviren.club.ui.moments.detail;

import android.content.Intent;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

public class MomentDetailPresenter extends BaseMomentsPresenter<IMomentDetailView> {

    private static final String TAG = "MomentDetailPresenter";
    //                              数据对象
    //-----------------------------------------------------
    private MomentDetailModel model = new MomentDetailModel();


    //                            事件点击的处理 _
    //-----------------------------------------------------

    /**
     * @param bean 我的动态 需要传入当前动态实例
     */
    private void momentsDel4Mine(MomentsMainListBean bean) {
        // Called only from delMine's confirm button, so this request is sent only after the user
        // agrees.
        model.momentsDel(
                GzSpUtil.instance().userId(),
                bean.getMsginfoId(),
                new GzStringCallback() {
                    @Override
                    public void onError(Response<String> rsp) {
                        super.onError(rsp);
                        getMvpView().onFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> rsp) {
                        super.onSuccess(rsp);
                        if (!isDataAvailable()) return;
                        getMvpView().onDeleted(rsp);
                    }
                }
        );
    }


    /**
     * @param bean 我的动态 给定具体的动态类型
     */
    public void delMine(MomentsMainListBean bean) {
        norDialog.msg("删除该条动态吗?")
                 .btnOk("确定", (dialog, view1) -> {
                     dialog.dismiss();
                     momentsDel4Mine(bean);
                 })
                 .btnCancel("取消", null)
                 .play();
    }

    public void delMineReview(MomentsReviewListBean bean) {
        // A null bean would fail at bean.getCommentId() inside the dialog callback, so the user
        // gets a toast and no dialog opens.
        if (null == bean) {
            GzToastTool.instance(context).show("数据异常");
            return;
        }
        norDialog.msg("删除评论")
                 .btnCancel("取消", null)
                 .btnOk("确定", (dialog, view) -> {
                     dialog.dismiss();
                     model.reviewDel(bean.getCommentId(), new GzStringCallback() {
                         @Override
                         public void onSuccess(Response<String> rsp) {
                             super.onSuccess(rsp);
                             if (!isDataAvailable()) return;
                             // The body is parsed as BaseRespose; status 0 counts as success, and
                             // any other status shows the server's msg as a toast.
                             BaseRespose rspBean = new com.google.gson.Gson().fromJson(rsp.body(), BaseRespose.class);
                             if (rspBean.status == 0) {
                                 // The comment is flagged deleted rather than removed, and the
                                 // updated bean travels on the broadcast under moment_review_data.
                                 bean.setFlagDeleted(1);
                                 context.sendBroadcast(new Intent("sunpig.action_moment_review_like_changed")
                                         .putExtra("moment_review_data", bean));
                             } else {
                                 GzToastTool.instance(context).show(rspBean.msg);
                             }
                         }
                     });
                 })
                 .play();
    }


    //                          数据处理
    //-----------------------------------------------------
    void momentDetail(String msgInfoId, int reviewPage, String reviewTimestamp) {
        model.momentDetail(
                msgInfoId,
                reviewPage,
                reviewPage == 1 ? "" : reviewTimestamp,
                new GzStringCallback() {
                    @Override
                    public void onError(Response<String> rsp) {
                        super.onError(rsp);
                        getMvpView().onFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> rsp) {
                        super.onSuccess(rsp);
                        if (!isDataAvailable()) return;
                        getMvpView().onLoaded(rsp);
                    }
                }
        );
    }


    public void reviewLike(MomentsReviewListBean bean, boolean isActionLike/*用户想要的动作，不一定成功*/) {
        // isActionLike true maps to type 0 (like) and false to 1 (cancel); the bean is changed
        // only after the server answers with status 0.
        model.reviewLike(isActionLike ? 0 : 1, bean.getCommentId(),
                new GzStringCallback() {
                    @Override
                    public void onError(Response<String> rsp) {
                        super.onError(rsp);
                        getMvpView().onFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> rsp) {
                        super.onSuccess(rsp);
                        if (!isDataAvailable()) return;
                        BaseRespose baseRespose = new com.google.gson.Gson().fromJson(rsp.body(), BaseRespose.class);
                        if (baseRespose.status != 0) {
                            // Reads isclike before it is changed, so the logged action text
                            // reflects the bean's state prior to this request.
                            GzLog.e(TAG, "操作 " + (bean.getIsclike() == 0 ? "取消点赞" : "点赞") + "失败 : " + baseRespose.msg);
                            GzToastTool.instance(context).show(baseRespose.msg);
                            return;
                        }
                        // Like state and count come from the requested action, not from the
                        // response: a like at count 4 gives isclike 1 and count 5, a cancel at 5
                        // gives isclike 0 and count 4.
                        if (isActionLike) {
                            bean.setIsclike(1);
                            bean.setLikeCount(bean.getLikeCount() + 1);
                        } else {
                            bean.setIsclike(0);
                            bean.setLikeCount(bean.getLikeCount() - 1);
                        }
                        // Same broadcast action as comment deletion, carrying the updated bean
                        // under moment_review_data.
                        context.sendBroadcast(new Intent("sunpig.action_moment_review_like_changed")
                                .putExtra("moment_review_data", bean));
                    }
                }
        );
    }

    /**
     * @param content   评论内容
     * @param msgInfoId 给哪个动态评论
     * @param replyId   给回复评论的传入 评论的id (reviewId)
     */
    void reviewSubmit(String content, String msgInfoId, String replyId) {
        // Besides onFailed, a network error here also shows a failure toast; success passes the
        // raw response to onReviewComplete unparsed.
        model.reviewSubmit(content, msgInfoId, replyId, new GzStringCallback() {
            @Override
            public void onError(Response<String> rsp) {
                super.onError(rsp);
                getMvpView().onFailed();
                GzToastTool.instance(context).show(R.string.moments_behaivor_failed);
            }

            @Override
            public void onSuccess(Response<String> rsp) {
                super.onSuccess(rsp);
                if (!isDataAvailable()) return;
                getMvpView().onReviewComplete(rsp);
            }
        });
    }

}
