/*
 * Connects LoginBriefActivity's views and clicks: the constructor looks up three views in the
 * given root, which defaults to the window's decor view, stores them in the activity's fields, and
 * sends clicks on the sign-in and verify-code views to onClick through ButterKnife's debouncing
 * listener. unbind undoes this and may run only once.
 */
package cn.welviren.club.ui.login.signin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.TvDrawableCenter;

public class LoginBriefActivity_ViewBinding implements Unbinder {
    private LoginBriefActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View vCodeView;
    private View loginBtnView;

    public LoginBriefActivity_ViewBinding(LoginBriefActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginBriefActivity_ViewBinding(final LoginBriefActivity target, View source) {
        this.target = target;

        target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'tvRegisterTip'", TextView.class);
        // The description string is used in the error that findRequiredView raises when the id is
        // missing from the layout.
        View btnLogin = Utils.findRequiredView(source, R.id.ac_login_btn_signin, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(btnLogin, R.id.ac_login_btn_signin, "field 'tvLogin'", TextView.class);
        loginBtnView = btnLogin;
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnVCode = Utils.findRequiredView(source, R.id.tv_login_v_code, "field 'tvLoginVCode' and method 'onClick'");
        target.tvLoginVCode = Utils.castView(btnVCode, R.id.tv_login_v_code, "field 'tvLoginVCode'", TvDrawableCenter.class);
        vCodeView = btnVCode;
        btnVCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginBriefActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegisterTip = null;
        target.tvLogin = null;
        target.tvLoginVCode = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        vCodeView.setOnClickListener(null);
        vCodeView = null;
    }
}
