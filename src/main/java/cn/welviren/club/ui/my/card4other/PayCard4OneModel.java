/*
 * Builds the three POST requests behind buying a card for another person: a membership check for a
 * phone number, the list of cities that have stores, and one page of stores in a city. Each method
 * adds its parameters to the GzOkgo instance and hands the reply to the caller's callback.
 */
package cn.welviren.club.ui.my.card4other;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 代人买卡
 */
public class PayCard4OneModel extends BaseModel
{
    public PayCard4OneModel() {}

    /**
     * 代人买卡 检查用户身份
     */
    public void checkUserIdentity(String phone, GzStringCallback cb)
    {
        GzOkgo.instance().tips("[我的] 代人买卡 检查用户身份")
                .params("userId", GzSpUtil.instance().userId())
                .params("mobile", phone)
                .post(GzConfig.instance().SELF_PAYCARD4ONE_CHECK_MEMBER, cb);
    }

    /**
     * 代人买卡 查询所有带门店的城市
     */
    public void findCities(GzStringCallback cb)
    {
        GzOkgo.instance().tips("[我的] 代人买卡 查询所有带门店的城市")
                .post(GzConfig.instance().SELF_PAYCARD4ONE_FIND_CITIES, cb);
    }

    /**
     * 代人买卡 根据城市查询门店
     */
    public void findClubOfCity(String city, int page, GzStringCallback cb)
    {
        GzOkgo okGo = GzOkgo.instance().tips("[我的] 代人买卡 根据城市查询门店")
                .params("city", city)
                .params("page", page)
                .params("num", "15");
        // Pages hold 15 stores. Only the nearby entry sends the saved user coordinates, and any
        // other city sends "0" for both, so a named city on page 2 posts page=2, num=15,
        // locatex=0, locatey=0.
        if (city != null && city.equals("附近"))
                okGo.params("locatex", GzSpUtil.instance().userLocX())
                    .params("locatey", GzSpUtil.instance().userLocY());
        else okGo.params("locatex", "0")
                .params("locatey", "0");
        okGo.post(GzConfig.instance().SELF_PAYCARD4ONE_FIND_CLUBOFCITY, cb);
    }
}
