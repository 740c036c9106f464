/*
 * Full-screen web page that loads the address and title passed as the adsUrl and adsTitle intent
 * extras. onCreate binds the title bar and WebView, and then init enables JavaScript, storage and
 * caching, installs the page and browser clients, registers the javaInterface bridge and loads the
 * page. Links with the alipays or weixin scheme go to the installed app instead of the WebView.
 * Hardware back and title-bar back move through page history. When the activity stops while
 * finishing, onStop detaches and destroys the WebView.
 */
package cn.welviren.club.ui.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.ui.my.coin.SunpigCoinActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzNorDialog;

/**
 * description: 多多商场，[全屏]
 */
public class DuoduoMallHtmlActivity extends BaseWebActivity {

    private final static String TAG = "HtmlActivity";

    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.ah_progress_view) ProgressBar ahProgressView;
    @BindView(R.id.layout_title_btn_back) ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_finish) ImageView layoutTitleBtnFinish;
    @BindView(R.id.layout_title_tv_title) TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right) TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root) FrameLayout layoutTitleRoot;

    protected String adsTitle, adsUrl;


    /**
     * Settings, clients and the bridge are all applied before loadWebPage, so the first request
     * already runs with them in place.
     */
    @SuppressLint({"JavascriptInterface","SetJavaScriptEnabled"})
    private void init() {
        GzLog.e(TAG, "init: \n" +
                "广告标题 " + adsTitle + "\n" +
                "广告地址 " + adsUrl);
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from Lollipop on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        saveData(settings);

        newWin(settings);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.addJavascriptInterface(new JsAccessLocalFileInterface(), "javaInterface");
        loadWebPage(adsTitle, adsUrl);
    }


    /**
     * A null or empty title clears the title text, and a null or empty path loads nothing, which
     * leaves the WebView blank.
     */
    private void loadWebPage(String title, String path) {
        layoutTitleTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        if (!TextUtils.isEmpty(path)) mWebView.loadUrl(path);
    }

    /**
     * Lets page script open windows without a user gesture while single-window mode stays on.
     */
    private void newWin(WebSettings settings) {
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Turns on DOM storage, databases and the application cache, and keeps the cache in the app's
     * cache directory.
     */
    private void saveData(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDirPath);
    }


    WebViewClient webViewClient = new WebViewClient() {

        // Returning true stops the WebView from loading the URL, and false lets it load as usual.
        // For example, a weixin link with WeChat missing shows a notice and returns true; with
        // WeChat installed it is opened by an ACTION_VIEW intent and also returns true; an https
        // link returns false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null) return false;
            GzLog.e(TAG, "shouldOverrideUrlLoading: 访问url\n" + url);

            Uri uri = Uri.parse(url);
            if (uri == null) return false;

            String scheme = uri.getScheme();
            // Only these two schemes leave the WebView; any other scheme, or a URL with no scheme,
            // stays in the page.
            if (scheme != null && (scheme.equals("alipays") || scheme.equals("weixin"))) {
                if (scheme.equals("weixin") && !SysUtils.isWxInstalled(DuoduoMallHtmlActivity.this)) {
                    showDialog("您未安装微信");
                    return true;
                }
                if (scheme.equals("alipays") && !SysUtils.isAlipayInstalled(DuoduoMallHtmlActivity.this)) {
                    showDialog("您未安装支付宝");
                    return true;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } else {
                return false;
            }

            return true;
        }

    };


    WebChromeClient webChromeClient = new WebChromeClient() {
        // Passes the current WebView back as the new window's target, so a requested window loads
        // in place instead of in a new view.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        // The dialog can't be dismissed without a choice, and either answer goes to the callback
        // with retain set to false, so the choice is not remembered for later requests.
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(DuoduoMallHtmlActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Hides the bar at 100 and otherwise shows it at the current value; for example, 40 makes
        // it visible at 40.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            GzLog.d(TAG, "onProgressChanged: 网页进度\n" + newProgress);
            if (newProgress == 100) ahProgressView.setVisibility(View.GONE);
            else {
                if (ahProgressView.getVisibility() != View.VISIBLE) {
                    ahProgressView.setVisibility(View.VISIBLE);
                }
                ahProgressView.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    };


    /**
     * Extras are read before the layout is set, and views are bound before listeners are attached;
     * init runs last because it needs both mWebView and adsUrl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.keepFontSize(this);
        Intent intent = getIntent();
        adsTitle = intent.getStringExtra("adsTitle");
        adsUrl = intent.getStringExtra("adsUrl");

        setContentView(R.layout.activity_html_duoduo_fullscreen);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
        layoutTitleBtnFinish.setImageResource(R.mipmap.icon_login_close);

        layoutTitleBtnBack.setOnClickListener(view -> mWebView.goBack());
        layoutTitleBtnFinish.setOnClickListener(view -> finish());

        // Registers this activity in the shared activity list; onStop removes it again when the
        // activity finishes.
        ActsUtils.instance().attachAct2List(this);
        GzSlidr.init(this);

        init();
    }


    /**
     * Back first walks the WebView history and falls through to the default handling only when no
     * earlier page remains.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        GzLog.e(TAG, "onResume: 网页 恢复\n");
    }

    @Override
    protected void onStop() {
        super.onStop();
        GzLog.e(TAG, "onStop: 网页 停止\n");
        // Cleanup runs only when the activity is going away, not on an ordinary stop such as
        // moving to the background.
        if (isFinishing() || isDestroyed()) {
            ActsUtils.instance().removeAct4List(this);
            // The WebView is removed from its parent before destroy and then nulled, so a repeat
            // call skips this block.
            if (mWebView != null) {
                mWebView.clearCache(true);
                mWebView.clearHistory();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.loadUrl("about:blank");
                mWebView.stopLoading();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
        }
    }

    /**
     * Shows msg in an app dialog whose acknowledge button reads 知道了.
     */
    private void showDialog(CharSequence msg) {
        GzNorDialog.attach(this)
                .msg(msg)
                .btnCancel("", null)
                .btnOk("知道了", null)
                .play();
    }

    /**
     * web与App交互
     */
    public class JsAccessLocalFileInterface {

        /**
         * Page script calls these methods through the javaInterface name registered in init;
         * goBackFinish closes the activity.
         */
        @JavascriptInterface
        public void goBackFinish() {
           finish();
        }

        /**
         * Opens SunpigCoinActivity with fm_user_coin set to "0" under request code 102.
         */
        @JavascriptInterface
        public void pushIntegration() {//跳转到商城积分
            startActivityForResult(new Intent(DuoduoMallHtmlActivity.this, SunpigCoinActivity.class)
                    .putExtra("fm_user_coin", "0"), 102);
        }

    }

}
