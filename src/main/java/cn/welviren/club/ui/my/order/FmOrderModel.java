/*
 * Builds and sends the order-list, order-detail and push-order requests for the order screens.
 * Each is a chained GzOkgo call that adds the user, store and brand ids read from GzSpUtil at call
 * time, then hands the response to the caller's callback. Extending OrderDeatilModel also brings
 * in every detail, gift and delete request defined there.
 */
package cn.welviren.club.ui.my.order;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.order.detail.OrderDeatilModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class FmOrderModel extends OrderDeatilModel
{

    /**
     * p goes out as the page parameter in string form, and num is always the string 15, whereas
     * pushOrderList sends its page size as the int 15.
     */
    public void orders(String type, int p, StringCallback callback)
    {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("type", type)
                .params("page", String.valueOf(p))
                .params("num", "15")
                .tips("[鬼工我的订单] 订单列表")
                .postg(GzConfig.instance().SELF_ORDER_LIST_180709, callback);
    }


    /**
     * Overloads the inherited orderDetail(int, String, callback): type and voucherId come from the
     * list bean, and the request goes through postcard instead of postg.
     */
    public void orderDetail(FmOrderListBean order, StringCallback callback)
    {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("type", order.getType())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("voucherId", order.getVoucherId())
                .tips("[鬼工订单列表] 订单详情")
                .postcard(GzConfig.instance().SELF_ORDER_DETAIL_180713, callback);
    }

    /* 推单列表*/
    public void pushOrderList(int page, GzStringCallback callback)
    {
        // Unlike orders, both push-order requests are tagged with getTag() and sent through getg.
        GzOkgo.instance()
                .tips("[K][推单] 列表")
                .tag(getTag())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("pageNum", page)
                .params("pageSize", 15)
                .getg(GzConfig.instance().GG_MY_PUSH_ORDER_LIST, callback);
    }

    /* 推单取消*/
    public void pushOrderCancel(String pushOrderId, GzStringCallback callback)
    {
        GzOkgo.instance()
                .tips("[K][推单] 取消订单")
                .tag(getTag())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("orderId", pushOrderId)
                .getg(GzConfig.instance().MY_PUSH_ORDER_CANCEL, callback);
    }


}
