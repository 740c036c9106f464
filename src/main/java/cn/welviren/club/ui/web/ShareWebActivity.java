/*
 * Shows a web page, reads share parameters from its URL, and lets the page's JavaScript start a
 * WeChat friend or Moments share through the share SDK. onCreate turns the page path into
 * tempType, refereeId, type and voucherId, and copies a bundled image to local storage to use as
 * the share image. A JavaScript call checks login and refereeId, then gotoShare builds
 * ShareParams, starts the share, counts it and schedules a timer. When the timer fires,
 * actionShareSuccess picks a reward query by tempType, and the matching parse method opens a gift
 * popup or a red-packet activity from the server reply.
 */
package cn.welviren.club.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MainNewerGiftAndCashBean;
import cn.welviren.club.callback.GzAssetsToLocalListener;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.order.detail.OrderDeatilModel;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPop4NewerGift;
import cn.welviren.club.utils.GzShareType;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.SysUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShareWebActivity extends HtmlActivity
{
    private final static String TAG = "ShareWebActivity";

    /**
     * Red-packet type from the page URL's type parameter, empty unless one of the three red-packet
     * pages is opened. It selects the shared link and is sent to the share analytics, and the
     * value "0" suppresses the post-share reward query.
     */
    private String type     = "";
    private String refereeId;

    /**
     * Taken from the voucherId query parameter; when it is empty, the -2 branch queries without it
     * and the other branches skip the gift query.
     */
    private String voucherId;                   //红包ID

    /**
     * Order type from the intent extra, -1 when absent; convertOrderType maps it to the server's
     * numbering.
     */
    private int shareOrderType;
    /**
     * Selects the post-share action. It starts as shareOrderType and is forced to -2 or -3 by two
     * red-packet pages; -1 means no reward query.
     */
    private int tempType = -1;
    /**
     * Null until the asset copy reports success, so a share started before then goes out without
     * an image.
     */
    private String shareImgPath;

    /**
     * Created only when tempType becomes -2, which is the one case that leads to
     * parseFirstGiftData using it.
     */
    private GzPop4NewerGift pop4NewerGift;         //通用红包弹框
    private OrderDeatilModel model = new OrderDeatilModel();
    /**
     * Holds the latest post-share timer so onStop can cancel it when the activity is finishing.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        adsTitle = intent.getStringExtra("adsTitle");
        adsUrl = intent.getStringExtra("adsUrl");
        shareOrderType = intent.getIntExtra("shareOrderType", -1);
        // Exposed to page scripts as the object named share, so the page calls share.wechat() or
        // share.wechat_moment().
        mWebView.addJavascriptInterface(new JsAccessLocalFileInterface(), "share");

        Uri uri = Uri.parse(adsUrl);
        if (uri != null) {
            String path = uri.getPath();
            GzLog.e(TAG, "init: 跳转" +
                    "\nhost      -> " + uri.getHost() +
                    "\nauthority -> " + uri.getAuthority() +
                    "\npath      -> " + uri.getPath() +
                    "\nquery     -> " + uri.getQuery() +
                    "\nquery0    -> " + uri.getQueryParameter("url") +
                    "\nquery1    -> " + uri.getQueryParameter("title") +
                    "\nscheme    -> " + uri.getScheme() +
                    "\nstring    -> " + uri.toString() +
                    "\nshareOrderType -> " + shareOrderType);
            tempType = shareOrderType;
            // Only these three pages fill refereeId, type and voucherId. On any other page
            // refereeId stays null, and both JavaScript share methods stop with a user error
            // toast.
            if (path != null && (path.equals("/redPacketLDD/index.html") || path.equals("/redPacket/index160.html")|| path.equals("/redPacketLDD/shareRedpacket.html"))) {
                refereeId = uri.getQueryParameter("refereeId");
                type = uri.getQueryParameter("type");
                voucherId = uri.getQueryParameter("voucherId");
                if (path.equals("/redPacket/index160.html")) {
                    tempType = -2;  //通用红包
                    pop4NewerGift = new GzPop4NewerGift(this);

                } else if (path.equals("/redPacketLDD/shareRedpacket.html")) {
                    tempType = -3;  //无门槛红包
                }
            }
        }

        // Copies the bundled share image into Pictures/Sunpig on external storage and passes the
        // storage permission request code; the callback stores the resulting path.
        SysUtils.writeAssetsFile2Local(
                this,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Sunpig/",
                "shareImgs/share_img_180619.png",
                GzConfig.PERMISSION_REQ_$_STORAGE,
                new GzAssetsToLocalListener() {
                    @Override
                    public void onSuccess(String path)
                    {
                        shareImgPath = path;
                    }

                    // Failure leaves shareImgPath unset, so shares omit the image.
                    @Override
                    public void onFailed() {

                    }
                });
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        try {
            // Disposes only when the activity is really going away. A plain stop, such as while
            // WeChat is in front during the share, keeps the pending timer alive so the reward
            // query can still run.
            if ((isDestroyed() || isFinishing()) && (disposable != null && !disposable.isDisposed())) {
                disposable.dispose();
            }
        } catch (Exception e) {
            GzLog.e(TAG, "onStop: disposable.dispose | disposable.isDisposed 异常\n" + e.getMessage());
        }
    }

    /**
     * Cancel, success and error all set result code 200, so the caller cannot tell them apart by
     * the result; only the toast differs.
     */
    private PlatActionListener platActionListener = new PlatActionListener()
    {
        @Override
        public void onCancel(Platform platform, int i) {
            GzLog.e(TAG, "onError: " + "分享[取消] " + i);
            GzToastTool.instance(ShareWebActivity.this).show("分享取消");
            setResult(200);
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> extendInfoMap)
        {
            GzLog.e(TAG, "onComplete: " + "分享[成功] " + i);
            GzToastTool.instance(ShareWebActivity.this).show("分享成功");
            setResult(200);
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable error)
        {
            GzLog.e(TAG, "onError: " + "分享[失败] " + i);
            GzToastTool.instance(ShareWebActivity.this).show("分享失败");
            setResult(200);
        }
    };

    /**
     * Shares the red-packet link to WeChat. The reward follow-up is driven by a fixed timer rather
     * than by the listener, so it runs whatever the share outcome.
     */
    void gotoShare(GzShareType shareType)
    {
        //判断用户是否安装微信
        boolean weichatUse = WXAPIFactory.createWXAPI(ShareWebActivity.this, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
        if (!weichatUse) {
            GzToastTool.instance(ShareWebActivity.this).show("当前设备未安装微信");
            return;
        }
        String txt = "抢红包姿势越帅，瘦得越快！";
        ShareParams sp = new ShareParams();
        sp.setUrl(GzConfig.shareWeb2Friend(type));
        GzLog.e(TAG, GzConfig.shareWeb2Friend(type) + "32425435325");

        String storeName = GzSpUtil.instance().storeName();
        int userState = GzSpUtil.instance().userState();
        // Users with state 1 and a stored store name get a title that names their store; everyone
        // else gets the generic title.
        boolean isAuthUser = (userState == 1 && !TextUtils.isEmpty(storeName));
        if (isAuthUser) {
            StringBuilder localName = new StringBuilder();
            // A three-part name keeps its first and last parts, so "A·B·C" becomes "AC"; names
            // with any other number of parts are used whole.
            if (storeName.contains("·")) {
                String[] split = storeName.split("·");
                if (split.length == 3) {
                    localName.append(split[0]);
                    localName.append(split[2]);
                } else {
                    localName.append(storeName);
                }
            } else {
                localName.append(storeName);
            }
            sp.setTitle(String.format(Locale.CHINESE, "我在%s店送你190元健身礼包！", localName.toString()));
        } else {
            sp.setTitle("我在示例健身，送你190元健身礼包！");
        }
        sp.setText(txt);
        sp.setShareType(3);
        if (!TextUtils.isEmpty(shareImgPath)) {
            sp.setImagePath(shareImgPath);
        }
        // Any other share type shows a toast and returns before the analytics call and the timer,
        // so no reward query follows.
        if (shareType == GzShareType.WECHAT) {
            JShareInterface.share(Wechat.Name, sp, platActionListener);
        } else if (shareType == GzShareType.WECHAT_MOMENT) {
            JShareInterface.share(WechatMoments.Name, sp, platActionListener);
        } else {
            GzToastTool.instance(this).show("分享类型不正常 " + shareType);
            return;
        }

        //分享统计
        if (model != null) {
            model.analysisCount(type);
        }

        //分享回调
        disposable = Observable
                .timer(1800, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!"0".equals(type)) {
                        actionShareSuccess();
                    }
                });
    }

    /**
     * Chooses the reward request by tempType: -2 queries the first-order gift, -3 queries the cash
     * red packet, and any other value except -1 queries the share gift when a voucherId exists.
     * Each callback ignores the reply unless isDataAvailable() returns true.
     */
    private void actionShareSuccess()
    {
        if (tempType == -2) {    //通用红包
            // Without a voucherId, the overload that takes no voucher or order type is used.
            if (TextUtils.isEmpty(voucherId)) {
                model.queryFirstOrderGift(new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable()) {
                            parseFirstGiftData(response.body());
                        }
                    }
                });
            } else {
                model.queryFirstOrderGift(voucherId, convertOrderType(), new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable()) {
                            parseFirstGiftData(response.body());
                        }
                    }
                });
            }
        } else if( tempType == -3 ) {  //无门槛红包
            // The result is set before the request, so it stands even if the query fails.
            setResult(200);
            model.queryCashRedpacket(new GzStringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    super.onSuccess(response);
                    if (isDataAvailable()) {
                        parseCashRedpacketData(response.body());
                    }
                }
            });
        } else {
            // -1 gets no request, and a missing voucherId also skips it.
            if (tempType != -1) {
                if (!TextUtils.isEmpty(voucherId)) {
                    model.queryShareGift(voucherId, convertOrderType(), new GzStringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            if (isDataAvailable()) {
                                parseGiftData(response.body());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 将red 的订单type 转化为我们自己的 type
     */
    int convertOrderType()
    {
        // Maps the incoming order type to the server's numbering, for example 3 becomes 4 and 1
        // becomes 6. Any unlisted value, including the default -1, returns -1.
        switch (shareOrderType) {
            case 0:
                return 1;
            case 3:
                return 4;
            case 4:
                return 5;
            case 1:
                return 6;
            case 11:
                return 7;
            case 12:
                return 8;
            case 5:
                return 3;
            case 2:
                return 2;
        }
        return -1;
    }

    /**
     * 检查用户状态, 未登录时发起登录
     *
     * @return 未登录 - false , 其他 - true
     */
    private boolean checkUserState()
    {
        // -1 means not logged in. The one-key login flow starts and false makes the caller abort,
        // so the user must trigger the share again after logging in.
        int uState = GzSpUtil.instance().userState();
        if (uState == -1) {
            OneKeyOxSdkAdapter
                    .getOneKeyOxSdkAdapter(this)
                    .loginAccount(this);
            return false;
        }
        return true;
    }

    /**
     * Methods that page scripts can call; both follow the same order of login check, refereeId
     * check, then gotoShare.
     */
    public class JsAccessLocalFileInterface
    {
        @JavascriptInterface
        public void wechat()
        {
            boolean alreadyLogin = checkUserState();
            if (!alreadyLogin)  return;

            if (TextUtils.isEmpty(refereeId)) {
                GzToastTool.instance(ShareWebActivity.this).show("用户异常!");
                return;
            }
            gotoShare(GzShareType.WECHAT);
        }

        @JavascriptInterface
        public void wechat_moment()
        {
            boolean alreadyLogin = checkUserState();
            if (!alreadyLogin)  return;

            if (TextUtils.isEmpty(refereeId)) {
                GzToastTool.instance(ShareWebActivity.this).show("用户异常!");
                return;
            }
            gotoShare(GzShareType.WECHAT_MOMENT);
        }
    }

    //首次红包
    private void parseFirstGiftData(String data)
    {
        // A status of 0 with a non-empty list fills the newer-gift popup and shows it anchored on
        // the web view; any other reply is ignored.
        Type ts = new TypeToken<BaseListRespose<MainNewerGiftAndCashBean>>() {
        }.getType();
        BaseListRespose<MainNewerGiftAndCashBean> respose = new Gson().fromJson(data, ts);
        if (respose.status == 0) {
            ArrayList<MainNewerGiftAndCashBean> list = (ArrayList<MainNewerGiftAndCashBean>) respose.getList();
            if (list != null && !list.isEmpty()) {
                pop4NewerGift.data(list);
                pop4NewerGift.show(mWebView);
            }
        }
    }

    //现金红包
    private void parseCashRedpacketData(String data)
    {
        Type type = new TypeToken<BaseListRespose<MainNewerGiftAndCashBean>>(){}.getType();
        BaseListRespose<MainNewerGiftAndCashBean> respose = new Gson().fromJson(data, type);
        if (respose.status != 0) {
            return;
        }
        ArrayList<MainNewerGiftAndCashBean> list = (ArrayList<MainNewerGiftAndCashBean>) respose.getList();
        if (list == null || list.isEmpty())  return;

        MainNewerGiftAndCashBean bean = list.get(0);
        // Only the first list item is checked. The cash popup opens in mode 0 when that item's
        // discount category is "0" and its price is above zero.
        if (bean.getDiscount_category().equals("0") && bean.getPrice() > 0.0) {
            startActivity(new Intent(ShareWebActivity.this, GzPw4RedpacektCashActivity.class)
                    .putExtra("pw_rp_mode", 0)
                    .putExtra("pw_rp_cash_value", bean.getPrice())
                    .putExtra("pw_rp_cash_type", "无门槛红包券")
            );
        }
    }

    //分享红包
    void parseGiftData(String data)
    {
        // Unlike the cash case, the whole list is passed to the popup activity, in mode 1.
        Type type = new TypeToken<BaseListRespose<MainNewerGiftAndCashBean>>(){}.getType();
        BaseListRespose<MainNewerGiftAndCashBean> respose = new Gson().fromJson(data, type);
        if(respose.status == 0 ){
            ArrayList<MainNewerGiftAndCashBean> list = (ArrayList<MainNewerGiftAndCashBean>) respose.getList();
            if (list!=null && !list.isEmpty()) {
                startActivity(new Intent(this, GzPw4RedpacektCashActivity.class)
                        .putExtra("pw_rp_share_gift_list",list)
                        .putExtra("pw_rp_mode",1));
            }
        }
    }
}
