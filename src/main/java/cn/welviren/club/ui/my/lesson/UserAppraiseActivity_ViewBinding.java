/*
 * ButterKnife view binding for UserAppraiseActivity: the constructor looks up each required view
 * in the source view by id, checks its type and stores it in the activity's field, and hooks the
 * back and publish buttons to the activity's onClick. unbind reverses this by clearing those
 * fields and removing both click listeners, and may be called only once.
 */
package cn.welviren.club.ui.my.lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

public class UserAppraiseActivity_ViewBinding implements Unbinder {
  private UserAppraiseActivity target;

  private View layoutTitleBtnBackView;

  private View layoutTitleBtnRightView;

  public UserAppraiseActivity_ViewBinding(UserAppraiseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserAppraiseActivity_ViewBinding(final UserAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // The view is kept so unbind can later remove its click listener.
    layoutTitleBtnBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aupRatingBar0 = Utils.findRequiredViewAsType(source, R.id.aup_rating_bar_0, "field 'aupRatingBar0'", RatingBar.class);
    target.aupRatingBar1 = Utils.findRequiredViewAsType(source, R.id.aup_rating_bar_1, "field 'aupRatingBar1'", RatingBar.class);
    target.aupRatingBar2 = Utils.findRequiredViewAsType(source, R.id.aup_rating_bar_2, "field 'aupRatingBar2'", RatingBar.class);
    target.aupRatingBar3 = Utils.findRequiredViewAsType(source, R.id.aup_rating_bar_3, "field 'aupRatingBar3'", RatingBar.class);
    target.aupFlowTags = Utils.findRequiredViewAsType(source, R.id.aup_flow_tags, "field 'aupFlowTags'", FlowTagLayout.class);
    target.aupEtReviewCon = Utils.findRequiredViewAsType(source, R.id.aup_et_review_con, "field 'aupEtReviewCon'", EditText.class);
    target.aupTvConCount = Utils.findRequiredViewAsType(source, R.id.aup_tv_con_count, "field 'aupTvConCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAppraiseActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aupRatingBar0 = null;
    target.aupRatingBar1 = null;
    target.aupRatingBar2 = null;
    target.aupRatingBar3 = null;
    target.aupFlowTags = null;
    target.aupEtReviewCon = null;
    target.aupTvConCount = null;

    // Removing the listeners drops their references to the activity.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
  }
}
