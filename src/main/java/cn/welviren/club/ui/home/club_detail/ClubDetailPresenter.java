/*
 * Forwards ClubDetailModel's two requests to an IClubDetailView without parsing anything. A
 * successful raw response goes to onClubInfo or onClubProducts, but only while isDataAvailable()
 * holds. Either error goes to the shared onFailed with the response body. The view does all JSON
 * parsing and checks the status codes itself.
 */
package cn.welviren.club.ui.home.club_detail;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class ClubDetailPresenter extends BasePresenter<IClubDetailView>
{

    private static final String TAG = "ClubDetailPresenter";
    /**
     * Created once in the constructor and also returned by getModel4Tag.
     */
    private ClubDetailModel model;

    public ClubDetailPresenter()
    {
        model = new ClubDetailModel();
    }

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    public void clubInfo(String storeId)
    {
        model.clubInfo(storeId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 门店介绍Failed\n" + response.body());
                // Both requests fail through the same onFailed, so one failure during a refresh
                // stops the indicator even if the other request succeeds.
                getMvpView().onFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // When isDataAvailable() is false, the reply is dropped and the view's refresh
                // indicator is never stopped by this request.
                if (isDataAvailable()) {
                    getMvpView().onClubInfo(response);
                }
            }
        });
    }

    public void clubProducts(String storeId)
    {
        model.clubProducts(storeId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 门店产品列表Failed\n" + response.body());
                getMvpView().onFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    // The whole Response is passed on, so the view reads the body and decides
                    // success from the errorCode field.
                    getMvpView().onClubProducts(response);
                }
            }
        });
    }


}
