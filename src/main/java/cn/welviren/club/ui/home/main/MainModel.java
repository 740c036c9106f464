/*
 * Issues the home screen's POST requests through the shared GzOkgo builder, each to an endpoint
 * taken from GzConfig or, in one case, a literal path, mostly with the stored user id from
 * GzSpUtil as a parameter. Most methods pass the response to a callback from the caller.
 * contactsInfoPush2RongIM, imToken and openAppEveryDay handle it themselves: they parse the body
 * with Gson and feed Rong IM, shared preferences or the presenter. Some requests are tagged with
 * BaseModel's getTag() and others are not. The success handlers that parse or log the body return
 * early when isDataAvailable() is false.
 */
package cn.welviren.club.ui.home.main;

import android.content.Context;
import android.net.Uri;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.moment.MomentsContactListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MainModel extends BaseModel {

    private static final String TAG = "MainModel";

    /*
     * 首页检查是否有勋章新获得
     * */
    void checkNewBadge(GzStringCallback callback) {
        // Tagged with getTag(), unlike the contact, token and daily requests.
        GzOkgo.instance().tag(getTag())
                .tips("[首页] 检查是否有新勋章获得")
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().BADGE_CHECK_HAS_NEW, callback);
    }

    //融云详细的联系人信息推送
    void contactsInfoPush2RongIM() {
        GzOkgo.instance().tips("[圈子] 圈子联系人")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_FRIENDS_LIST, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> data) {
                        super.onError(data);
                        GzLog.e(TAG, "onError: 圈子联系人 获取失败\n");
                    }

                    @Override
                    public void onSuccess(Response<String> data) {
                        super.onSuccess(data);
                        // The body is parsed only while BaseModel reports data as available.
                        if (!isDataAvailable()) return;
                        GzLog.e(TAG, "onSuccess: 圈子联系人 获取\n" + data.body());
                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // so Gson builds MomentsContactListBean elements instead of generic maps.
                        Type type = new TypeToken<BaseListRespose<MomentsContactListBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseListRespose<MomentsContactListBean> res = gson.fromJson(data.body(), type);
                        // A status of 0 is treated as success here, as in imToken; any other
                        // status leaves Rong IM untouched.
                        if (res.status != 0) {
                            return;
                        }
                        List<MomentsContactListBean> contactsList = res.getList();
                        // With a null list, any provider set by an earlier call stays in place.
                        if (contactsList == null) {
                            return;
                        }
                        //推送给融云
                        // The provider is set once for the whole list. The call passes true as the
                        // second argument to setUserInfoProvider.
                        RongIM.setUserInfoProvider(userId -> {
                            // Each lookup scans the captured list from its start, so if a member
                            // id appears twice, the first entry wins.
                            for (MomentsContactListBean mem : contactsList) {
                                if (!userId.equals(mem.getMemberId())) continue;
                                // The display name comes from GzCharTool.parseRemarkOrNickname,
                                // which gets both the nickname and the remark name.
                                String name = GzCharTool.parseRemarkOrNickname(mem.getMemberNickName(),mem.getRemarkName());
                                GzLog.e(TAG, "getUserInfo: [IM] 融云拿取用户信息\n" + name + "   id=" + userId);
                                return new UserInfo(mem.getMemberId(), name, Uri.parse(mem.getMemberPic()));
                            }
                            // Ids not in the contact list yield null, so Rong IM gets no user info
                            // from this provider for them.
                            return null;
                        }, true);
                    }
                });
    }

    //获取融云商token
    public void imToken() {
        GzOkgo.instance().tips("[圈子] IM token")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_IM_TOKEN, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> data) {
                        super.onError(data);
                        GzLog.e(TAG, "onError: 获取Token失败\n");
                    }

                    @Override
                    public void onSuccess(Response<String> data) {
                        super.onSuccess(data);
                        if (!isDataAvailable()) return;
                        // The body is parsed twice: once into BaseRespose for status and msg, then
                        // as a JSONObject, because the token field is read by key and not from
                        // that bean.
                        BaseRespose respose = new Gson().fromJson(data.body(), BaseRespose.class);
                        if (respose.status != 0) {
                            GzLog.e(TAG, "onSuccess: 获取token失败\n" + respose.msg);
                            return;
                        }
                        try {
                            JSONObject jobj = new JSONObject(data.body());
                            // getString throws JSONException if the token key is absent; the catch
                            // below logs it and nothing is stored.
                            String token = jobj.getString("token");
                            // Each successful call overwrites the token held under this preference
                            // key.
                            GzSpUtil.instance().putString("sunpig_sp_im_token", token);
                            GzLog.e(TAG, "onError: 获取Token成功\n" + token);
                        } catch (JSONException e) {
                            GzLog.e(TAG, "onSuccess: 解析token json异常\n" + e.getMessage());
                        }
                    }
                });
    }

    //用户每日打开app时，每日圈币
    void openAppEveryDay(MainPresenter presenter) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("每日圈币")
                .post(GzConfig.instance().MAIN_DAY_OPEN_APP, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> data) {
                        super.onError(data);
                        GzLog.e(TAG, "onError: 获取每日圈币Failed\n" + data.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> data) {
                        super.onSuccess(data);
                        // When isDataAvailable() is false, the presenter's isDaysPoint flag is set
                        // to true before returning; when data is available, the body is only
                        // logged.
                        if (!isDataAvailable()) {
                            presenter.isDaysPoint = true;
                            return;
                        }
                        GzLog.e(TAG, "onSuccess: 获取每日圈币\n" + data.body());
                    }
                });
    }

    //新人红包与现金红包列表
    void newerAndCash(int type, GzStringCallback callback) {
        // The type value is sent unchanged to the gift list endpoint alongside the member id;
        // nothing here checks its range.
        GzOkgo.instance()
                .tips("新人红包 And 现金红包")
                .params("type", type)
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MAIN_HOME_GIFT_LIST, callback);
    }

    //查询消息清单
    void msgBox(GzStringCallback callback) {
        // Tagged with getTag(), while the two unread-count queries below are not.
        GzOkgo.instance().tag(getTag())
                .tips("消息列表")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().USER_MSG_BOX, callback);
    }

    //检查圈子消息未读数
    void msgsMomentList(GzStringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("[圈子] 未读消息数量查询")
                .post(GzConfig.instance().USER_MSG_MOMENT_NOTIFY, callback);
    }

    //检查未读消息数量
    void msgsGroup(GzStringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("消息列表")
                .post(GzConfig.instance().USER_MSG_GROUP, callback);
    }

    //版本升级接口
    void upgrade(Context ctx, GzStringCallback callback) {
        // The version parameter comes from SysUtils.versionParse on the given context, and appType
        // is fixed to android.
        GzOkgo.instance()
                .params("appType", "android")
                .params("version", SysUtils.versionParse(ctx))
                .tips("版本升级")
                .post(GzConfig.instance().MAIN_VER_UPGRADE, callback);
    }

    /*
     * 游客模式下按位置与城市获取首页俱乐部
     * */
    void mainTouristClubId(String locateX, String locateY, String city, GzStringCallback callback) {
        // The coordinates and city are sent as strings under lowercase keys locatex and locatey,
        // exactly as given, with no user id.
        GzOkgo.instance().tag(getTag())
                .params("locatex", locateX)
                .params("locatey", locateY)
                .params("city", city)
                .tips("游客模式首页获取俱乐部")
                .post(GzConfig.instance().MAIN_TOURIST_CLUB, callback);
    }

    /*
     * 首页的基本信息查询
     * */
    void mainUserBasicInfo(GzStringCallback callback) {
        GzOkgo.instance().tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .tips("首页获取基本信息")
                .post(GzConfig.instance().MAIN_USER_BASIC_INFO, callback);
    }

    /*
     * 首页的统计数据
     * */
    void mainStatistic(MainUserInfoBean mainUserInfoBean, GzStringCallback callback) {
        // mainUserBasicInfo must be non-null, since its mobile, store id and club id are read
        // directly. The app field is a fixed string, not the SysUtils version, and longitude and
        // latitude come from the stored userLocX and userLocY values. Unlike the other requests,
        // this one posts to a literal path, not a GzConfig constant.
        GzOkgo.instance().tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("phone", mainUserInfoBean.getMobile())
                .params("storeId", mainUserInfoBean.getStoreId())
                .params("clubId", mainUserInfoBean.getClubId())
                .params("app", "1.6.9")
                .params("system", SysUtils.getAppMsg())
                .params("platform", "2")
                .params("longitude", GzSpUtil.instance().userLocX())
                .params("latitude", GzSpUtil.instance().userLocY())
                .tips("首页Statistic信息")
                .post("/statistics/basic", callback);
    }
}
