/*
 * Turns the login activities of two carrier SDKs, plus OxLoginActivity, into one themed one-tap
 * login screen. It watches Application lifecycle and configuration callbacks, and each time one of
 * these activities resumes it replaces the content with a layout styled from OneKeyLogin's theme
 * config. init must run first, because it creates the resource finder and registers this
 * singleton. On resume, intent extras supply the phone number and operator type, setupLayout
 * inflates, binds and themes the views, and clicks come back to onClick. onClick sends the login
 * to the path for that operator, while the back key and the return button cancel and finish. The
 * current activity, the bound views and the loading flags live in shared fields that are reset on
 * create and cleared on destroy.
 */
package org.ox.auth.carrier;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.chinatelecom.account.sdk.ui.AuthActivity;

import com.cmic.sso.sdk.activity.LoginAuthActivity;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingFormatArgumentException;

import org.ox.core.log.LogUtil;
import org.ox.core.view.LoadingAnimator;
import org.ox.core.util.ReflectUtil;
import org.ox.core.util.ResourceFinder;
import org.ox.core.util.StatusBarUtil2;
import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxLoginActivity;
import org.ox.base.OxLoginThemeConfig;

/**
 * Implements three listener interfaces so that one instance can be registered on the Application
 * and also set as the click listener of the return and login views.
 */
