/*
 * Connects a LoginFragment to the views inside its layout. The constructor looks up fourteen views
 * by resource id, casts each to the type its field expects and writes it into the fragment. Nine
 * of them also get a click listener that forwards to the fragment's single onClick(View), and
 * those nine are kept in private fields as well. unbind() undoes this once: it clears the
 * fragment's fields and removes the nine listeners, and a second call throws.
 */
package cn.welviren.club.ui.login.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.switchBtn.SwitchButton;

/**
 * Each instance serves one target from construction until unbind(). After that it can't be reused,
 * because target is null and the guard in unbind() throws.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind(), so it also marks whether the bindings
     * are still live.
     */
    private LoginFragment target;

    /**
     * Views with a listener are kept here, apart from the fragment's fields, so unbind() can still
     * detach each listener after the fragment's own references have been nulled.
     */
    private View acLoginBtnBackView;
    private View acLoginBtnTypePwdView;
    private View acLoginBtnTypeQuickView;
    private View acLoginBtnSigninView;
    private View acLoginBtnSignupView;
    private View acLoginBtnForgetPwdView;
    private View acLoginBtnTouristView;
    private View acLoginBtnGetVerifyCodeView;
    private View acLoginBtnVoiceVerifyCodeView;

    /**
     * source is the root to search, and every id looked up below must be inside it.
     * findRequiredView and findRequiredViewAsType throw an exception naming the field instead of
     * returning null, so one missing view stops the whole binding.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message, when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.ac_login_btn_back, "field 'acLoginBtnBack' and method 'onClick'");
        // castView checks the found view against ImageView. A layout change that swaps the widget
        // type therefore fails here, at construction, and not later at first use.
        target.acLoginBtnBack = Utils.castView(view, R.id.ac_login_btn_back, "field 'acLoginBtnBack'", ImageView.class);
        acLoginBtnBackView = view;
        // The debouncing listener collapses rapid repeated clicks before calling doClick. Every
        // clickable view routes to the same target.onClick, which must tell the buttons apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_login_btn_type_pwd, "field 'acLoginBtnTypePwd' and method 'onClick'");
        target.acLoginBtnTypePwd = Utils.castView(view, R.id.ac_login_btn_type_pwd, "field 'acLoginBtnTypePwd'", TextView.class);
        acLoginBtnTypePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_login_btn_type_quick, "field 'acLoginBtnTypeQuick' and method 'onClick'");
        target.acLoginBtnTypeQuick = Utils.castView(view, R.id.ac_login_btn_type_quick, "field 'acLoginBtnTypeQuick'", TextView.class);
        acLoginBtnTypeQuickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The phone field, the password field and the switch are bound without a listener, so
        // unbind() has no listener to remove for them.
        target.acLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.ac_login_et_phone, "field 'acLoginEtPhone'", EditText.class);
        target.acLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.ac_login_et_pwd, "field 'acLoginEtPwd'", EditText.class);
        target.acLoginSwitchBtnPwd = Utils.findRequiredViewAsType(source, R.id.ac_login_switch_btn_pwd, "field 'acLoginSwitchBtnPwd'", SwitchButton.class);

        view = Utils.findRequiredView(source, R.id.ac_login_btn_signin, "field 'acLoginBtnSignin' and method 'onClick'");
        target.acLoginBtnSignin = Utils.castView(view, R.id.ac_login_btn_signin, "field 'acLoginBtnSignin'", TextView.class);
        acLoginBtnSigninView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_login_btn_signup, "field 'acLoginBtnSignup' and method 'onClick'");
        target.acLoginBtnSignup = Utils.castView(view, R.id.ac_login_btn_signup, "field 'acLoginBtnSignup'", TextView.class);
        acLoginBtnSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_login_btn_forget_pwd, "field 'acLoginBtnForgetPwd' and method 'onClick'");
        target.acLoginBtnForgetPwd = Utils.castView(view, R.id.ac_login_btn_forget_pwd, "field 'acLoginBtnForgetPwd'", TextView.class);
        acLoginBtnForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_login_btn_tourist, "field 'acLoginBtnTourist' and method 'onClick'");
        target.acLoginBtnTourist = Utils.castView(view, R.id.ac_login_btn_tourist, "field 'acLoginBtnTourist'", TextView.class);
        acLoginBtnTouristView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The root FrameLayout is bound as a plain field, with no click handling.
        target.acLoginRootViewgroup = Utils.findRequiredViewAsType(source, R.id.ac_login_root_viewgroup, "field 'acLoginRootViewgroup'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode' and method 'onClick'");
        target.acLoginBtnGetVerifyCode = Utils.castView(view, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode'", TextView.class);
        acLoginBtnGetVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Like the root layout, the animated input container is field-only. The voice code button
        // that follows is the ninth and last view with a listener.
        target.acLoginAnimInputLayout = Utils.findRequiredViewAsType(source, R.id.ac_login_anim_input_layout, "field 'acLoginAnimInputLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ac_login_btn_voice_verify_code, "field 'acLoginBtnVoiceVerifyCode' and method 'onClick'");
        target.acLoginBtnVoiceVerifyCode = Utils.castView(view, R.id.ac_login_btn_voice_verify_code, "field 'acLoginBtnVoiceVerifyCode'", TextView.class);
        acLoginBtnVoiceVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binding.
     */
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second call finds target already null and throws, so a double unbind is reported
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so a failure further down still leaves the
        // binding marked as cleared.
        this.target = null;

        // Nulling every view field drops the fragment's references into the view tree, so the
        // views can be collected while the fragment object lives on.
        target.acLoginBtnBack = null;
        target.acLoginBtnTypePwd = null;
        target.acLoginBtnTypeQuick = null;
        target.acLoginEtPhone = null;
        target.acLoginEtPwd = null;
        target.acLoginSwitchBtnPwd = null;
        target.acLoginBtnSignin = null;
        target.acLoginBtnSignup = null;
        target.acLoginBtnForgetPwd = null;
        target.acLoginBtnTourist = null;
        target.acLoginRootViewgroup = null;
        target.acLoginBtnGetVerifyCode = null;
        target.acLoginAnimInputLayout = null;
        target.acLoginBtnVoiceVerifyCode = null;

        // Each listener holds the fragment through the captured target. Removing the listener
        // breaks the link from the view back to the fragment, and the saved field is then nulled
        // too.
        acLoginBtnBackView.setOnClickListener(null);
        acLoginBtnBackView = null;
        acLoginBtnTypePwdView.setOnClickListener(null);
        acLoginBtnTypePwdView = null;
        acLoginBtnTypeQuickView.setOnClickListener(null);
        acLoginBtnTypeQuickView = null;
        acLoginBtnSigninView.setOnClickListener(null);
        acLoginBtnSigninView = null;
        acLoginBtnSignupView.setOnClickListener(null);
        acLoginBtnSignupView = null;
        acLoginBtnForgetPwdView.setOnClickListener(null);
        acLoginBtnForgetPwdView = null;
        acLoginBtnTouristView.setOnClickListener(null);
        acLoginBtnTouristView = null;
        acLoginBtnGetVerifyCodeView.setOnClickListener(null);
        acLoginBtnGetVerifyCodeView = null;
        acLoginBtnVoiceVerifyCodeView.setOnClickListener(null);
        acLoginBtnVoiceVerifyCodeView = null;
    }
}
