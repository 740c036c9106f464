/*
 * Sends the order-detail, delete, gift-query, first-order check and share-statistics requests,
 * each a chained GzOkgo call that reads the member or user id from GzSpUtil when it is made. Most
 * methods return the response to the caller's callback. analysisCount instead supplies its own
 * callback and only logs the outcome. FmOrderModel extends this class, so every request here is
 * available to the order list as well.
 */
package cn.welviren.club.ui.my.order.detail;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

public class OrderDeatilModel extends BaseModel
{

    //首单红包查询
    public void queryFirstOrderGift(GzStringCallback callback)
    {
        // This overload takes no arguments: only memberId is sent, and it goes to a different
        // endpoint than the three-argument overload below.
        GzOkgo.instance()
                .tips("[红包] 首单红包")
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().ORDER_SHARE_FIRST_GIFT_ATHOME, callback);
    }

    //订单分享红包查询
    public void queryShareGift(String voucherId, int productType, GzStringCallback callback)
    {
        // Shares its endpoint with the three-argument queryFirstOrderGift, and the type parameter
        // tells them apart: 3 here and 2 there. This call alone also adds the store and user ids.
        GzOkgo.instance()
                .tips("[红包] 订单分享")
                .params("type", 3)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("voucherId", voucherId)
                .params("productType", productType)
                .post(GzConfig.instance().ORDER_SHARE_GIFT_QUERY, callback);
    }

    //首单红包查询
    public void queryFirstOrderGift(String voucherId, int productType, GzStringCallback callback)
    {
        GzOkgo.instance()
                .tips("[红包] 首单红包")
                .params("type", 2)
                .params("voucherId", voucherId)
                .params("productType", productType)
                .post(GzConfig.instance().ORDER_SHARE_GIFT_QUERY, callback);
    }

    /**
     * orderType is sent as an int, while delOrder takes its type as a String, which is why
     * deleteOrder converts it.
     */
    public void orderDetail(int orderType, String voucherId, GzStringCallback callback)
    {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("type", orderType)
                .params("voucherId", voucherId)
                .tips("[鬼工我的订单-] 订单详情")
                .postg(GzConfig.instance().SELF_ORDER_DETAIL_180713, callback);
    }

    /* 删除订单*/
    public void delOrder(String voucherId, String type, GzStringCallback callback)
    {
        // Only the voucher id and type identify the order; no user, store or brand id is attached.
        GzOkgo.instance()
                .params("voucherId", voucherId)
                .params("type", type)
                .tips("[我的订单] 删除订单")
                .post(GzConfig.instance().SELF_ORDER_DEL_180717, callback);
    }

    /*查询现金红包*/
    public void queryCashRedpacket(final GzStringCallback callback)
    {
        // Sends type 2 as well, but to the home gift list endpoint rather than the share gift
        // endpoint.
        GzOkgo.instance()
                .tips("[红包] 现金红包查询")
                .params("type", 2)
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MAIN_HOME_GIFT_LIST, callback);
    }

    /* 订单判断是否为首单 */
    public void checkOrderIsFirst(int productType, String voucherId, GzStringCallback callback)
    {
        GzOkgo.instance()
                .tips("[订单] 是否首单")
                .params("memberId", GzSpUtil.instance().userId())
                .params("voucherId", voucherId)
                .params("productType", productType)
                .post(GzConfig.instance().ORDER_CHECK_FIRST, callback);
    }

    //订单分享数据统计
    public void analysisCount(String actType)
    {
        // The try covers only building and sending the request. A request that fails later ends in
        // onError instead, so either way the outcome is only logged and never reaches the caller.
        try
        {
            GzOkgo.instance()
                    .tips("[红包] 分享动作 数据统计")
                    .params("activitytype", actType)
                    .params("memberid", GzSpUtil.instance().userId())
                    .post(GzConfig.instance().ANALYSIS_SHARE_GIFT, new GzStringCallback()
                    {
                        @Override
                        public void onError(Response<String> response)
                        {
                            super.onError(response);
                            GzLog.e("OrderDeatilModel", "onSuccess: [红包] 分享动作 数据统计 请求失败");
                        }

                        @Override
                        public void onSuccess(Response<String> response)
                        {
                            super.onSuccess(response);
                            GzLog.e("OrderDeatilModel", "onSuccess: [红包] 分享动作 数据统计\n" + response.body());
                        }
                    });
        } catch (Exception e)
        {
            GzLog.e("OrderDeatilModel", "analysisCount: 异常\n" + e.getMessage());
        }
    }


}