public class AuthLoginManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks,
    View.OnClickListener {

    /**
     * Lazily created by getInstance and kept for the life of the process, so every field below
     * outlives any single login activity.
     */
    private static AuthLoginManager instance;
    /**
     * Stays null until the first init, and afterwards holds this instance, so later init calls
     * know there is a registration to remove first.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks = null;
    /**
     * Works the same way as activityCallbacks, for the component callbacks that deliver
     * onConfigurationChanged and onLowMemory.
     */
    private ComponentCallbacks componentCallbacks = null;
    /**
     * Receives lifecycle, layout and loading hooks. init fills in EmptyCallbacks when it is null,
     * but setCallbacks may set it to null again, which is why most call sites check for null.
     */
    private OxAuthLoginActivityCallbacks authCallbacks = null;
    private ResourceFinder resourceUtil = null;
    /**
     * Context passed to init, used for the Toast in onClick and for the brand drawable lookup in
     * initViews.
     */
    private Context context;
    /**
     * The recognised login activity seen most recently. Every handled lifecycle event overwrites
     * it, onActivityDestroyed clears it, and the window proxy and finishActivity read it at call
     * time.
     */
    private Activity activity;
    private View authView;
    private TextView titleText;
    private TextView phoneNumberText;
    private TextView sloganText;//专属服务描述
    private TextView quickLoginText;
    private ViewGroup loginButtonLayout;//登录按钮
    private View returnButton;
    private ImageView logoImage;//logo
    private CheckBox privacyCheckBox;//选择隐私
    private TextView agreementText;//隐私描述 HTML文本及点击事件
    private ImageView loadingImage;
    private ViewGroup titleLayout;
    private ViewGroup dialogLayout;//自定义的dialog视图
    private LoadingAnimator loadingAnimator;
    private Button loginButton;
    /**
     * One proxy that is reused across activities; it needs no rebinding because it reads the
     * activity field when each event arrives.
     */
    private WindowCallbackProxy windowCallback;
    /**
     * Set by startLogin and cleared by resetLoginState; while true, relayouts keep the login
     * button disabled and restart the loading animation.
     */
    private boolean loginInProgress = false;//是否正在登录中
    /**
     * Set once per login by stopLoginLoading, so that neither a later relayout nor a second stop
     * call touches the loading again.
     */
    private boolean loginStopped = false;//是否暂停Loading框
    /**
     * Taken from the intent or from the AuthActivity's number view; bindViews shows it and onClick
     * hands it to OneKeyLogin.
     */
    private String phoneNumber;//当前取号成功的本机号码
    /**
     * Holds "1", "2" or "3"; onClick uses it to pick the login path and setupClauseText uses it to
     * pick the service and clause text.
     */
    private String operatorType;//当前取号成功的运营商类型
    /**
     * Read from the intent's "taskId" extra and used only by requestLoginToken.
     */
    private String taskId;//联通获取登录授权码的参数
    /**
     * Time of the last accepted clause tap, which showClauseDialog uses to ignore taps that come
     * within 1000 ms of it.
     */
    private long lastClauseClickTime = 0;

    private AuthLoginManager() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AuthLoginManager getInstance() {
        if (instance == null) {
            instance = new AuthLoginManager();
        }
        return instance;
    }

    /**
     * Must run before any login activity event, since setupLayout, onClick and the clause dialog
     * all use resourceUtil. The resource finder is built only from the first context given.
     */
    void init(Context context) {
        this.context = new WeakReference<>(context).get();
        if (resourceUtil == null) {
            resourceUtil = new ResourceFinder(context);
        }
        // On a repeated init the existing registration is removed before registering again, so
        // this instance never gets each lifecycle event twice.
        if (activityCallbacks == null) {
            activityCallbacks = this;
        } else {
            ((Application) this.context.getApplicationContext())
                .unregisterActivityLifecycleCallbacks(
                    activityCallbacks);
        }
        ((Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(
            activityCallbacks);
        // Uses the same unregister-then-register pattern as above, for the configuration and
        // low-memory callbacks.
        if (componentCallbacks == null) {
            componentCallbacks = this;
        } else {
            this.context.getApplicationContext().unregisterComponentCallbacks(componentCallbacks);
        }
        this.context.getApplicationContext().registerComponentCallbacks(componentCallbacks);
        // Gives callbacks a default so the lifecycle methods have a listener to report to even if
        // setCallbacks was never called.
        if (authCallbacks == null) {
            authCallbacks = new EmptyCallbacks();
        }
    }

    /**
     * Replaces the listener; all lifecycle, layout and loading hooks raised from then on go to it.
     */
    void setCallbacks(OxAuthLoginActivityCallbacks callbacks) {
        this.authCallbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the two SDK activities and OxLoginActivity are handled; every other activity in the
        // app passes through untouched.
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            try {
                LogUtil.info("AuthLoginActivity", activity + "--->onActivityCreated.");
                this.activity = new WeakReference<>(activity).get();
                /*尝试复位载入状态*/
                resetLoginState();
                if (authCallbacks != null) {
                    authCallbacks.onActivityCreated(this.activity);
                }
            } catch (Throwable e) {
                if (authCallbacks != null) {
                    authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            try {
                LogUtil.verbose("AuthLoginActivity", activity + "--->onActivityStarted.");
                this.activity = new WeakReference<>(activity).get();
                if (authCallbacks != null) {
                    authCallbacks.onActivityStarted(this.activity);
                }
                // Applies the configured enter transition only when the theme marks it as set.
                OxLoginThemeConfig themeConfig = OneKeyLogin.getInstance().getThemeConfig();
                if (themeConfig.isSetStartActivityTransition()) {
                    activity.overridePendingTransition(themeConfig.getStartEnterAnim(),
                        themeConfig.getStartExitAnim());
                }
            } catch (Throwable e) {
                if (authCallbacks != null) {
                    authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            try {
                LogUtil.verbose("AuthLoginActivity", activity + "--->onActivityResumed.");
                this.activity = new WeakReference<>(activity).get();
                // Extras must be read before setupLayout, because bindViews displays phoneNumber
                // and setupClauseText chooses its text from operatorType.
                readIntentExtras(activity);
                // The whole layout is inflated again on every resume, so the view fields always
                // point at the newest content.
                setupLayout(this.activity);
                if (authCallbacks != null) {
                    authCallbacks.onActivityResumed(this.activity);
                }
            } catch (Throwable e) {
                if (authCallbacks != null) {
                    authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            try {
                LogUtil.verbose("AuthLoginActivity", activity + "--->onActivityPaused.");
                this.activity = new WeakReference<>(activity).get();
                if (authCallbacks != null) {
                    authCallbacks.onActivityPaused(this.activity);
                }
            } catch (Throwable e) {
                if (authCallbacks != null) {
                    authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            LogUtil.verbose("AuthLoginActivity", activity + "--->onActivityStopped.");
            // Passes the tracked activity to the callback, not the activity argument.
            try {
                if (authCallbacks != null) {
                    authCallbacks.onActivityStopped(this.activity);
                }
            } catch (Throwable e) {
                authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        //Do Nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            LogUtil.info("AuthLoginActivity", activity + "--->onActivityDestroyed.");
            try {
                // Loading is reset only when the tracked activity is the one being destroyed, so
                // an older screen destroyed after a newer one started cannot cancel the newer
                // one's login.
                if (activity == this.activity) {
                    resetLoginState();
                }
                if (authCallbacks != null) {
                    authCallbacks.onActivityDestroyed(this.activity);
                }
                // Clears the window and, when it is the current activity, every view reference, so
                // this singleton holds nothing of the destroyed activity.
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                viewGroup.removeAllViews();
                // A different activity returns here, which leaves the views of the current screen
                // bound.
                if (activity != this.activity) {
                    return;
                }
                authView = null;
                titleText = null;
                phoneNumberText = null;
                sloganText = null;
                quickLoginText = null;
                privacyCheckBox = null;
                agreementText = null;
                titleLayout = null;
                loginButtonLayout = null;
                returnButton = null;
                logoImage = null;
                loadingImage = null;
                this.activity = null;
                loginButton = null;
                System.gc();
            } catch (Throwable e) {
                if (authCallbacks != null) {
                    authCallbacks.onLayoutError(e.getMessage(), new Exception(e));
                }
            }
        }
    }

    /**
     * Clearing both flags makes resumeLoginLoading and stopLoginLoading do nothing until the next
     * startLogin. Dropping the animator also lets showLoadingAnimation build a fresh one.
     */
    private void resetLoginState() {
        loginInProgress = false;
        loginStopped = false;
        if (loadingAnimator != null) {
            loadingAnimator.stop();
        }
        loadingAnimator = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Uses the tracked activity rather than an argument; when it is null the instanceof checks
        // fail and nothing happens.
        if (activity instanceof LoginAuthActivity || activity instanceof AuthActivity
            || activity instanceof OxLoginActivity) {
            // Resources are updated first, so that the relayout that follows reads the new
            // orientation, for example when applyTheme picks the landscape background.
            activity.getBaseContext().getResources()
                .updateConfiguration(newConfig, activity.getResources().getDisplayMetrics());
            setupLayout(activity);
        }
    }

    @Override
    public void onLowMemory() {
        LogUtil.warn("AuthLoginActivity", "onLowMemory");
    }

    /**
     * Rebuilds the screen in a fixed order: window proxy, inflate, bind, theme, user hook, then
     * view setup. Each step depends on fields set by the one before it.
     */
    private void setupLayout(Activity activity) {
        Window window = activity.getWindow();
        // Installs the proxy so the back key goes through OneKeyLogin.cancel before the activity
        // sees it.
        window.setCallback(getWindowCallback());
        try {

            OxLoginThemeConfig themeConfig = OneKeyLogin.getInstance().getThemeConfig();
            int authWindowModel = themeConfig.getAuthWindowModel();
            // The full-screen layout is the default, and it is kept for any window model other
            // than 0 or 1.
            int resId = resourceUtil.getLayoutId("umcsdk_login_auth");
            if (authWindowModel == 0) {
                resId = resourceUtil.getLayoutId("umcsdk_login_auth");
            } else if (authWindowModel == 1) {
                resId = resourceUtil.getLayoutId("umcsdk_login_auth_dialog");
                // In dialog mode, a layout id from the theme replaces the built-in dialog layout
                // whenever it is nonzero.
                if (themeConfig.getLoginDialogLayoutResId() != 0) {
                    resId = themeConfig.getLoginDialogLayoutResId();
                }
            }

            authView = LayoutInflater.from(activity)
                .inflate(resId, null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            authView.setLayoutParams(params);
            activity.setContentView(authView);
            // bindViews must come before applyTheme, because theming writes to the fields it
            // fills.
            bindViews(authView);
            /* Theme 配置 */
            applyTheme(themeConfig);
            /* 添加额外的业务按钮或界面 */
            if (authCallbacks != null) {
                // The user hook runs after theming so it can change or add views. Its exception is
                // reported, but initViews still runs afterwards.
                try {
                    authCallbacks.onLayoutCompleted(activity, authView);
                } catch (Exception e) {
                    authCallbacks.onLayoutError("user load View Exception", e);
                }
            }
            /* 初始化部分View信息*/
            initViews();

        } catch (Throwable e) {
            // Reports any failure during inflation, binding, theming or setup through
            // onLayoutError; the log line after it still runs.
            if (authCallbacks != null) {
                authCallbacks.onLayoutError("user load View Exception", new Exception(e.getMessage(), e));
            }
        }
        LogUtil.info("AuthLoginActivity", activity + "--->onLayoutCompleted.");
    }

    /**
     * Applies each theme setting only when it is configured (nonzero resource id, set flag,
     * non-null text or size above a threshold); otherwise the layout's own value stays.
     */
    private void applyTheme(OxLoginThemeConfig themeConfig) {
        /* 可点击协议文本内容 */
        setupClauseText(themeConfig);
        /* 窗口模式 */
        int authWindowModel = themeConfig.getAuthWindowModel();
        /* 状态栏颜色，竖版全屏模式 */
        applyStatusBar(authWindowModel, themeConfig);

        //竖版全屏
        if (authWindowModel == 0) {
            /* 窗口背景，层级最下 */
            if (activity.getResources()
                .getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait, or in landscape with no landscape resource, the normal background
                // logic applies.
                setBackground(themeConfig);
            } else {
                /* 横板背景 */
                int authBgLandResId = themeConfig.getAuthBgLandResId();
                if (authBgLandResId != 0) {
                    // The root view is made transparent so the window background set next shows
                    // through it.
                    authView.setBackgroundColor(Color.TRANSPARENT);
                    activity.getWindow().setBackgroundDrawableResource(authBgLandResId);
                } else {
                    setBackground(themeConfig);
                }
            }
        }

        //弹窗模式
        if (authWindowModel == 1) {
            // In dialog mode the window and root are both transparent, so only the dialog
            // container's background is visible.
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            authView.setBackgroundColor(Color.TRANSPARENT);
            int dialogWindowBgResId = themeConfig.getDialogWindowBgResId();
            if (dialogWindowBgResId != 0 && dialogLayout != null) {
                dialogLayout.setBackgroundResource(dialogWindowBgResId);
            }
        }

        /* 标题栏 */
        if (titleLayout != null && themeConfig.isSetNavColor()) {
            titleLayout.setBackgroundColor(themeConfig.getNavColor());
        }
        if (titleText != null && themeConfig.getNavText() != null) {
            titleText.setText(themeConfig.getNavText());
        }
        if (themeConfig.isSetNavTextColor() && titleText != null) {
            titleText.setTextColor(themeConfig.getNavTextColor());
        }
        /* 返回图片 */
        if (returnButton != null) {
            int navReturnImgResId = themeConfig.getNavReturnImgResId();
            if (navReturnImgResId != 0) {
                // The return view may be an ImageView, which gets its image set, or any other
                // view, which gets its background set.
                if (returnButton instanceof ImageView) {
                    ((ImageView) returnButton).setImageResource(navReturnImgResId);
                } else {
                    returnButton.setBackgroundResource(navReturnImgResId);
                }
            }
        }
        /* logo */
        if (logoImage != null) {
            int logoImgResId = themeConfig.getLogoImgResId();
            if (logoImgResId != 0) {
                logoImage.setImageResource(logoImgResId);
            }
            // Width and height are changed only when positive; for example, a logoWidth of 0 keeps
            // the layout's width while 120 sets 120 pixels.
            ViewGroup.LayoutParams layoutParams = logoImage.getLayoutParams();
            if (themeConfig.getLogoWidth() > 0) {
                layoutParams.width = themeConfig.getLogoWidth();
            }
            if (themeConfig.getLogoHeight() > 0) {
                layoutParams.height = themeConfig.getLogoHeight();
            }
            logoImage.setLayoutParams(layoutParams);
            if (themeConfig.isLogoHidden()) {
                logoImage.setVisibility(View.GONE);
            } else {
                logoImage.setVisibility(View.VISIBLE);
            }
        }
        /* 本机号码字体颜色 字体大小*/
        if (phoneNumberText != null) {
            if (themeConfig.isSetNumberColor()) {
                phoneNumberText.setTextColor(themeConfig.getNumberColor());
            }
            // A size of 5 or less is treated as unset, so 0 keeps the layout's size while 18 is
            // applied as 18 sp.
            if (themeConfig.getNumberSize() > 5) {
                phoneNumberText.setTextSize(themeConfig.getNumberSize());
            }
        }
        /* 登录按钮文字内容,按钮文字和大小以及字色*/
        if (quickLoginText != null) {
            if (themeConfig.getLoginBtnText() != null) {
                quickLoginText.setText(themeConfig.getLoginBtnText());
            }
            if (themeConfig.isSetLoginBtnTextColor()) {
                quickLoginText.setTextColor(themeConfig.getLoginBtnTextColor());
            }
            if (themeConfig.getLoginBtnTextSize() > 5) {
                quickLoginText.setTextSize(themeConfig.getLoginBtnTextSize());
            }
        }
        if (loginButtonLayout != null) {
            int loginBtnBackgroundResId = themeConfig.getLoginBtnBackgroundResId();
            if (loginBtnBackgroundResId != 0) {
                loginButtonLayout.setBackgroundResource(loginBtnBackgroundResId);
            }
        }
        /* 复选框 */
        if (privacyCheckBox != null) {
            // A hidden checkbox is forced to checked, so the agreement check in onClick always
            // passes.
            if (themeConfig.isPrivacyCheckBoxHidden()) {
                privacyCheckBox.setChecked(true);
            } else {
                int checkBoxButtonResId = themeConfig.getCheckBoxButtonResId();
                if (checkBoxButtonResId != 0) {
                    privacyCheckBox.setButtonDrawable(checkBoxButtonResId);
                }
                // A visible checkbox shows the stored privacy state, which the listener in
                // initViews keeps updating when it is toggled.
                privacyCheckBox.setChecked(themeConfig.isPrivacyState());
            }
        }
        /* 服务描述字体大小和颜色 */
        if (sloganText != null) {
            int sloganTextColor = themeConfig.getSloganTextColor();
            if (themeConfig.isSetSloganTextColor()) {
                sloganText.setTextColor(sloganTextColor);
            }
            // Any positive slogan size is applied, unlike the number and button text, which need a
            // size above 5.
            if (themeConfig.getSloganTextSize() > 0) {
                sloganText.setTextSize(themeConfig.getSloganTextSize());
            }
        }
    }

    /**
     * Uses the configured window background resource if there is one, and otherwise a fixed
     * default colour.
     */
    private void setBackground(OxLoginThemeConfig themeConfig) {
        int authBackgroundResId = themeConfig.getAuthBackgroundResId();
        if (authBackgroundResId != 0) {
            authView.setBackgroundColor(Color.TRANSPARENT);
            activity.getWindow().setBackgroundDrawableResource(authBackgroundResId);//设置activity窗口的背景图片
        } else {
            activity.getWindow()
                .setBackgroundDrawable(new ColorDrawable(0xFFEFEFE5));//设置默认背景色
        }
    }

    /**
     * Shows the core views and wires their listeners after theming, so a rebuilt layout after a
     * resume or rotation behaves the same as the first one.
     */
    private void initViews() {
        phoneNumberText.setVisibility(View.VISIBLE);
        sloganText.setVisibility(View.VISIBLE);
        loginButtonLayout.setVisibility(View.VISIBLE);
        agreementText.setVisibility(View.VISIBLE);
        sloganText.setEnabled(false);

        // Writes each toggle back to the theme config, so the next rebuild's applyTheme restores
        // the same checked state on the new checkbox.
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OneKeyLogin.getInstance().getThemeConfig().setPrivacyState(isChecked);
            }
        });

        //返回按钮
        if (returnButton != null) {
            returnButton.setOnClickListener(this);
        }
        //登录按钮
        if (loginButtonLayout != null) {
            loginButtonLayout.setOnClickListener(this);
            // Keeps the button disabled when a rebuild happens in the middle of a login, so a
            // second tap cannot start another login.
            loginButtonLayout.setEnabled(!loginInProgress);
        }

        /* 电信品牌图标，仅在资源存在且为电信授权页时设置 */
        int resId = resourceUtil.getDrawableId("ct_account_brand_logo");
        if (resId != 0 && (activity instanceof AuthActivity)) {
            Drawable drawable = context.getResources().getDrawable(resId);
            // setCompoundDrawables uses the drawable's bounds as they are, so they must be set
            // here or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sloganText.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Fills operatorType, taskId and phoneNumber from the activity before the layout is replaced.
     * Any failure goes to onLayoutError, and fields already assigned keep their new values.
     */
    private void readIntentExtras(Activity activity) {
        try {
            operatorType = activity.getIntent().getStringExtra("operator_type");
            taskId = activity.getIntent().getStringExtra("taskId");

            // For these two activities a missing operator type defaults to "1", and the number
            // comes from the "securityphone" extra.
            if (activity instanceof LoginAuthActivity || activity instanceof OxLoginActivity) {
                if (operatorType == null) {
                    operatorType = "1";
                }
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle != null) {
                    phoneNumber = activity.getIntent().getExtras().getString("securityphone");
                }
            } else if (activity instanceof AuthActivity) {
                // For AuthActivity the number is read from the activity's own view, which still
                // exists because setupLayout has not replaced the content yet. Its checkbox is
                // also checked and the type is fixed to "2".
                TextView textView = (TextView) activity.findViewById(
                    resourceUtil.getId("umcsdk_mobile_number"));
                CheckBox checkBox = (CheckBox) activity.findViewById(
                    resourceUtil.getId("umcsdk_service_checkbox"));
                checkBox.setChecked(true);
                phoneNumber = textView.getText().toString();
                operatorType = "2";
            }
        } catch (Exception e) {
            authCallbacks.onLayoutError(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Called from bindViews after each relayout; it restarts the animation on the new loading view
     * while a login is running and has not been stopped. A callback that returns true takes over
     * showing the loading itself.
     */
    private void resumeLoginLoading() {
        if (loginInProgress && !loginStopped) {
            if (authCallbacks != null && authCallbacks.onStartLoginLoading(activity)) {
                return;
            }
            showLoadingAnimation();
        }
    }

    /**
     * Acts at most once per login, because loginStopped is set before the callback runs. A
     * callback that returns true handles the stop itself.
     */
    void stopLoginLoading() {
        if (loginInProgress && !loginStopped) {
            loginStopped = true;
            if (authCallbacks != null && authCallbacks.onStopLoginLoading()) {
                return;
            }
            if (loadingAnimator != null) {
                loadingAnimator.stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by comparing their ids with ids resolved by name at click time.
        if (v.getId() == resourceUtil.getId("umcsdk_login_btn_lay")) { //点击一键登录
            // Nothing happens apart from the toast until the privacy box is checked.
            if (!privacyCheckBox.isChecked()) {
                Toast.makeText(context, "请同意授权", Toast.LENGTH_SHORT).show();
            } else {
                if (authCallbacks != null) {
                    authCallbacks.onClickLoginListener();
                }
                // startLogin runs before the operator call, so the button is already disabled and
                // loading is shown when the SDK starts its work.
                startLogin();
                OneKeyLogin.getInstance().setSecurePhone(phoneNumber);
                if ("1".equals(operatorType)) { //移动登录
                    triggerLoginClick();
                } else if ("2".equals(operatorType)) { //电信登录
                    triggerAuthLoginClick(); //如果是电信，必需调用电信的登录
                } else if ("3".equals(operatorType)) { //联通登录
                    requestLoginToken();
                }
            }
        } else if (v.getId() == resourceUtil.getId("umcsdk_btn_title_return")) { //点击返回按钮
            // The return button does the same as the back key in the window proxy: cancel, then
            // finish.
            OneKeyLogin.getInstance().cancel();
            finishActivity();
        }
    }

    /**
     * Disables the login button and starts loading; the built-in animation is skipped when the
     * callback reports that it handles loading itself.
     */
    private void startLogin() {
        loginInProgress = true;
        loginButtonLayout.setEnabled(false);
        if (authCallbacks != null && authCallbacks.onStartLoginLoading(activity)) {
            return;
        }
        showLoadingAnimation();
    }

    /**
     * Builds a new animator over the loadingImage that bindViews bound most recently, using the
     * dot drawable and loading animation resources.
     */
    private void showLoadingAnimation() {
        loadingAnimator = new LoadingAnimator(loadingImage,
            resourceUtil.getDrawableId("umcsdk_load_dot_white"), resourceUtil.getAnimId("umcsdk_anim_loading"));
        loadingAnimator.start();
    }

    /**
     * 触发移动登录事件
     */
    private void triggerLoginClick() {
        ((LoginAuthActivity) activity).onClick(getLoginButton());
    }

    /**
     * 触发电信登录事件
     */
    private void triggerAuthLoginClick() {
        // Makes a throwaway view that carries the login button layout id, reads the AuthActivity
        // field named "e" via ReflectUtil and calls its onClick with that view. Reflection
        // failures are only printed, and the started loading state stays as it is.
        try {
            View loginView = new View(activity);
            loginView.setId(resourceUtil.getId("umcsdk_login_btn_lay"));

            cn.com.chinatelecom.account.sdk.ui.b btnLogin =
                (cn.com.chinatelecom.account.sdk.ui.b) ReflectUtil.getFieldValue((AuthActivity) activity, "e");
            btnLogin.onClick(loginView);//返回调用登录接口对象
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发联通登录事件
     */
    private void requestLoginToken() {
        // For operator type "3", casts OneKeyLogin's handler and calls login with the taskId from
        // the intent and a fixed action string.
        ChinaUnicomSupplier chinaUnicomSupplier = (ChinaUnicomSupplier) OneKeyLogin.getInstance().getCuccHandler();//获取联通登录接口对象
        chinaUnicomSupplier.login(taskId, "get_onekey_login_token");
    }

    /**
     * Forwards window events to whichever activity is tracked when each event arrives. It differs
     * only by catching the back key, and by making focus change, content change, attach, detach
     * and action mode start and finish do nothing.
     */
    final class WindowCallbackProxy implements Window.Callback {

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            //手机键盘的返回按钮
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
                // Acts on key-up only, so one back press cancels and finishes once rather than on
                // both down and up.
                OneKeyLogin.getInstance().cancel();
                finishActivity();
            }
            // The event is still passed to the activity after the cancel, including the back key.
            return activity.dispatchKeyEvent(event);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            return activity.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return activity.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return activity.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return activity.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return activity.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return activity.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return activity.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return activity.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return activity.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return activity.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            activity.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            activity.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return activity.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return activity.onSearchRequested(searchEvent);
        }

        @Override
        public void onAttachedToWindow() {
        }

        @Override
        public void onDetachedFromWindow() {
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return activity.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback,
            int type) {
            return activity.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
        }

    }

    /**
     * Creates the proxy once and reuses it; this works because every method reads the activity
     * field live rather than a captured activity.
     */
    private WindowCallbackProxy getWindowCallback() {
        if (windowCallback == null) {
            windowCallback = new WindowCallbackProxy();
        }
        return windowCallback;
    }

    /**
     * Created once, on the activity current at first use, and passed to the LoginAuthActivity's
     * onClick with a fixed id.
     */
    private Button getLoginButton() {
        if (loginButton == null) {
            loginButton = new Button(activity);
            loginButton.setId(17476);
        }
        return loginButton;
    }

    /**
     * Does nothing when no recognised activity is tracked. Otherwise it posts the finish to the UI
     * thread, so it can be called from any thread.
     */
    void finishActivity() {
        if (activity == null) {
            return;
        }
        if (!(activity instanceof LoginAuthActivity) && !(activity instanceof AuthActivity) && !(
            activity instanceof OxLoginActivity)) {
            return;
        }
        Runnable finishTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Loading is stopped before finish so the stop hooks fire while the activity
                    // is still tracked.
                    stopLoginLoading();
                    activity.finish();
                    OxLoginThemeConfig themeConfig = OneKeyLogin.getInstance().getThemeConfig();
                    // The finish transition only takes effect when applied right after finish(),
                    // which is why it comes second here.
                    if (themeConfig.isSetFinishActivityTransition()) {
                        activity.overridePendingTransition(themeConfig.getFinishEnterAnim(),
                            themeConfig.getFinishExitAnim());
                    }
                } catch (Exception e) {
                    LogUtil.error("AuthActivity", "finishAuthActivity", e);
                }
            }
        };
        activity.runOnUiThread(finishTask);
    }


    /**
     * Finds the views by resource name in the new layout; a name missing from a custom layout
     * leaves that field null, and applyTheme skips null views.
     */
    private void bindViews(View authView) {
        returnButton = authView.findViewById(resourceUtil.getId("umcsdk_btn_title_return"));
        logoImage = (ImageView) authView.findViewById(resourceUtil.getId("umcsdk_logo_img"));
        phoneNumberText = (TextView) authView.findViewById(resourceUtil.getId("umcsdk_mobile_number"));
        sloganText = (TextView) authView.findViewById(resourceUtil.getId("umcsdk_slogan_tv"));
        loginButtonLayout = (ViewGroup) authView.findViewById(resourceUtil.getId("umcsdk_login_btn_lay"));
        quickLoginText = (TextView) authView.findViewById(resourceUtil.getId("umcsdk_quick_login_text"));
        loadingImage = (ImageView) authView.findViewById(resourceUtil.getId("umcsdk_btn_loading_animation"));
        privacyCheckBox = (CheckBox) authView.findViewById(resourceUtil.getId("umcsdk_service_checkbox"));
        agreementText = (TextView) authView.findViewById(resourceUtil.getId("umcsdk_login_agreement"));
        titleText = (TextView) authView.findViewById(resourceUtil.getId("umcsdk_text_title_name"));
        titleLayout = (ViewGroup) authView.findViewById(resourceUtil.getId("umcsdk_login_title_lay"));
        dialogLayout = (ViewGroup) authView.findViewById(resourceUtil.getId("umcsdk_login_dialog_layout"));
        // Shows a fixed placeholder label when no number was read from the intent or the screen.
        phoneNumberText.setText(phoneNumber == null ? "本机号码" : phoneNumber);
        // Must run after loadingImage is bound, because an animation that restarts here is
        // attached to the new view.
        resumeLoginLoading();
    }

    /**
     * Full-screen mode uses the theme's status bar colour and light flag, while dialog mode uses a
     * transparent status bar with a white navigation bar.
     */
    private void applyStatusBar(int authWindowModel, OxLoginThemeConfig themeConfig) {
        StatusBarUtil2.prepareWindow(activity.getWindow());
        if (authWindowModel == 0) {
            StatusBarUtil2.setStatusBarColor(activity.getWindow(), themeConfig.getStatusBarColor(),
                themeConfig.isLightColor());
        } else {
            StatusBarUtil2.setStatusBarColor(activity.getWindow(), Color.TRANSPARENT, false);
            StatusBarUtil2.setNavigationBarColor(activity.getWindow(), Color.WHITE);
        }

        // In full-screen mode the title bar gets top padding equal to the status bar height, so
        // its content sits below the status bar.
        if (authWindowModel == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && titleLayout != null) {
            titleLayout.setPadding(0, StatusBarUtil2.getStatusBarHeight(titleLayout.getContext()), 0, 0);
        }
    }

    /**
     * Builds the agreement line from the format string, the operator clause and the user clauses,
     * then makes every anchor in it tappable. It throws when the format has no '?'.
     */
    private void setupClauseText(OxLoginThemeConfig themeConfig) {
        String clauseName;
        String clauseUrl;
        String service = "";

        String operatorType = this.operatorType;

        // Each operator type gets its own service line, clause name and clause URL; an unknown or
        // null type leaves all three empty.
        if ("1".equals(operatorType)) {
            service = "中国移动提供认证服务";
            clauseName = "中国移动认证服务协议";
            clauseUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if ("2".equals(operatorType)) {
            service = "天翼账号提供认证服务";
            clauseName = "天翼账号服务与隐私协议";
            clauseUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true";
        } else if ("3".equals(operatorType)) {
            service = "中国联通提供认证服务";
            clauseName = "中国联通认证服务协议";
            clauseUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        } else {
            clauseName = "";
            clauseUrl = "";
        }
        sloganText.setText(service);
        //协议字体颜色
        int clauseBaseColor = themeConfig.getClauseBaseColor();
        //协议连接字色
        int clauseColor = themeConfig.getClauseColor();

        // Wraps the operator clause name in book-title marks when the theme asks for punctuation,
        // for example turning X into 《X》.
        clauseName =
            themeConfig.isOperatorTermsPunctuationMarks() ? "《" + clauseName + "》"
                : clauseName;

        OxLoginThemeConfig.Clause operatorClause = new OxLoginThemeConfig.Clause(clauseName,
            clauseUrl);

        String source = themeConfig.getClauseTextFormat();

        OxLoginThemeConfig.Clause[] list = themeConfig.getUserClauseList();
        // Every '?' is replaced by the operator clause, not only the first. The user clauses then
        // fill the format's specifiers in order, for example "?和%s" with clauses X and Y becomes
        // "X和Y".
        if (!source.contains("?")) {
            throw new MissingFormatArgumentException(
                "Missing format specifier ?" + ".must contain '?'");
        }
        source = source.replace("?", operatorClause.toString());
        Object[] clauses = new Object[list.length];
        for (int i = 0; i < list.length; i++) {
            OxLoginThemeConfig.Clause clause = list[i];
            clauses[i] = clause.toString();
        }
        // When there are no user clauses, format is skipped and the string is used as it is, so a
        // '%' in it stays literal.
        if (clauses.length > 0) {
            source = String.format(source, clauses);
        }
        float privacyTextSize = themeConfig.getPrivacyTextSize();
        // A size of 3 or less keeps the layout's agreement text size.
        if (privacyTextSize > 3) {
            agreementText.setTextSize(privacyTextSize);
        }
        agreementText.setTextColor(clauseBaseColor);
        setClauseSpans(agreementText, source, clauseColor);
    }

    /**
     * Parses the source as HTML, removes all spans from a copy and then puts a coloured ClauseSpan
     * over each original URL span's range, so only anchors become clickable.
     */
    private void setClauseSpans(final TextView clauseTxt, String source, int color) {
        clauseTxt.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spanned = Html.fromHtml(source);

        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        URLSpan[] urlSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);

        // Clearing removes the default URL spans, which would open the link directly, and also
        // drops any other HTML formatting.
        ssb.clearSpans();

        // Span positions are read from the parsed original, because the builder's own spans were
        // just cleared; its text is the same, so the ranges match.
        Spannable s = (Spannable) spanned;
        for (URLSpan span : urlSpans) {
            ClauseSpan clauseSpan = new ClauseSpan(span.getURL(), color);
            ssb.setSpan(clauseSpan, s.getSpanStart(span), s.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        clauseTxt.setText(ssb);
        // Needed for ClickableSpan to receive taps at all.
        clauseTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Default listener; it overrides only onLayoutCompleted and onLayoutError with no-ops, so
     * every other hook keeps the base class's behaviour.
     */
    private class EmptyCallbacks extends OxAuthLoginActivityCallbacks {

        @Override
        public void onLayoutCompleted(Activity authActivity, View rootView) {
            //Do Nothing
        }

        @Override
        public void onLayoutError(String message, Exception e) {
            //Do Nothing
        }
    }

    /**
     * Clickable clause link that opens the URL in the clause dialog and draws the text in the
     * theme colour, without an underline or shadow.
     */
    private class ClauseSpan extends ClickableSpan {

        private String url;
        private int color;

        ClauseSpan(String url, int color) {
            this.url = url;
            this.color = color;
        }

        /**
         * A transparent highlight stops the tapped link text from getting a highlight background.
         */
        private void removeHighlight(View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT); // prevent
                // TextView
                // change
                // background
                // when
                // highlight
            }
        }

        @Override
        public void onClick(View widget) {
            // The dialog opens first, and the highlight is removed after it.
            showClauseDialog(url);
            removeHighlight(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * Ignores taps within 1000 ms of the last accepted one: taps at 0 and 600 ms open one dialog,
     * and a third at 1200 ms opens another. A URL that fails to parse is only logged.
     */
    private void showClauseDialog(String url) {
        try {
            if (System.currentTimeMillis() - lastClauseClickTime < 1000) {
                return;
            }
            lastClauseClickTime = System.currentTimeMillis();
            URL u = new URL(url);
            // Looks up the dialog theme by name as a style resource.
            int theme = resourceUtil.getIdentifier("umcsdk_dialog_style", "style");
            ClausePageDialog dialog = new ClausePageDialog(activity, theme);
            dialog.show();
            dialog.loadUrl(u.toString());
            // Opening a clause also checks the privacy box, so it counts as agreeing.
            if (privacyCheckBox != null) {
                privacyCheckBox.setChecked(true);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            LogUtil.error("Clause", "Clause URL Exception," + e.getMessage(), e);
        }
    }
}
