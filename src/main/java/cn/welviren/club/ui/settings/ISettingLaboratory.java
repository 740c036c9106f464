/*
 * Callbacks the laboratory screen implements: two report a request problem with a message, and two
 * hand over the raw string response for points and for laboratory activity data.
 */
package cn.welviren.club.ui.settings;

import com.lzy.okgo.model.Response;

public interface ISettingLaboratory {

    /**
     * 网络请求异常
     */
    void onErrors(String s);

    /**
     * 网络请求失败
     */
    void onFailed(String s);

    /**
     * 获取积分
     */
    void onGetIntegral(Response<String> t);

    /**
     * 获取实验室活动信息
     */
    void onGetLaboratory(Response<String> t);

}
