/*
 * Turns view requests into model calls and routes each response back to the attached
 * ICommentsDetailView. Both review methods follow the same path. A success reaches onListLoaded
 * only when isDataAvailable() allows it, while an error is logged and passed to onFailed with the
 * response body. The view must be attached before either method runs, since both callbacks call
 * getMvpView().
 */
package cn.welviren.club.ui.home.review;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class CommentsDetailPresenter extends BasePresenter<ICommentsDetailView>
{

    private static final String TAG = "CommentsDetailPresenter";
    /**
     * Created once per presenter in the instance initializer and shared by both requests;
     * getModel4Tag returns this same instance to BasePresenter.
     */
    private CommentsDetailModel model;

    {
        model = new CommentsDetailModel();
    }

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    /**
     * 获取私教评论
     *
     * @param coachId
     * @param page
     */
    public void coachsReview(String coachId, int page)
    {
        model.coachReviewsList(coachId, page, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                // The super call comes first, so GzStringCallback's own handling runs before the
                // view is told.
                super.onError(response);
                GzLog.e(TAG, "onError: 获取私教评论Failed\n" + response.body());
                getMvpView().onFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    // Only the raw response is passed on; the view parses the body itself.
                    getMvpView().onListLoaded(response);
                }
            }
        });
    }

    /**
     * 获取团课评论
     *
     * @param styleId
     * @param page
     */
    public void tuankeReview(String styleId, int page)
    {
        model.tuankeReviewList(styleId, page, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 获取团课评论Failed\n" + response.body());
                getMvpView().onFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onListLoaded(response);
                }
            }
        });
    }
}
