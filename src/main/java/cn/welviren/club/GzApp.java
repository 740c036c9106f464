/*
 * Starts the app-wide services once, when the process's Application is created: preferences,
 * config, crash handling, HTTP client, activity tracking, database, network-state broadcast,
 * instant messaging, push, analytics, sharing and sound. onCreate runs these in a fixed order, and
 * GzConfig.init runs before the first GzConfig.instance() read. The debug flag read from that
 * config switches on block detection and the debug modes of push and share. The static context
 * field exposes the application context to code that has none.
 */
package cn.welviren.club;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.welviren.club.async.GzRcIMChatClickListener;
import cn.welviren.club.async.GzRcIMMsgReceiverListener;
import cn.welviren.club.async.GzRcIMMsgSendListener;
import cn.welviren.club.async.GzRcIMUnreadCountChanedListener;
import cn.welviren.club.async.NetStateBroadcast;
import cn.welviren.club.callback.GzBlockCanaryContext;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.CommonErrorCaughtUtil;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzIMExtensionModule;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;

import androidx.multidex.MultiDexApplication;

import com.github.moduth.blockcanary.BlockCanary;

import com.lzy.okgo.OkGo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GzApp extends MultiDexApplication {
    private static final String TAG = "GzApp";
    /**
     * Set in onCreate and null until then.
     */
    public static Context context;

    private void initIM() {
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");

        try {
            // The listeners, the unread-count observer for private chats and the extension module
            // are registered only on API 21 and above. Below that, the IM is initialized without
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Start 消息监听
                RongIM.setOnReceiveMessageListener(new GzRcIMMsgReceiverListener());//在此处监听消息
                //End 消息监听

                RongIM.getInstance().setMessageAttachedUserInfo(true);//显示昵称

                //Start 消息发送监听
                RongIM.getInstance().setSendMessageListener(new GzRcIMMsgSendListener());
                RongIM.setConversationClickListener(new GzRcIMChatClickListener());
                //End 消息发送监听
                RongIM.getInstance().addUnReadMessageCountChangedObserver(new GzRcIMUnreadCountChanedListener(this), Conversation.ConversationType.PRIVATE);

                GzIMExtensionModule.setExtensionModule();
            }
        } catch (Exception e) {
            // A failure while registering is logged and swallowed so startup continues; listeners
            // registered before the failing call stay in place.
            GzLog.e(TAG, "initIM: 初始化IM\n" + e.getMessage());
        }
    }

    private void initNetIO(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect timeout is 10 s and write and read are 15 s each, written in milliseconds.
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        OkGo httpUtils=OkGo.getInstance();
        httpUtils.init(this);
        httpUtils.setOkHttpClient(builder.build());
        // Zero retries, so OkGo reports a failed request once instead of resending it.
        httpUtils.setRetryCount(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.context = getApplicationContext();

        // Preferences are initialized before the unique id is stored into them on the next line.
        GzSpUtil.instance().init(this);
        GzSpUtil.instance().putString("sunpig_sp_unque_id", SysUtils.uniqueId());
        GzConfig.init(this);
        // Installed after the config is ready, so an uncaught exception on a thread without its
        // own handler goes to CommonErrorCaughtUtil from here on.
        Thread.setDefaultUncaughtExceptionHandler(new CommonErrorCaughtUtil(this));
        // BlockCanary runs only when the config's DEBUG is set and the device is on API 21 or
        // later.
        if (GzConfig.instance().DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BlockCanary.install(this, new GzBlockCanaryContext()).start();
        }

        //网路请求框架初始化
        initNetIO();

        //Activity Manager 初始化
        ActsUtils.init();

        //DB 初始化
        GzDb.instance().init(this);

        //广播初始化
        NetStateBroadcast.registerNetstateListener(this);

        initIM();

        //极光推送
        JPushInterface.init(this);
        JPushInterface.setDebugMode(GzConfig.instance().DEBUG);

        //分析助手
        GzJAnalysisHelper.init(this, GzConfig.instance().DEBUG);

        //分享
        JShareInterface.init(this);
        JShareInterface.setDebugMode(GzConfig.instance().DEBUG);

        //初始化响声播放器
        GzPopSoundUtil.instance(this);

        //联网状态
        GzConfig.instance().NETWORK_TYPE = SysUtils.networdConnectTypeName(this);

        //apk 版本
        String pgVersion = "3.0.0";
        // If the package lookup throws, the version stays at the fallback "3.0.0" and startup
        // continues.
        try {
            PackageInfo pgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            pgVersion = pgInfo.versionName;
        } catch (Exception e) {
        }
        GzConfig.instance().APP_VERSION = pgVersion;
    }
}
