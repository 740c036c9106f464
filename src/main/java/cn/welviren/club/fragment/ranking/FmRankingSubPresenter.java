/*
 * Runs the personal ranking list request through a single FmRankingSubModel and reports the
 * outcome to IFmRankingSubView. Failures are logged with the response body and forwarded with that
 * body. Successes reach onLoaded only when isDataAvailable() is true.
 */
package cn.welviren.club.fragment.ranking;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmRankingSubPresenter extends BasePresenter<IFmRankingSubView> {

    private FmRankingSubModel model = new FmRankingSubModel();
    private static final String TAG = "FmRankingSubPresenter";

    /**
     * Returns the same model instance that subList4Ranking sends its requests through.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void subList4Ranking(int type,int monthType,int page) {
        model.rankingSubList(type,monthType,page,new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG,"onError: 我的排名Failed\n"+ response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()){
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

}
