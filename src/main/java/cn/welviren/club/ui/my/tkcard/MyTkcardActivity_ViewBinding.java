/*
 * Finds the top-up screen's views under a root view and stores them in MyTkcardActivity's fields.
 * It sends clicks on the back button, the right title button and the confirm button to the
 * activity's onViewClicked. The constructor binds everything in one pass. unbind clears the
 * activity's fields and removes the three listeners, and a second call throws.
 */
package cn.welviren.club.ui.my.tkcard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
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

public class MyTkcardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared.
   */
  private MyTkcardActivity target;

  /**
   * This field and the two below are kept only so unbind can remove their click listeners.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  private View viewAmtInputBtnConfirm;

  @UiThread
  public MyTkcardActivity_ViewBinding(final MyTkcardActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and handler if the id is missing under source, so a
    // layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amtTvCurBalance = Utils.findRequiredViewAsType(source, R.id.amt_tv_cur_balance, "field 'amtTvCurBalance'", TextView.class);
    target.amtRecyclerView = Utils.findRequiredViewAsType(source, R.id.amt_recycler_view, "field 'amtRecyclerView'", RecyclerView.class);
    target.amtInputEtValue = Utils.findRequiredViewAsType(source, R.id.amt_input_et_value, "field 'amtInputEtValue'", EditText.class);
    // Confirm is bound after the EditText, but the handler reads the EditText only when a click
    // arrives, so the binding order has no effect.
    view = Utils.findRequiredView(source, R.id.amt_input_btn_confirm, "field 'amtInputBtnConfirm' and method 'onViewClicked'");
    target.amtInputBtnConfirm = Utils.castView(view, R.id.amt_input_btn_confirm, "field 'amtInputBtnConfirm'", TextView.class);
    viewAmtInputBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amtInputRoot = Utils.findRequiredViewAsType(source, R.id.amt_input_root, "field 'amtInputRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing it, so the body still reaches the activity while a repeated
    // call throws.
    MyTkcardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.amtTvCurBalance = null;
    target.amtRecyclerView = null;
    target.amtInputEtValue = null;
    target.amtInputBtnConfirm = null;
    target.amtInputRoot = null;

    // Removing the listeners drops their captured reference to the activity, which otherwise stays
    // reachable from the views.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewAmtInputBtnConfirm.setOnClickListener(null);
    viewAmtInputBtnConfirm = null;
  }
}
