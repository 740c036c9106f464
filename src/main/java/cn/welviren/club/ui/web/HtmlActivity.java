/*
 * Shows one web page, taken from the intent extras, in a WebView with an optional title bar. The
 * bar shows the given title or, if that is empty, the page's own title. onCreate reads the extras,
 * inflates and binds the views, sets up the bar and then calls init, which configures the WebView
 * and loads the address. http and https links stay inside the view, while other schemes are handed
 * to the system. The back key and the title bar's back button step back through page history
 * before closing the screen.
 */
package cn.welviren.club.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;

/**
 * description: 网页 (活动、协议、证书...)
 * extras: adsTitle 标题 (为空时取网页标题), adsUrl 地址, adsIsNeedFullScreen 全屏(无标题栏)
 */
public class HtmlActivity extends BaseWebActivity {

    private final static String TAG = "HtmlActivity";

    @BindView(R.id.layout_title_btn_back) ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title) TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root) FrameLayout layoutTitleRoot;
    @BindView(R.id.ah_progress_view) ProgressBar ahProgressView;
    @BindView(R.id.web_view_view) WebView mWebView;
    @BindView(R.id.layout_title_btn_right) TextView layoutTitleBtnRight;

    /**
     * adsTitle is checked again when the page title arrives, so a non-empty extra always wins over
     * the page's own title.
     */
    protected String adsTitle, adsUrl;
    private boolean fullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.keepFontSize(this);
        Intent intent = getIntent();
        adsTitle = intent.getStringExtra("adsTitle");
        adsUrl = intent.getStringExtra("adsUrl");
        fullScreen = intent.getBooleanExtra("adsIsNeedFullScreen", false);

        // Binding must follow setContentView, and every view field is used only after this call.
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);

        // Full screen hides the title bar and makes the status bar transparent over the page.
        // Otherwise the bar stays, under a transparent status bar with dark font.
        if (fullScreen) {
            layoutTitleRoot.setVisibility(View.GONE);
            StatusBarUtil.setTransparent(this);
        } else {
            StatusBarUtil.setStatusBarDarkFont$Transparent(this);
            StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
        }
        layoutTitleBtnBack.setOnClickListener(v -> back());
        layoutTitleBtnRight.setVisibility(View.GONE);

        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        GzLog.e(TAG, "init: \n" +
                "广告标题 " + adsTitle + "\n" +
                "广告地址 " + adsUrl);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);

        layoutTitleTvTitle.setText(TextUtils.isEmpty(adsTitle) ? "" : adsTitle);
        // With a null or empty address nothing is loaded and the page stays blank. The title text
        // stays empty until a page title arrives.
        if (!TextUtils.isEmpty(adsUrl)) mWebView.loadUrl(adsUrl);
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the address itself, and http and https
            // addresses take this path as well.
            if (url == null) return false;
            GzLog.e(TAG, "shouldOverrideUrlLoading: 访问url\n" + url);
            String scheme = Uri.parse(url).getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) return false;
            // tel:, weixin:, alipays: ... 交给系统
            try {
                // Any other scheme is opened by whatever app the system offers, and a toast is
                // shown when there is none. True is returned either way, so the WebView never
                // tries to load such an address itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                GzToastTool.instance(HtmlActivity.this).show(R.string.core_html_no_app);
            }
            return true;
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar shows with the current value while loading and hides once progress reaches
            // 100.
            if (newProgress >= 100) {
                ahProgressView.setVisibility(View.GONE);
            } else {
                ahProgressView.setVisibility(View.VISIBLE);
                ahProgressView.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(adsTitle) && !TextUtils.isEmpty(title)) layoutTitleTvTitle.setText(title);
        }
    };

    private void back() {
        if (mWebView.canGoBack()) mWebView.goBack();
        else finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back in page history. Only when no history is left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading stops and the chrome client is removed before destroy, so no further progress or
        // title callback reaches the views while the WebView is torn down.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
