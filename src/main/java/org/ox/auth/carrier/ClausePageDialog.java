/*
 * Shows a full-screen dialog that renders a web page in a WebView under a themed title bar with a
 * back button. onCreate reads the theme from the OneKeyLogin singleton, styles the window and
 * status bar, and builds the views through buildContentView and buildNavBar. It then configures
 * the WebView, and the page title fills the title bar. Back presses step through the WebView
 * history before closing the dialog, and dismiss tears the WebView down. loadUrl and onBackPressed
 * use webView, which exists only after onCreate has built it and before dismiss releases it.
 */
package org.ox.auth.carrier;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.ox.sdk.util.DimenUtils;
import org.ox.sdk.util.ResourceFinder;
import org.ox.sdk.util.StatusBarUtil2;
import org.ox.base.OxLoginThemeConfig;

public class ClausePageDialog extends Dialog {
    /**
     * Assigned inside buildContentView and set to null by dismiss, so it is non-null only between
     * onCreate and dismiss.
     */
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;
    private LinearLayout navBar;

    public ClausePageDialog(Context context, int themeResId) {
        super(context, themeResId);

        // From API 23 the light status bar flag asks for dark status bar icons; it is set on the
        // decor view in the constructor, before any content is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void dismiss() {
        // The dialog window is removed first; then the WebView stops loading, drops its in-memory
        // cache (false leaves disk cache files in place), loses its child views and is destroyed,
        // and the references are cleared.
        super.dismiss();

        this.webView.stopLoading();
        this.webView.clearCache(false);
        this.webView.removeAllViews();
        this.webView.destroy();

        this.webView = null;

        backButton = null;
        navBar = null;

        System.gc();
    }

    /**
     * The back key first walks the WebView's own history; only when there is no earlier page does
     * it stop loading and fall through to the default back handling, which closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.webView.stopLoading();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            // getThemeConfig returns a default config when none was set, so themeConfig is not
            // null here.
            OxLoginThemeConfig themeConfig = OneKeyLogin.getInstance().getThemeConfig();
            this.getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            StatusBarUtil2.setTranslucent(window);
            StatusBarUtil2.setStatusBarColor(window, themeConfig.getStatusBarColor(), themeConfig.isLightColor());
            StatusBarUtil2.setNavigationBarColor(window, Color.WHITE);
            // This must run before the padding step below, because navBar is only created inside
            // buildContentView.
            this.setContentView(this.buildContentView(themeConfig));
            // Makes the window fill the screen once the content is set; onStart applies the same
            // size again.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The status bar was made translucent above, so content draws beneath it; padding
                // the nav bar's top by the status bar height keeps the title row visible.
                this.navBar.setPadding(0, StatusBarUtil2.getStatusBarHeight(this.getContext()), 0, 0);
            }
        }

        WebSettings attrs = this.webView.getSettings();
        attrs.setSupportZoom(true);
        attrs.setLoadWithOverviewMode(true);
        attrs.setUseWideViewPort(true);
        attrs.setLoadsImagesAutomatically(true);
        attrs.setJavaScriptEnabled(true);
        attrs.setSupportMultipleWindows(false);
        // A cached copy of a page is used whenever one exists, even if stale, and the network is
        // used only on a cache miss.
        attrs.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Below API 17 the platform can expose these named JavaScript bridges to page scripts, so
        // they are removed by name there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            this.webView.removeJavascriptInterface("accessibility");
            this.webView.removeJavascriptInterface("accessibilityTraversal");
        }

        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded in this same WebView and reported as handled, so links
                // stay inside the dialog instead of going to another app.
                ClausePageDialog.this.webView.loadUrl(url);
                return true;
            }
        });

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title becomes the bar text; the title view is one line, at most 200dp
                // wide, and ellipsized at the end.
                ClausePageDialog.this.titleView.setText(title);
                // Below API 23, a page whose title contains "404", "500", "Error", or one of two
                // Chinese phrases for a page that cannot be found or opened is treated as an error
                // page and replaced with a blank page.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        view.loadUrl("about:blank");
                    }
                }
            }
        });
    }

    /**
     * Re-applies the full-screen size each time the dialog starts.
     */
    @Override
    protected void onStart() {
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builds the title row and assigns navBar, backButton and titleView as side effects; the row
     * is a fixed 46dp tall.
     */
    private ViewGroup buildNavBar(OxLoginThemeConfig themeConfig) {
        this.navBar = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams navParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.navBar.setLayoutParams(navParams);
        RelativeLayout titleLayout = new RelativeLayout(this.getContext());
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(this.getContext(), 46.0F)));
        this.backButton = new ImageView(this.getContext());
        this.backButton.setAdjustViewBounds(true);
        this.backButton.setScaleType(ImageView.ScaleType.CENTER);

