/*
 * Sends server requests for the web pages, here the points-mall home redirect.
 */
package cn.welviren.club.ui.web;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class WebDataModel
{
    /**
     * [积分商城] 首页重定向
     */
    void integralMarketIndexRedirect(GzStringCallback callback)
    {
        // Posts the stored user ID as the member parameter and hands the reply to the caller's
        // callback.
        GzOkgo.instance()
                .tips("[积分商城] 重定向到首页")
                .params("member", GzSpUtil.instance().userId())
                .post(GzConfig.instance().INTEGRAL_MARKET_INDEX_REDIECT, callback);
    }
}
