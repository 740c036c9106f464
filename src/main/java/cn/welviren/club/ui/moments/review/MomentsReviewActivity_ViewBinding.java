/*
 * Connects MomentsReviewActivity's annotated fields to the views found under the given source
 * view. Clicks on the back and publish buttons go to onViewClicked through debouncing listeners.
 * unbind reverses this once: it clears target, nulls the six view fields and removes both
 * listeners, and it throws if called again.
 */
package cn.welviren.club.ui.moments.review;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentsReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. The null check in unbind relies on this.
   */
  private MomentsReviewActivity target;

  /**
   * Held so that unbind can remove the listener from the view it was set on.
   */
  private View viewLayoutTitleBtnBack;

  private View viewAmrReviewBtnPublish;

  @UiThread
  public MomentsReviewActivity_ViewBinding(final MomentsReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The refresh layout is cast to GzRefreshLayout, so a layout view of another type fails here
    // at binding time.
    target.amrReviewRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amr_review_refresh_layout, "field 'amrReviewRefreshLayout'", GzRefreshLayout.class);
    target.amrReviewEtInput = Utils.findRequiredViewAsType(source, R.id.amr_review_et_input, "field 'amrReviewEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amr_review_btn_publish, "field 'amrReviewBtnPublish' and method 'onViewClicked'");
    target.amrReviewBtnPublish = Utils.castView(view, R.id.amr_review_btn_publish, "field 'amrReviewBtnPublish'", TextView.class);
    viewAmrReviewBtnPublish = view;
    // The debounced listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsReviewActivity target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.amrReviewRefreshLayout = null;
    target.amrReviewEtInput = null;
    target.amrReviewBtnPublish = null;

    // Removing the listeners releases the activity reference held by each anonymous listener.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewAmrReviewBtnPublish.setOnClickListener(null);
    viewAmrReviewBtnPublish = null;
  }
}
