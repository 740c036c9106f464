/*
 * ButterKnife binding for UserForgetPwdActivity. The constructor finds each bound view under the
 * source root, casts it to the field's declared type and assigns it to the activity. The three
 * clickable views also get a debouncing listener that forwards to target.onClick, where the view
 * id chooses the action. unbind reverses all of this by clearing the activity's fields and
 * detaching each listener. It may run only once.
 */
package cn.welviren.club.ui.login.fp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class UserForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and a null value here is how a second unbind is detected.
   */
  private UserForgetPwdActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View view2131363844;

  private View view2131361914;

  private View view2131362423;

  public UserForgetPwdActivity_ViewBinding(UserForgetPwdActivity target) {
    // The window's decor view is used as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserForgetPwdActivity_ViewBinding(final UserForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text names the field and method
    // that need the view, and that name appears in the exception message.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one is
    // handled, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.acLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.ac_login_et_phone, "field 'acLoginEtPhone'", EditText.class);
    target.acLoginEtVerifycode = Utils.findRequiredViewAsType(source, R.id.ac_login_et_verifycode, "field 'acLoginEtVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode' and method 'onClick'");
    target.acLoginBtnGetVerifyCode = Utils.castView(view, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode'", TextView.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.ac_login_et_pwd, "field 'acLoginEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aur_reg_btn_change_pwd, "field 'aurRegBtnChangePwd' and method 'onClick'");
    target.aurRegBtnChangePwd = Utils.castView(view, R.id.aur_reg_btn_change_pwd, "field 'aurRegBtnChangePwd'", TextView.class);
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserForgetPwdActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.acLoginEtPhone = null;
    target.acLoginEtVerifycode = null;
    target.acLoginBtnGetVerifyCode = null;
    target.acLoginEtPwd = null;
    target.aurRegBtnChangePwd = null;

    // Detaching the listeners drops their references to the target activity.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
  }
}
