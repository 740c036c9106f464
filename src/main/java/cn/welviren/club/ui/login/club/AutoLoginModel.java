/*
 * Builds and sends the HTTP POST requests behind club registration and login. Each method fills a
 * fresh GzOkgo request with form parameters and a log tip, then posts it to a URL from GzConfig.
 * The raw string reply goes to the caller's StringCallback, and nothing is parsed here. The class
 * keeps no state between calls. The one exception is the phone lookup, which hands off to
 * OneKeyOxSdkAdapter instead of GzOkgo.
 */
package cn.welviren.club.ui.login.club;

import android.content.Context;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;

import com.lzy.okgo.callback.StringCallback;

public class AutoLoginModel extends BaseModel
{

    /**
     * 获取手机号
     *
     * @param context
     * @param sign
     * @param callbak
     */
    public void getLoginMobile(Context context, String sign, StringCallback callbak)
    {
        // The sign is passed through unchanged, and the adapter built for this context performs
        // the server query and calls back.
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).mobileQueryFormServer(sign, callbak);
    }

    /**
     * 获取注册奖励信息
     *
     * @param callback
     */
    public void getRegisterCrashInfo(StringCallback callback)
    {
        // memberId is whatever user id GzSpUtil holds when the call is made, so the reply depends
        // on that stored value being set first.
        GzOkgo.instance()
                .tips("新注册红包信息")
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().LOGIN_AUTO_CRASH_INFO, callback);
    }

    /**
     * 用户注册，获取周边的俱乐部
     *
     * @param page
     * @param mobile
     * @param locateX
     * @param locateY
     * @param brandName
     * @param callback
     */
    public void loginClubList(int page, String mobile, String locateX, String locateY, String brandName, StringCallback callback)
    {
        // TextUtils.isEmpty treats null and "" alike, so a blank locateX or locateY is replaced by
        // the stored user location. Pages are fixed at 15 rows, so page 2 asks for rows 16 to 30.
        GzOkgo ok = GzOkgo.instance()
                .tips("新注册用户俱乐部-列表")
                .params("mobile", mobile)
                .params("locateX", TextUtils.isEmpty(locateX) ? GzSpUtil.instance().userLocX() : locateX)
                .params("locateY", TextUtils.isEmpty(locateY) ? GzSpUtil.instance().userLocY() : locateY)
                .params("page", String.valueOf(page))
                .params("num", "15");
        // brandName is sent only when non-empty; otherwise the request carries no brand filter at
        // all.
        if (!TextUtils.isEmpty(brandName))
        {
            ok.params("brandName", brandName);
        }
        ok.post(GzConfig.instance().LOGIN_AUTO_CLUB_LIST, callback);
    }

    /**
     * 注册-门店列表
     *
     * @param page
     * @param brandId
     * @param locateX
     * @param locateY
     * @param callback
     */
    public void loginClubStoreList(int page, String brandId, String locateX, String locateY, StringCallback callback)
    {
        GzOkgo.instance()
                .tips("新注册用户俱乐部门店-列表")
                .params("brandId", brandId)
                .params("locateX", TextUtils.isEmpty(locateX) ? GzSpUtil.instance().userLocX() : locateX)
                .params("locateY", TextUtils.isEmpty(locateY) ? GzSpUtil.instance().userLocY() : locateY)
                .params("page", String.valueOf(page))
                .params("num", "15")
                .post(GzConfig.instance().LOGIN_AUTO_CLUB_STORE_LIST, callback);
    }

    /**
     * 登录是否注册会员
     *
     * @param mobile
     * @param token
     * @param typeLogin
     * @param callback
     */
    public void loginIsRegister(String mobile, String token, int typeLogin, StringCallback callback)
    {
        GzOkgo ok = GzOkgo.instance().tips("是否注册会员").params("mobile", mobile);
        // typeLogin picks both the type value and the name of the field carrying token: 1 gives
        // type=oneKey plus token, 2 gives type=code plus code, and 3 gives type=password plus
        // password. Any other value sends only mobile, with no type.
        switch (typeLogin)
        {
            case 1:
                ok.params("type", "oneKey");
                ok.params("token", token);
                break;
            case 2:
                ok.params("code", token);
                ok.params("type", "code");
                break;
            case 3:
                ok.params("type", "password");
                ok.params("password", token);
                break;
        }
        ok.post(GzConfig.instance().LOGIN_AUTO_IS_REGISTER, callback);
    }

    /**
     * 确认注册会员
     *
     * @param mobile
     * @param storeId
     * @param callback
     */
    public void loginRegisterOk(String mobile, String storeId, StringCallback callback)
    {
        GzOkgo.instance()
                .tips("确认注册会员")
                .params("mobile", mobile)
                .params("storeId", storeId)
                .post(GzConfig.instance().LOGIN_AUTO_REGISTER_OK, callback);
    }


}
