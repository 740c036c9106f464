/*
 * Builds the POST requests for the two review lists. Each request sends the owner id, the page
 * number as a string and a fixed page size of 15 to its own configured address. It is tagged with
 * a log label, and the raw response goes to the caller's callback.
 */
package cn.welviren.club.ui.home.review;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;

import com.lzy.okgo.callback.StringCallback;

public class CommentsDetailModel extends BaseModel
{

    /**
     * 私教评价列表
     *
     * @param coachId
     * @param page
     * @param callback
     */
    void coachReviewsList(String coachId, int page, StringCallback callback)
    {
        GzOkgo.instance().params("coachId", coachId)
                .params("page", String.valueOf(page)).params("num", "15")
                .tips("[评论] 私教").post(GzConfig.instance().COACH_REVIEW_DETAIL, callback);
    }

    /**
     * 团课课程评价列表
     *
     * @param styleId
     * @param page
     * @param callback
     */
    void tuankeReviewList(String styleId, int page, StringCallback callback)
    {
        GzOkgo.instance().params("styleId", styleId)
                .params("page", String.valueOf(page)).params("num", "15")
                .tips("[评论] 团课").post(GzConfig.instance().TK_REVIEW_DETAIL, callback);
    }

}
