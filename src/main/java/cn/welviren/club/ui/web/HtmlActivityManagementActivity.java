/*
 * Shows a web page in a WebView, taking its title and address from the intent extras adsTitle and
 * adsUrl, with a title bar, a progress bar and a top-right button that saves a screenshot of the
 * page to the gallery. onCreate reads the extras, prepares the layout and calls init. init
 * configures the WebView settings, attaches the two client objects and the JavaScript bridge, then
 * loads the page. The clients drive the progress bar and set isLoadWebShow once loading completes;
 * the button reads that flag to choose between savePhoto and a toast. onStop tears the WebView
 * down only when the screen is finishing.
 */
package cn.welviren.club.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.capture.WebScreenShotUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;

public class HtmlActivityManagementActivity extends BaseWebActivity {

    private static final String TAG = "HtmlActivity";

    /**
     * Both come from the starting intent and are null when the extra is absent; adsUrl is also
     * reused by savePhoto as the address to capture.
     */
    protected String adsTitle, adsUrl;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ah_progress_view)
    ProgressBar ahProgressView;
    @BindView(R.id.web_view_view)
    WebView mWebView;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;

    private GzLoadingDialog loadingDialog;
    /**
     * Becomes true on onPageFinished or at 100% progress and gates the share button; nothing here
     * resets it to false.
     */
    private Boolean isLoadWebShow = false;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoadWebShow = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null URL leaves the load to the WebView itself.
            if (url == null) return false;
            GzLog.e(TAG, "shouldOverrideUrlLoading: 访问url\n" + url);
            if (url.startsWith("http://") && url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            scale = newScale;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isUserGesture, boolean isDialog, Message message) {
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
            webViewTransport.setWebView(view);
            message.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            GzLog.d(TAG, "onProgressChanged: 网页进度\n" + newProgress);
            // At 100 the bar is hidden and the page counts as loaded; any other value, for example
            // 40, makes the bar visible and sets it to 40.
            if (newProgress == 100) {
                isLoadWebShow = true;
                ahProgressView.setVisibility(View.GONE);
            } else {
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

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every requesting origin for this request only; the third
            // argument, false, means the choice is not remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.keepFontSize(this);

        Intent intent = getIntent();
        adsTitle = intent.getStringExtra("adsTitle");
        adsUrl = intent.getStringExtra("adsUrl");

        // On Lollipop and later this must run before any WebView exists, so it precedes
        // setContentView, which inflates mWebView. It makes the WebView draw the whole document
        // rather than only the visible part, which page captures rely on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_html);
        // Binding must follow setContentView, since the generated binding searches the window's
        // decor view for the ids.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
        loadingDialog = GzLoadingDialog.attach(this).cancelable(true);
        layoutBtnShare.setVisibility(View.VISIBLE);
        layoutBtnShare.setImageResource(R.mipmap.icon_activity_management_html_right_top);
        // Saving is only offered after the page has loaded; before that a toast explains the
        // picture is not available yet.
        layoutBtnShare.setOnClickListener(view -> {
            if (isLoadWebShow) {
                savePhoto();
            } else {
                GzToastTool.instance(this).show(resString(R.string.sunpig_tip_daily_share_pic_invalid));
            }
        });
        layoutTitleBtnBack.setOnClickListener(view -> finish());
        // Registers this activity with ActsUtils; onStop removes it again when the activity is
        // finishing.
        ActsUtils.instance().attachAct2List(this);
        GzSlidr.init(this);
        init();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void init() {
        GzLog.e(TAG, "init: \n广告标题 " + adsTitle + "\n广告地址 " + adsUrl) ;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        saveData(settings);
        newWin(settings);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Page scripts reach the bridge as window.javaInterface, for example
        // javaInterface.pushIntegration().
        mWebView.addJavascriptInterface(new JsAccessLocalFileInterface(), "javaInterface");

        loadWebPage(adsTitle, adsUrl);
    }

    public class JsAccessLocalFileInterface {
        /**
         * js 可以通过该函数调用java接口
         */
        @JavascriptInterface
        public void pushIntegration() {
            startActivity(new Intent(HtmlActivityManagementActivity.this, ScoinMarketActivity.class));
        }
    }

    private void loadWebPage(String title, String url) {
        // An empty or null title falls back to "活动"; an empty or null URL leaves the WebView
        // blank.
        title = TextUtils.isEmpty(title) ? "活动" : title;
        layoutTitleTvTitle.setText(title);

        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void newWin(WebSettings settings) {
        // html中的_bank标签就是建新窗口打开，有时会打不开，需要加以下
        // 然后 复写 WebChromeClient的onCreateWindow方法
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    //HTML5数据存储
    private void saveData(WebSettings settings) {
        // 有时候网页需要自己保存一些关键的数据, Android WebView 需要自己设置
        settings.setDomStorageEnabled(true);
        // Enables HTML5 database and application cache storage, with the cache kept in the app's
        // private cache directory.
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String appCaceDir = this
                .getApplicationContext()
                .getCacheDir()
                .getAbsolutePath();
        settings.setAppCachePath(appCaceDir);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when there is no earlier page does it
        // fall through to the default behaviour, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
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
        // Cleanup runs only when the activity is really going away, not when it is merely hidden
        // behind another screen.
        if (isFinishing() || isDestroyed()) {

            ActsUtils.instance().removeAct4List(this);
            // The view is detached from its parent before being destroyed, given a blank page and
            // stopped so no load is running, and has its clients cleared so callbacks cannot reach
            // this activity. Nulling the field keeps a second onStop from repeating the work.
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

    float scale;

    @SuppressLint("SetJavaScriptEnabled")
    public void savePhoto() {
        // The loading dialog stays up until the screenshot callback fires, which cancels it
        // whether or not a bitmap came back.
        loadingDialog.start();
        // WebScreenShotUtil is given adsUrl and reports the resulting bitmap, or null, to the
        // listener.
        WebScreenShotUtil.Companion.builder(this)
                .url(adsUrl)
                .listen(bitmap -> {
                    loadingDialog.cancel();
                    if (bitmap != null) {
                        RxPermissions rxPermissions = new RxPermissions(this);
                        // The result is handled inside doOnNext and doOnError, so subscribe gets
                        // empty handlers. Supplying an error handler there keeps RxJava from
                        // rethrowing an unhandled error.
                        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                                .doOnNext(grant -> {
                                    if (grant) {
                                        // Once permission is granted, the image goes into
                                        // Pictures/Ldd under external storage, named from the
                                        // current time in milliseconds so each save makes a new
                                        // file, and the gallery is then told to pick it up.
                                        File picFile = SysUtils.copyBitmap2LocPosition(
                                                bitmap
                                                , Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Ldd/"
                                                , "ldd_" + System.currentTimeMillis() + ".jpg");
                                        //通知相册更新
                                        GzLog.e(TAG, "保存图片: " + picFile.getAbsolutePath() + "  size: " + picFile.length());
                                        SysUtils.refreshImage2LocalGallery(this, picFile.getAbsolutePath());
                                        // Posted through runOnUiThread so the dialog is shown on
                                        // the UI thread whichever thread delivers the permission
                                        // result.
                                        runOnUiThread(() -> GzNorDialog.attach(this)
                                                .title("提示")
                                                .msg("保存到相册成功,去分享给好友吧!")
                                                .btnOk("确定", (dialog, view) -> dialog.dismiss())
                                                .play());
                                    } else {
                                        GzToastTool.instance(this).show("权限不够哦~");
                                    }

                                })
                                .doOnError(e -> GzLog.e(TAG, e.getMessage()))
                                .subscribe(grant -> { }, e -> { });
                    } else {
                        GzToastTool.instance(this).show("图片信息异常, 请稍后再试");
                    }
                })
                .get();
    }
}
