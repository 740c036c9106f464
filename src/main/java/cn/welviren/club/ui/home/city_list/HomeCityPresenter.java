/*
 * Turns the three HomeCityModel requests into typed results for an ICityView. Each method sends
 * one request and, on success, parses the body with Gson into a BaseListRespose of the matching
 * bean. It then calls the view method for that list: onDataLoaded, onDataClubLoaded or
 * onDataClubStoreLoaded. Errors from any request go to the same onLoadFailed with an empty
 * message, so the view cannot tell which request failed. Success is delivered only while
 * isDataAvailable() holds, but the error path has no such check.
 */
package cn.welviren.club.ui.home.city_list;

import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MainCityBean;
import cn.welviren.club.bean.club_more.ClubBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

public class HomeCityPresenter<T extends ICityView> extends BasePresenter<T>
{
    /**
     * Created once in the constructor and used for every request this presenter sends.
     */
    private HomeCityModel model;
    private static final String TAG = "HomeCityPresenter";
    public HomeCityPresenter()
    {
        model = new HomeCityModel();
    }

    /**
     * Hands BasePresenter the model this presenter sends its requests through.
     */
    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    //获取首页主城市列表
    public void getHomeCity()
    {
        model.homeCityList(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 城市列表 Failed\n" + response.body());
                // The body is logged but not passed on; the view always receives an empty string.
                getMvpView().onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // When isDataAvailable() is false, nothing reaches the view for this reply:
                // neither data nor a failure.
                if (isDataAvailable()) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime,
                    // which lets Gson build MainCityBean items rather than plain maps.
                    Type type = new TypeToken<BaseListRespose<MainCityBean>>() {}.getType();
                    BaseListRespose<MainCityBean> data = new Gson().fromJson(response.body(), type);
                    getMvpView().onDataLoaded(data);
                }
            }
        });
    }

    public void getHomeClub(String city)
    {
        model.getClubList(city, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 俱乐部列表 Failed\n" + response.body());
                getMvpView().onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    Type type = new TypeToken<BaseListRespose<ClubBean>>() {}.getType();
                    BaseListRespose<ClubBean> data = new Gson().fromJson(response.body(), type);
                    getMvpView().onDataClubLoaded(data);
                }
            }
        });
    }

    /**
     * locateX and locateY are forwarded as strings without any parsing or checks.
     */
    public void getHomeClubStore(String city, String brandId, String locateX, String locateY)
    {
        model.getClubStoreList(city, brandId, locateX, locateY, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 门店列表 Failed\n" + response.body());
                getMvpView().onLoadFailed("");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    // StoreBean is the nested store type of ClubBean, and the parsed list goes to
                    // onDataClubStoreLoaded.
                    Type type = new TypeToken<BaseListRespose<ClubBean.StoreBean>>() {}.getType();
                    BaseListRespose<ClubBean.StoreBean> data = new Gson().fromJson(response.body(), type);
                    getMvpView().onDataClubStoreLoaded(data);
                }
            }
        });
    }
}
