/*
 * Posts the user id, the saved store id and the given city to fetch the older nearby-store home
 * page data. The raw response goes to the attached NearView's onDataLoaded, or the error body
 * (empty text if the response is null) goes to onLoadFailed. The type parameter lets a subclass
 * bind a view that extends NearView.
 */
package cn.welviren.club.fragment.home;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 首页 [附近门店] 旧版 Presenter: 首页数据 (banner, 私教课, 团课, 教练, 会籍卡)
 */
public class NearPresenter<T extends NearView> extends BasePresenter<T> {

    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * @param city 定位城市 (没有定位时为上次定位)
     */
    public void loadHomeData(String city) {
        // The store id is read from GzSpUtil when the call is made, not passed in, so it follows
        // whatever store is saved at that moment.
        GzOkgo.instance().tag(model.getTag())
                .tips("[首页] 附近门店 首页数据")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("city", city)
                .post(GzConfig.instance().HOME_DATA_LIST, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) getMvpView().onLoadFailed(response == null ? "" : response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (getMvpView() != null) getMvpView().onDataLoaded(response);
                    }
                });
    }
}
