/*
 * Splash screen that may show a launch ad and then routes the user to the login page, the home
 * page or a web page. init hides both views and checks the privacy agreement; once that passes,
 * doData either handles a /web deep link at once or requests the ad. The ad result or any failure
 * starts a countdown, and the countdown ending, the skip button or a tap on an ad with a url all
 * lead to checkLoginState, which starts the next screens and finishes. The fields clickable,
 * ads_url and ads_title carry state between these steps.
 */
package cn.welviren.club.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.AdsIndexBean;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginBriefActivity;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzPrivacyAgreementUpdateDialog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.TimerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 描述：闪屏广告页
 */
public class AdsActivity extends BaseActivityWrapper implements TimerUtils.OnTickFinished
{
    
    private static final String TAG = "AdsActivity";
    
    @BindView(R.id.ads_iv_cover)
    ImageView adsIvCover;
    @BindView(R.id.ads_tv_count_down)
    Button adsBtnCountDown;
    /**
     * Created only in timerSet; cancelled on skip, on ad tap and in onDestroy so it does not route
     * again later.
     */
    private TimerUtils timer;
    //点击事件
    private boolean clickable = false;
    //点击携带的url
    private String ads_url;
    /**
     * Filled either from the deep link or from the first ad entry, and passed with ads_url to
     * HtmlActivity as the extras adsTitle and adsUrl.
     */
    private String ads_title;
    //默认广告时长
    private float def_sec = 0.1f;
    
    @Override
    public int layoutResId()
    {
        return R.layout.activity_ads;
    }
    
    
    // 分流,是否登录
    private void checkLoginState()
    {
        GzSpUtil instance = GzSpUtil.instance();
        int userState = instance.userState();
        ActsUtils instance1 = ActsUtils.instance();
        //主页或登陆页是否在任务栈中
        boolean m1 = instance1.isActivityExist(MainActivity.class);
        // m is true when the home or login page already exists, in which case no first screen is
        // added and only a web page can be started.
        boolean m = m1 || instance1.isActivityExist(LoginBriefActivity.class);
        //web
        int intentSize = 1 + (!m && clickable ? 1 : 0);
        
        // Length 2 only when neither page exists and a web page is wanted; a cold start from an ad
        // tap gives [Main or Login, Html], so back from the web page lands on the first screen.
        Intent[] intents = new Intent[intentSize];
        GzLog.e(TAG, "checkLoginState: 是否在栈中\n" + m + " 数组长度=" + intentSize);
        
        if(!m)
        {
            Intent intent = new Intent();
            // 未登录(-1)进入登录页
            intent.setClass(this, userState == -1 ? LoginBriefActivity.class : MainActivity.class);
            intents[0] = intent;
        }
        if(clickable)
        {
            //Web页是否已在栈中
            boolean inHtml = ActsUtils.instance().isActivityExist(HtmlActivity.class);
            GzLog.e(TAG, "checkLoginState: web 是否在任务栈中\n" + inHtml + "    hash=" + HtmlActivity.class.hashCode());
            
            Intent intent = new Intent();
            intent.setClass(this, HtmlActivity.class);
            intent.putExtra("adsTitle", ads_title);
            intent.putExtra("adsUrl", ads_url);
            //复用页面, 重新激活并刷新网页
            if(inHtml)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The web page takes slot 1 when slot 0 is reserved for the first screen, otherwise it
            // is the only entry.
            intents[intents.length == 1 ? 0 : 1] = intent;
        }
        
        // A null slot remains only when m is true and there is no web page; then nothing is
        // started and the activity just finishes, returning to the existing stack.
        boolean ee = false;
        for(int i = 0 ; i < intents.length ; i++)
        {
            if(intents[i] == null)
            {
                ee = true;
                break;
            }
        }
        if(!ee)
        {
            startActivities(intents);
        }
        // Finishes on every path so the splash screen never stays in the back stack.
        finish();
    }
    
    
    @Override
    public void init()
    {
        ButterKnife.bind(this);
        adsBtnCountDown.setVisibility(View.GONE);
        adsIvCover.setVisibility(View.GONE);
        
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).init();
        
