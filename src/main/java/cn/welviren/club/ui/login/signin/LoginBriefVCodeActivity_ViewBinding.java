/*
 * Connects LoginBriefVCodeActivity's annotated fields to views in its layout and routes clicks
 * from four of them to its onClick. The constructor fills every field by id, attaches a debouncing
 * listener to each clickable view and keeps that view so the listener can be removed later. unbind
 * may run only once; it clears the target's fields and detaches all four listeners.
 */
package cn.welviren.club.ui.login.signin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class LoginBriefVCodeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private LoginBriefVCodeActivity target;

    private View backView;
    private View getVerifyCodeView;
    private View signinView;
    private View toggleLoginView;

    public LoginBriefVCodeActivity_ViewBinding(LoginBriefVCodeActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginBriefVCodeActivity_ViewBinding(final LoginBriefVCodeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has the wrong type; the string
        // names the field for that error message.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then forwards to the activity's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.ac_login_et_phone, "field 'acLoginEtPhone'", EditText.class);
        target.acLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.ac_login_et_pwd, "field 'acLoginEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode' and method 'onClick'");
        target.acLoginBtnGetVerifyCode = Utils.castView(view, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode'", TextView.class);
        getVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_login_btn_signin, "field 'acLoginBtnSignin' and method 'onClick'");
        target.acLoginBtnSignin = Utils.castView(view, R.id.ac_login_btn_signin, "field 'acLoginBtnSignin'", TextView.class);
        signinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toggle_login, "field 'btnToggleLogin' and method 'onClick'");
        target.btnToggleLogin = Utils.castView(view, R.id.btn_toggle_login, "field 'btnToggleLogin'", TextView.class);
        toggleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginBriefVCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.cbAgreement = null;
        target.tvAgreeProtocol = null;
        target.layoutTitleBtnBack = null;
        target.acLoginEtPhone = null;
        target.acLoginEtPwd = null;
        target.acLoginBtnGetVerifyCode = null;
        target.acLoginBtnSignin = null;
        target.btnToggleLogin = null;

        // Listeners are detached through the kept view references, because the target's own fields
        // have just been nulled.
        backView.setOnClickListener(null);
        backView = null;
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        signinView.setOnClickListener(null);
        signinView = null;
        toggleLoginView.setOnClickListener(null);
        toggleLoginView = null;
    }
}
