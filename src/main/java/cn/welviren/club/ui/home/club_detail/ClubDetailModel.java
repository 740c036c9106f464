/*
 * Builds the two store-detail requests, each keyed by storeId. The info request posts only that
 * id. The product request also adds the brand id and user id, read from GzSpUtil at call time, and
 * goes through postcard rather than post.
 */
package cn.welviren.club.ui.home.club_detail;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class ClubDetailModel extends BaseModel
{
    public ClubDetailModel()
    {
    }

    //门店详情 - 头部-基础信息
    public void clubInfo(String storeId, StringCallback callback)
    {
        // storeId is the only parameter, so the info reply does not depend on the signed-in user.
        GzOkgo.instance()
                .params("storeId", storeId)
                .tips("[门店] 门店介绍")
                .post(GzConfig.instance().CLUB_INTRODUCE, callback);
    }

    //门店详情 - 产品列表
    public void clubProducts(String storeId, StringCallback callback)
    {
        // clubId here always comes from GzSpUtil, not from the brand id the activity may have
        // received in its Intent.
        GzOkgo.instance()
                .params("storeId", storeId)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .tips("[鬼工门店]  产品列表")
                .postcard(GzConfig.instance().CLUB_PRODUCTS_LIST, callback);
    }
}