        boolean alignLeft = themeConfig.isClausePageBackImgAlignParentLeft();
        int w = themeConfig.getClausePageBackImgParamsWidth();
        int h = themeConfig.getClausePageBackImgParamsHeight();

        // A width or height of 0 in the config means unset and falls back to 22dp; e.g. width 0
        // and height 40 give a box 22dp wide and 40 pixels tall, since the config value is passed
        // straight to the layout params.
        w = w == 0 ? DimenUtils.dp(this.getContext(), 22.0F) : w;
        h = h == 0 ? DimenUtils.dp(this.getContext(), 22.0F) : h;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The back image sits on the left or right edge, vertically centred, with a 16dp margin on
        // that side.
        if (alignLeft) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.leftMargin = DimenUtils.dp(this.getContext(), 16.0F);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp.rightMargin = DimenUtils.dp(this.getContext(), 16.0F);
        }
        this.backButton.setLayoutParams(lp);
        int resId = themeConfig.getClausePageBackImgResId();
        // A resource id of -1 means no custom image, so a drawable is looked up by name through
        // ResourceFinder instead.
        if (resId != -1) {
            this.backButton.setImageResource(resId);
        } else {
            ResourceFinder finder = new ResourceFinder(this.getContext());
            this.backButton.setImageResource(finder.getDrawableId("umcsdk_return_bg"));
        }
        this.backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the icon goes through onBackPressed, so it shares the
                        // history-first behavior of the back key.
                        ClausePageDialog.this.onBackPressed();
                    }
                }
        );

        titleLayout.addView(this.backButton);
        this.titleView = new TextView(this.getContext());
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.titleView.setGravity(Gravity.CENTER);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.titleView.setMaxLines(1);
        this.titleView.setMaxWidth(DimenUtils.dp(this.getContext(), 200.0F));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.titleView.setLayoutParams(lp2);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(this.titleView);
        this.navBar.addView(titleLayout);
        this.navBar.setBackgroundColor(themeConfig.getClausePageNavColor());
        this.titleView.setTextColor(themeConfig.getClausePageNavTextColor());
        return this.navBar;
    }

    /**
     * Stacks the nav bar, a 1dp divider and the WebView vertically on a white background, and
     * assigns webView along the way; the rest of the class depends on the fields set here and in
     * buildNavBar.
     */
    private ViewGroup buildContentView(OxLoginThemeConfig config) {
        LinearLayout contentLayout = new LinearLayout(this.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.addView(this.buildNavBar(config));

        View divider = new View(this.getContext());
        int dividerHeight = DimenUtils.dp(this.getContext(), 1.0F);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);

        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(-657931);
        contentLayout.addView(divider);
        this.webView = new WebView(this.getContext());
        // In the vertical layout the WebView's match-parent height takes the space left below the
        // bar and the divider.
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.webView.setLayoutParams(webParams);
        contentLayout.addView(this.webView);

        return contentLayout;
    }

    /**
     * Valid only after onCreate has created the WebView and before dismiss has released it.
     */
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }
}