        // doData runs only after privacyUpdate allows it, so no ad request or routing happens
        // before that.
        privacyUpdate();
    }
    
    //协议更新
    private void privacyUpdate()
    {
        if(GzSpUtil.instance().privacyAgreementUpdate1912())
        {
            doData();
        }
        else
        {
            // The listener finishes the activity without loading anything when it receives a null
            // dialog, and continues to doData for any other value.
            GzPrivacyAgreementUpdateDialog.Companion.instance().listen((dialog, view) ->
            {
                if(dialog == null)
                    finish();
                else
                    doData();
            }).go(this);
        }
    }
    
    void doData()
    {
        //跳转地址传参
        Uri data = getIntent().getData();
        if(null != data)
        {
            //形如 scheme://host/web?url=xxx&title=xxx
            GzLog.e(TAG, "init: 跳转" +
                    "\nhost      -> " + data.getHost() +
                    "\nauthority -> " + data.getAuthority() +
                    "\npath      -> " + data.getPath() +
                    "\nquery     -> " + data.getQuery() +
                    "\nquery0    -> " + data.getQueryParameter("url") +
                    "\nquery1    -> " + data.getQueryParameter("title") +
                    "\nscheme    -> " + data.getScheme() +
                    "\nstring    -> " + data.toString()
            );
            String path = data.getPath();
            // Only a URI whose path is exactly /web and whose url parameter is non-empty skips the
            // ad; it sets clickable so checkLoginState adds the web page. Any other URI falls
            // through to the ad request.
            if(!TextUtils.isEmpty(path) && path.equals("/web"))
            {
                String url = data.getQueryParameter("url");
                String title = data.getQueryParameter("title");
                if(!TextUtils.isEmpty(url))
                {
                    clickable = true;
                    ads_title = title;
                    ads_url = url;
                    checkLoginState();
                    return;
                }
            }
        }
        
        // Short timeouts (3 s connect, 2 s read and write) limit how long the splash waits; on
        // failure onError falls back to the default 0.1 s timer.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
        builder.readTimeout(2000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(2000, TimeUnit.MILLISECONDS);
        
        GzOkgo.instance()
                .client(builder.build())
                .params("type", "0")
                .tips("[启动页] 广告")
                .post(GzConfig.instance().INDEX_ADS, new GzStringCallback()
                {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response)
                    {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 启动页广告Failed\n" + response.body());
                        adsIvCover.setVisibility(View.GONE);
                        adsBtnCountDown.setVisibility(View.GONE);
                        timerSet(def_sec, true);
                    }
                    
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response)
                    {
                        super.onSuccess(response);
                        if(!isDataAvailable())
                            return;
                        GzLog.e(TAG, "onSuccess: 启动页广告\n" + response.body());
                        convertData(response.body());
                    }
                });
    }
    
    @OnClick({R.id.ads_iv_cover, R.id.ads_tv_count_down})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            // The timer is cancelled before routing so its onFinish does not call checkLoginState
            // a second time.
            case R.id.ads_tv_count_down:
                GzJAnalysisHelper.eventCount(this, "启动页_AD_跳过");
                timer.cancel();
                checkLoginState();
                break;
            // A tap on a cover with no url only records the event; with a url it sets clickable so
            // the route also opens the web page.
            case R.id.ads_iv_cover:
                GzJAnalysisHelper.eventCount(this, "启动页_AD");
                if(TextUtils.isEmpty(ads_url))
                    return;
                clickable = true;
                GzJAnalysisHelper.eventCount(this, "启动页_AD_跳过");
                timer.cancel();
                checkLoginState();
                break;
        }
    }
    
    /**
     * Parses the ad list response. Each failure case (parse exception, null result, nonzero
     * status, empty list) hides both views and starts the default 0.1 s timer, so the screen still
     * moves on.
     */
    private void convertData(String shit)
    {
        BaseListRespose<AdsIndexBean> listRespose = null;
        Type type = new TypeToken<BaseListRespose<AdsIndexBean>>()
        {
        }.getType();
        try
        {
            listRespose = (BaseListRespose<AdsIndexBean>) new Gson().fromJson(shit, type);
        } catch(Exception e)
        {
            GzLog.e(TAG, "convertData: 异常\n" + e.getMessage());
            adsIvCover.setVisibility(View.GONE);
            adsBtnCountDown.setVisibility(View.GONE);
            timerSet(def_sec, true);
            return;
        }
        
        if(null == listRespose)
        {
            timerSet(def_sec, true);
            return;
        }
        
        if(listRespose.status == 0)
        {
            List<AdsIndexBean> list = listRespose.getList();
            if(null != list && !list.isEmpty())
            {
                // Only the first entry in the list is shown.
                AdsIndexBean bean = list.get(0);
                RequestOptions options = new RequestOptions();
                Glide.with(this)
                        .applyDefaultRequestOptions(options.priority(Priority.HIGH))
                        .load(bean.getImageUrl())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(adsIvCover);
                
                // The value is read as whole seconds for timerSet, for example "5" gives a 5000 ms
                // countdown; an empty value gives 0, so the timer ends at once, and a non-numeric
                // value makes parseInt throw here.
                int dur = TextUtils.isEmpty(bean.getAdvertisHours()) ? 0 : Integer.parseInt(bean.getAdvertisHours());
                ads_title = bean.getTitle();
                ads_url = bean.getAdvertisementUrl();
                String allowSkip = bean.getAllowSkip();
                adsIvCover.setVisibility(View.VISIBLE);
                adsBtnCountDown.setVisibility(View.VISIBLE);
                // Skipping is allowed when allowSkip is empty or "0". For example "1" disables the
                // button and uses the other label, so the user must wait for the timer.
                boolean skip = TextUtils.isEmpty(allowSkip) || allowSkip.equals("0");
                adsBtnCountDown.setEnabled(skip);
                timerSet(dur, skip);
            }
            else
            {
                adsIvCover.setVisibility(View.GONE);
                adsBtnCountDown.setVisibility(View.GONE);
                timerSet(def_sec, true);
                return;
            }
            
        }
        else
        {
            adsIvCover.setVisibility(View.GONE);
            adsBtnCountDown.setVisibility(View.GONE);
            timerSet(def_sec, true);
        }
    }
    
    /**
     * Converts seconds to milliseconds, for example 5 gives 5000 ms with 1000 ms ticks and the
     * default 0.1 gives 100 ms. The timer writes its tip text on the countdown button and calls
     * back onFinish on this activity.
     */
    void timerSet(float dur, boolean skip)
    {
        int durmills = (int) (dur * 1000);
        timer = new TimerUtils(durmills, 1000, adsBtnCountDown);
        timer.setStartTip(skip ? "跳过" : "剩余");
        timer.setEndTip(skip ? "跳过" : "剩余");
        timer.setOnTickFinishedListener(this);
        timer.start();
    }
    
    @Override
    public void onFinish()
    {
        // Routing when the countdown runs out, whether an ad was shown or the default timer was
        // used.
        checkLoginState();
    }
    
    @Override
    protected void onDestroy()
    {
        // The null check covers paths where timerSet never ran, such as the deep link or a
        // declined privacy dialog.
        if(timer != null)
            timer.cancel();
        super.onDestroy();
    }
    
    
}
