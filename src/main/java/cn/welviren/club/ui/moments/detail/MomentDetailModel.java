/*
 * Builds and posts the network requests behind a moment's detail screen: loading the moment with a
 * page of comments, submitting comments and replies, deleting a comment and liking or unliking a
 * comment. Each method adds the stored user id and posts through GzOkgo to the matching GzConfig
 * endpoint. Every method here except review() and reviewSubmit() also tags the request with
 * getTag() from BaseMomentsModel. Each hands the raw string response to the caller's
 * GzStringCallback, so parsing and UI updates stay in MomentDetailPresenter.
 */
package cn.welviren.club.ui.moments.detail;

import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MomentDetailModel extends BaseMomentsModel {


    /**
     * 动态详情 (分页加载评论)
     *
     * @param msgInfoId
     * @param reviewPage
     * @param reviewTimestamp
     * @param callback
     */
    void momentDetail(String msgInfoId, int reviewPage, String reviewTimestamp, GzStringCallback callback) {
        // Comments are fetched 15 per page; date is the timestamp anchor for later pages, and the
        // presenter sends an empty string on page 1.
        GzOkgo.instance()
                .params("msgInfoId", msgInfoId)
                .params("userId", GzSpUtil.instance().userId())
                .params("page", reviewPage)
                .params("num", 15)
                .params("date", reviewTimestamp)
                .tips("[圈子] 圈子 动态详情")
                .tag(getTag())
                .post(GzConfig.instance().MOMENTS_DETAIL, callback);
    }


    /**
     * 提交 [回复] 的评论 (直接回复动态是评论)
     *
     * @param content
     * @param msgInfoId
     * @param callback
     */
    public void reviewSubmit(String content, String msgInfoId, String replyId, GzStringCallback callback) {
        // Posts to the same endpoint as review() but sends only content, userId, replyId and
        // msgInfoId; the presenter's reviewSubmit goes through this method.
        GzOkgo.instance()
                .tips("[圈子] 评论提交")
                .tag(getTag())
                .params("content", content)
                .params("userId", GzSpUtil.instance().userId())
                .params("replyId", replyId)
                .params("msgInfoId", msgInfoId)
                .post(GzConfig.instance().MOMENTS_REVIEW_SUBMIT, callback);
    }

    /**
     * 提交回复
     *
     * @param content
     * @param msgInfoId
     * @param replyId
     * @param commentId
     * @param callback
     */
    public void review(String content, String msgInfoId,
                       String replyId, String commentId, GzStringCallback callback) {
        // type is derived from replyId: a null or empty replyId sends "" and any other value sends
        // "1", so replyId "42" gives type "1".
        GzOkgo.instance()
              .tips("[圈子] 评论提交")
              .tag(getTag())
              .params("content", content)
              .params("userId", GzSpUtil.instance().userId())
              .params("replyId", replyId)
              .params("msgInfoId", msgInfoId)
              .params("commentId", commentId)
              .params("storeId", GzSpUtil.instance().storeId())
              .params("type", TextUtils.isEmpty(replyId) ? "" : "1")
              .post(GzConfig.instance().MOMENTS_REVIEW_SUBMIT, callback);
    }

    /**
     * 删除评论
     *
     * @param commentId
     * @param callback
     */
    void reviewDel(String commentId, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[圈子] 删除评论")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("commentId", commentId)
                .post(GzConfig.instance().MOMENTS_REVIEW_DELETE, callback);
    }

    /**
     * 评论 [点赞] 取消 [点赞]
     *
     * @param likeOrNot
     * @param commentId
     * @param callback
     */
    public void reviewLike(int likeOrNot, String commentId, GzStringCallback callback) {
        // likeOrNot 0 asks for a like and any other value for a cancel, matching the tip text; the
        // presenter passes 0 when the user wants to like.
        GzOkgo.instance()
                .tips("[圈子] 评论" + (likeOrNot == 0 ? "点赞" : "取消点赞"))
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("type", likeOrNot)
                .params("commentId", commentId)
                .post(GzConfig.instance().MOMENTS_REVIEW_LIKE_ORNOT, callback);
    }

}
