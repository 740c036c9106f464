/*
 * Binds RedeemVerifyActivity's seven annotated fields to views under a root view. Clicks on the
 * back button, the right title button and the bottom next button go to the activity's single
 * onClick(View), which tells them apart by id. The one-argument constructor uses the window's
 * decor view as the root. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. unbind nulls the target's fields and then those listeners, and a second
 * call throws.
 */
package cn.welviren.club.ui.my.redeem;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzTextView;

public class RedeemVerifyActivity_ViewBinding implements Unbinder {
  private RedeemVerifyActivity target;

  private View layoutTitleBtnBackView;

  private View layoutTitleBtnRightView;

  private View arvBottomBtnNextView;

  public RedeemVerifyActivity_ViewBinding(RedeemVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemVerifyActivity_ViewBinding(final RedeemVerifyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, with the field and method
    // names in the message.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // Fields without click handling are found and cast in one call.
    target.arvEtInputRedeem = Utils.findRequiredViewAsType(source, R.id.arv_et_input_redeem, "field 'arvEtInputRedeem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.arv_bottom_btn_next, "field 'arvBottomBtnNext' and method 'onClick'");
    target.arvBottomBtnNext = Utils.castView(view, R.id.arv_bottom_btn_next, "field 'arvBottomBtnNext'", TextView.class);
    arvBottomBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arvRedeemRule = Utils.findRequiredViewAsType(source, R.id.arv_redeem_rule, "field 'arvRedeemRule'", GzTextView.class);
  }

  @Override
  public void unbind() {
    RedeemVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once instead of clearing the
    // fields twice.
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.arvEtInputRedeem = null;
    target.arvBottomBtnNext = null;
    target.arvRedeemRule = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
    arvBottomBtnNextView.setOnClickListener(null);
    arvBottomBtnNextView = null;
  }
}
