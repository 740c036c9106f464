/*
 * Connects UserRegisterActivity's annotated fields to views in its layout and sends clicks on five
 * views to its onClick. The constructor looks up each required view by id and casts it to the
 * field's type. For a clickable view it also keeps the view in a private field and sets a
 * DebouncingOnClickListener. unbind later clears the activity's fields and removes those same
 * listeners. A binding is single-use: after unbind, target is null and a second unbind throws.
 */
package cn.welviren.club.ui.login.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzTextView;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserRegisterActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View layoutTitleBtnBackClickView;

  private View layoutTitleBtnRightClickView;

  private View acLoginBtnGetVerifyCodeClickView;

  private View aurRegBtnSignupClickView;

  private View acLoginBtnVoiceVerifyCodeClickView;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // The one-argument form uses the window's decor view as the search root, so ids are looked up
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed id surfaces during binding rather than as a later null.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackClickView = view;
    // The listener forwards to target.onClick(v), whose switch on the view id chooses the action;
    // the debouncing base class ignores taps that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is
    // kept.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightClickView = view;
    // This view gets a listener, but onClick has no case for its id, so its taps fall to the
    // default branch and do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.ac_login_et_phone, "field 'acLoginEtPhone'", EditText.class);
    target.acLoginEtVerifycode = Utils.findRequiredViewAsType(source, R.id.ac_login_et_verifycode, "field 'acLoginEtVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode' and method 'onClick'");
    target.acLoginBtnGetVerifyCode = Utils.castView(view, R.id.ac_login_btn_get_verify_code, "field 'acLoginBtnGetVerifyCode'", TextView.class);
    acLoginBtnGetVerifyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.ac_login_et_pwd, "field 'acLoginEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aur_reg_btn_signup, "field 'aurRegBtnSignup' and method 'onClick'");
    target.aurRegBtnSignup = Utils.castView(view, R.id.aur_reg_btn_signup, "field 'aurRegBtnSignup'", TextView.class);
    aurRegBtnSignupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aurRegTvDeals = Utils.findRequiredViewAsType(source, R.id.aur_reg_tv_deals, "field 'aurRegTvDeals'", GzTextView.class);
    view = Utils.findRequiredView(source, R.id.ac_login_btn_voice_verify_code, "field 'acLoginBtnVoiceVerifyCode' and method 'onClick'");
    target.acLoginBtnVoiceVerifyCode = Utils.castView(view, R.id.ac_login_btn_voice_verify_code, "field 'acLoginBtnVoiceVerifyCode'", TextView.class);
    acLoginBtnVoiceVerifyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, marking the binding as released.
    this.target = null;

    // Nulling the activity's fields means code that runs after unbind sees null instead of stale
    // views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.acLoginEtPhone = null;
    target.acLoginEtVerifycode = null;
    target.acLoginBtnGetVerifyCode = null;
    target.acLoginEtPwd = null;
    target.aurRegBtnSignup = null;
    target.aurRegTvDeals = null;
    target.acLoginBtnVoiceVerifyCode = null;

    // Removing each listener drops the view's reference to the activity, and nulling the field
    // drops this binding's reference to the view.
    layoutTitleBtnBackClickView.setOnClickListener(null);
    layoutTitleBtnBackClickView = null;
    layoutTitleBtnRightClickView.setOnClickListener(null);
    layoutTitleBtnRightClickView = null;
    acLoginBtnGetVerifyCodeClickView.setOnClickListener(null);
    acLoginBtnGetVerifyCodeClickView = null;
    aurRegBtnSignupClickView.setOnClickListener(null);
    aurRegBtnSignupClickView = null;
    acLoginBtnVoiceVerifyCodeClickView.setOnClickListener(null);
    acLoginBtnVoiceVerifyCodeClickView = null;
  }
}
