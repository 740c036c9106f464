/*
 * Builds the three home-screen requests (the store city list, the clubs in a city, and the stores
 * of one club) as POSTs through the shared GzOkgo builder. Each hands the raw string reply to the
 * caller's callback. The class keeps no state of its own.
 */
package cn.welviren.club.ui.home.city_list;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;

import com.lzy.okgo.callback.StringCallback;

public class HomeCityModel extends BaseModel
{
    public HomeCityModel()
    {
    }

    //获取城市列表
    public void homeCityList(StringCallback callback)
    {
        GzOkgo.instance()
                .tips("[首页]门店城市列表")
                .post(GzConfig.instance().HOME_CLUB_STORE_CITY, callback);
    }

    //获取俱乐部列表
    public void getClubList(String city, StringCallback callback)
    {
        // An empty or null city is passed on as it is.
        GzOkgo.instance()
                .params("city", city)
                .tips("[首页 俱乐部列表")
                .post(GzConfig.instance().HOME_CLUB_ALL_LIST, callback);
    }

    //获取俱乐部下门店列表
    public void getClubStoreList(String city, String brandId, String locateX, String locateY, StringCallback callback)
    {
        // The location keys are sent as lowercase locatex and locatey, unlike the parameter names,
        // so renaming a key changes the request.
        GzOkgo.instance()
                .params("city", city)
                .params("brandId", brandId)
                .params("locatex", locateX)
                .params("locatey", locateY)
                .tips("[首页 俱乐部门店列表")
                .post(GzConfig.instance().HOME_CLUB_STORE_LIST, callback);
    }
}
