/*
 * Connects UserFeedbackActivity's annotated fields to views found under a root view and routes
 * clicks on the back and right title buttons to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears every field and listener and may run only once.
 */
package cn.welviren.club.ui.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields have been set to
   * null.
   */
  private View layoutTitleBtnBackView;
  private View layoutTitleBtnRightView;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found under source, so a
    // layout without these ids fails while the screen is being bound.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aufEtTitle = Utils.findRequiredViewAsType(source, R.id.auf_et_title, "field 'aufEtTitle'", EditText.class);
    target.aufTvTitleCount = Utils.findRequiredViewAsType(source, R.id.auf_tv_title_count, "field 'aufTvTitleCount'", TextView.class);
    target.aufEtCon = Utils.findRequiredViewAsType(source, R.id.auf_et_con, "field 'aufEtCon'", EditText.class);
    target.aufTvConCount = Utils.findRequiredViewAsType(source, R.id.auf_tv_con_count, "field 'aufTvConCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aufEtTitle = null;
    target.aufTvTitleCount = null;
    target.aufEtCon = null;
    target.aufTvConCount = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
  }
}
