/*
 * Passes the store-picking screen's two requests to PayCard4OneModel and reports each reply to the
 * attached Paycard4TaView. A request error calls onLoadFailed. A success calls the view only when
 * isDataAvailable() holds, and passes the raw body. The activity attaches itself before its first
 * request.
 */
package cn.welviren.club.ui.my.card4other.clubs;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.card4other.PayCard4OneModel;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class Paycard4TaPresenter
        extends BasePresenter<Paycard4TaView>
{
    private PayCard4OneModel model;

    public Paycard4TaPresenter()
    {
        // One model serves both requests, and it is also what getModel4Tag returns.
        model = new PayCard4OneModel();
    }

    /**
     * 代人买卡 -> 查询可用门店城市列表
     */
    void findCitiesList()
    {
        model.findCities(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                boolean dataAvailable = isDataAvailable();
                if (dataAvailable)
                {
                    getMvpView().onCitiesLoaded(response.body());
                }
            }
        });
    }

    /**
     * 代人买卡 -> 根据城市查询门店
     */
    void findClubOfCity(String city, int page, int selectPos)
    {
        model.findClubOfCity(city, page, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                boolean dataAvailable = isDataAvailable();
                if (dataAvailable)
                {
                    // selectPos is handed back unchanged, letting the view tell a city tap (its
                    // index) from a load-more page (-1).
                    getMvpView().onClubOfCityLoaded(response.body(), selectPos);
                }
            }
        });
    }


    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }
}
