/*
 * Drives the main home screen by issuing requests through MainModel and passing results to the
 * view attached as MainUserBasicInfoCallback or to the given fragments and dialogs. basicUserInfo
 * loads the user's info and, once that request ends either way, chains two newerAndCash requests
 * (type 1, then type 0) until isGiftGain is set. The other methods each make one request: tourist
 * club lookup, new badge check, message red dot, version upgrade, plus JPush setup. attach must
 * run before verUpgrade, because it builds upgradeDialog from the context. Calling
 * setAppStart(true) before basicUserInfo makes the next successful load upload statistics once.
 */
package cn.welviren.club.ui.home.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;
import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MainNewerGiftAndCashBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.MsgBoxListBean;
import cn.welviren.club.bean.VersionUpgradeBean;
import cn.welviren.club.bean.badge.MyNewObtainBadgeBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.FmMomentHome;
import cn.welviren.club.fragment.self.FmUserSelf2nd;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzMarathonDialog;
import cn.welviren.club.utils.GzPop4NewerGift;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzVerUpgradeDialog;
import cn.welviren.club.widget.GzNagLayout;
import cn.welviren.club.widget.GzNorDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class MainPresenter extends BasePresenter<MainUserBasicInfoCallback>
{
    private static final String TAG = "MainPresenter";

    /**
     * Makes every network request and is also what getModel4Tag returns.
     */
    private MainModel model;
    /**
     * Built in attach; verUpgrade shows nothing while it is still null.
     */
    private GzVerUpgradeDialog upgradeDialog;

    /**
     * One-shot flag set through setAppStart and cleared by the first successful basicUserInfo, so
     * statistics upload once per true setting.
     */
    private boolean isAppStart;
    /**
     * Set through addPopupWindow; parseNewerGift shows it only when it is non-null.
     */
    private GzPop4NewerGift pop4NewerGift;

    /**
     * Until this turns true, every basicUserInfo call starts the gift request chain again.
     */
    protected boolean isGiftGain = false;
    protected boolean isDaysPoint = false;

    MainPresenter()
    {
        model = new MainModel();
        isGiftGain = false;
        isDaysPoint = false;
    }

    @Override
    public void attach(MainUserBasicInfoCallback v)
    {
        super.attach(v);
        // The dialog is built after super.attach because it needs the context that call provides.
        upgradeDialog = new GzVerUpgradeDialog(context);
    }

    /**
     * 获取用户基本信息
     */
    void basicUserInfo()
    {
        // onFinish runs after either onError or onSuccess, so the gift chain below starts whether
        // or not user info loaded.
        model.mainUserBasicInfo(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // An exception thrown while notifying the view is caught so the response body is
                // still logged.
                try
                {
                    getMvpView().onUserInfoFailed();
                } catch (Exception e)
                {
                    GzLog.e(TAG, "onError: 获取信息失败  回调出现异常\n" + e.getMessage());
                }
                GzLog.e(TAG, "onError: 主页信息获取失败Failed\n" + response.body());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                GzLog.e(TAG, "onFinish: 用户基本信息 请求完毕 开始请求 每日圈币 & 礼包");

                //礼包未领取时 依次请求 newerAndCash 1 和 0
                if (!isGiftGain)
                {
                    // The type-0 request is made from the type-1 request's onFinish, so it starts
                    // only after the first one completes, successfully or not.
                    model.newerAndCash(1, new GzStringCallback()
                    {
                        @Override
                        public void onSuccess(Response<String> response)
                        {
                            super.onSuccess(response);
                            if (!isDataAvailable()) return;

                            parseCashRedpacket(response.body());
                        }

                        @Override
                        public void onFinish()
                        {
                            super.onFinish();

                            model.newerAndCash(0, new GzStringCallback()
                            {
                                @Override
                                public void onSuccess(Response<String> response)
                                {
                                    super.onSuccess(response);
                                    if (!isDataAvailable()) return;

                                    parseCashRedpacket(response.body());
                                }

                                @Override
                                public void onFinish()
                                {
                                    super.onFinish();
                                    // Set in onFinish, so it turns true even when the request
                                    // failed, and later basicUserInfo calls skip the gift
                                    // requests.
                                    isGiftGain = true;
                                }
                            });
                        }
                    });
                }
            }


            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                // Parse errors and exceptions from the view both end in the catch, which skips the
                // statistic upload; isAppStart then stays true, so the next success tries again.
                try
                {
                    MainUserInfoBean bean = new Gson().fromJson(response.body(), MainUserInfoBean.class);
                    //回调返回用户信息
                    getMvpView().onUserBasicInfo(bean);
                    //启动后首次获取时上传统计信息
                    if (isAppStart)
                    {
                        // Cleared before the upload starts, so a failed upload is not repeated.
                        isAppStart = false;
                        model.mainStatistic(bean, new GzStringCallback()
                        {
                            @Override
                            public void onSuccess(Response<String> response)
                            {
                                super.onSuccess(response);
                                GzLog.e(TAG, "onSuccess: 主页statistic信息\n" + response.toString());
                            }

                            @Override
                            public void onError(Response<String> response)
                            {
                                super.onError(response);
                            }
                        });
                    }
                } catch (Exception e)
                {
                    GzLog.e(TAG, "onSuccess: 主页statistic信息 异常\n" + e.getMessage());
                }
            }
        });
    }

    /**
     * 新人礼包
     */
    private void parseNewerGift(String data)
    {
        // null covers an empty body, a nonzero status and an empty list.
        List<MainNewerGiftAndCashBean> giftBeanList = convertResp(data);
        if (giftBeanList == null) return;

        if (pop4NewerGift != null)
        {
            pop4NewerGift.data(giftBeanList);
            // The popup is anchored to a new View built from the context.
            pop4NewerGift.show(new View(context));
        }
    }

    /**
     * 每日礼包
     */
    private void parseCashRedpacket(String data)
    {
        // convertResp returns either null or a non-empty list, so get(0) below always has an
        // element.
        List<MainNewerGiftAndCashBean> dailyGift = convertResp(data);
        if (dailyGift == null) return;

        MainNewerGiftAndCashBean gift0 = dailyGift.get(0);
    }

    /**
     * Returns a list only when the body parses with status 0 and holds at least one item, so
     * callers need to test only for null. A body that is not valid JSON makes Gson throw rather
     * than return null.
     */
    private List<MainNewerGiftAndCashBean> convertResp(String data)
    {
        if (TextUtils.isEmpty(data)) return null;
        BaseListRespose<MainNewerGiftAndCashBean> resp = new Gson()
                .fromJson(data, new TypeToken<BaseListRespose<MainNewerGiftAndCashBean>>()
                {
                }.getType());
        if (resp == null) return null;
        if (resp.status != 0) return null;
        List<MainNewerGiftAndCashBean> list = resp.getList();
        if (list == null || list.isEmpty()) return null;
        return list;
    }

    /**
     * check unreviewed lessons
     */
    protected void checkUnreviewLesson()
    {
    }

    void contactInfoPush2RongCloud()
    {
        model.contactsInfoPush2RongIM();
    }

    /**
     * 游客模式
     */
    void getTouristClub(String lat, String lng, String city)
    {
        // Only when both coordinates are "0" are they sent as empty strings; a single "0" is sent
        // unchanged.
        if (lat.equals("0") && lng.equals("0"))
        {
            lat = "";
            lng = "";
        }
        model.mainTouristClubId(lat, lng, city, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // A tourist club failure is reported through the same onUserInfoFailed callback as
                // a failed user info request.
                getMvpView().onUserInfoFailed();
                GzLog.e(TAG, "onError: 游客模式获取俱乐部失败Failed\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                // The raw response is handed to the view, which does the parsing.
                getMvpView().onUserTouristClub(response);
            }
        });
    }

    /**
     * 检查新勋章
     */
    void checkNewBadge(FragmentManager fm)
    {
        model.checkNewBadge(new GzStringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                // The TypeToken keeps the generic argument, so Gson fills data as
                // MyNewObtainBadgeBean.
                Type t = new TypeToken<BaseDataRespose<MyNewObtainBadgeBean>>()
                {
                }.getType();
                BaseDataRespose<MyNewObtainBadgeBean> resp = new Gson().fromJson(response.body(), t);
                if (resp == null) return;
                if (resp.status != 0)
                {
                    GzLog.e(TAG, "检查新勋章失败: " + resp.msg);
                    return;
                }

                MyNewObtainBadgeBean bean = resp.getData();
                // The badge dialog opens only when the returned medal id is non-empty.
                if (bean != null && !TextUtils.isEmpty(bean.getMedalId()))
                    GzMarathonDialog.Companion.with(1).newObtain(bean).show(fm);
            }
        });
    }

    /**
     * 检查消息红点是否显示
     */
    void msgBox(FmMomentHome fmMoment, FmUserSelf2nd fmSelf, boolean refresh)
    {
        // A userState of -1 returns before any request is made; initJPush uses the same check.
        int state = GzSpUtil.instance().userState();
        if (state == -1) return;
        model.msgBox(new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "msgsGroup onError: 消息主页面Failed\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                Type t = new TypeToken<BaseListRespose<MsgBoxListBean>>()
                {
                }.getType();
                BaseListRespose<MsgBoxListBean> resp = new Gson().fromJson(response.body(), t);
                if (resp == null) return;
                if (resp.status != 0) return;
                List<MsgBoxListBean> msgList = resp.getList();
                if (msgList == null || msgList.isEmpty()) return;
                boolean msgShowFlag = false;
                // The dot is shown when any item has a count above 0, and the loop stops at the
                // first such item; counts 0, 3, 0 give true on the second item.
                for (MsgBoxListBean msgItem : msgList)
                {
                    if (msgItem.getCount() > 0)
                    {
                        msgShowFlag = true;
                        break;
                    }
                }

                //IM 未读消息是否大于0
                if (!msgShowFlag)
                {
                    // The IM unread count is read only when every message box count is 0.
                    msgShowFlag = GzSpUtil.instance().msgIMUnreadCount() > 0;
                }

                GzLog.e(TAG, "msgsGroup onSuccess: 消息红点是否显示\n" + msgShowFlag);
                // The flag goes to preferences, and then each non-null fragment is told to refresh
                // through a no-argument call.
                GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_show", msgShowFlag);

                if (fmSelf != null)
                {
                    fmSelf.selfMsgShowFlag();
                }
                if (fmMoment != null)
                {
                    fmMoment.momentsMsgShowFlag();
                }
            }
        });
    }

    /**
     * 初始化极光并检查通知权限是否打开
     */
    void initJPush()
    {
        int userState = GzSpUtil.instance().userState();
        if (userState == -1) return;

        boolean isJGNotifyEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        GzLog.e(TAG, "JIGUANG initJPush: 通知栏权限是否打开\n" + isJGNotifyEnabled);

        String alertMsg = "系统检测到通知栏权限未打开\n" +
                "为了及时获取预约以及上课信息, 请您打开通知栏权限";
        // The dialog only offers the settings page; push is resumed below whatever the user
        // chooses.
        if (!isJGNotifyEnabled)
        {
            GzNorDialog.attach(context)
                    .msg(alertMsg)
                    .btnCancel("不打开", null)
                    .btnOk("现在打开", (dialog, vId) ->
                    {
                        dialog.dismiss();
                        Intent localIntent = new Intent();
                        // Opens the system app details page for this package, where notifications
                        // can be turned on.
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(localIntent);
                    })
                    .play();
        }

        //开启推送 设置别名
        JPushInterface.resumePush(context);
        // Uses the stored user id as the push alias, with GzConfig.JPUSH_SEQUENCE_FLAG as the
        // sequence.
        JPushInterface.setAlias(context, GzConfig.JPUSH_SEQUENCE_FLAG, GzSpUtil.instance().userId());
    }

    /**
     * IM - 获取token
     */
    void momentsImToken()
    {
        model.imToken();
    }

    /**
     * 版本更新
     */
    void verUpgrade()
    {
        model.upgrade(context, new GzStringCallback()
        {

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 版本更新请求失败\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: 版本更新\n" + response.body());
                VersionUpgradeBean bean = new Gson().fromJson(response.body(), VersionUpgradeBean.class);
                if (bean == null) return;
                if (upgradeDialog == null) return;

                // The dialog opens only for status 0; other statuses are dropped silently.
                if (bean.status == 0) upgradeDialog.show(bean);
            }
        });
    }

    protected void toggleBtnAnim(GzNagLayout nagLayout)
    {
        // With repeat(0) the pulse plays once, for 300 ms at constant speed.
        YoYo.with(Techniques.Pulse)
                .repeat(0)
                .duration(300)
                .interpolate(new LinearInterpolator())
                .playOn(nagLayout);
    }

    /**
     * pop新人礼包
     */
    public void addPopupWindow(GzPop4NewerGift pop4NewerGift)
    {
        // Kept for parseNewerGift, which shows it with the parsed gift list.
        this.pop4NewerGift = pop4NewerGift;
    }

    public void setAppStart(boolean appStart)
    {
        isAppStart = appStart;
    }

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }
}
