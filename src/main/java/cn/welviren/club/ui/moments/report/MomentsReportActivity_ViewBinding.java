/*
 * Connects MomentsReportActivity's annotated fields to the views found under the given source
 * view. The constructor does every lookup at once and routes clicks on the back and submit buttons
 * to the activity's onViewClicked through debouncing listeners. unbind reverses this: it nulls the
 * target's eight view fields and removes both listeners. unbind can run once per instance, because
 * target is already null on a second call, which then throws.
 */
package cn.welviren.club.ui.moments.report;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MomentsReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its being null is how a repeated unbind is
   * detected.
   */
  private MomentsReportActivity target;

  /**
   * Held so that unbind can remove the listener from the same view it was set on.
   */
  private View viewLayoutTitleBtnBack;

  private View viewAmrReportBtnSubmit;

  @UiThread
  public MomentsReportActivity_ViewBinding(final MomentsReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step. A view of another type fails
    // the cast here.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amrTargetUserName = Utils.findRequiredViewAsType(source, R.id.amr_target_user_name, "field 'amrTargetUserName'", TextView.class);
    target.amrTargetMoment = Utils.findRequiredViewAsType(source, R.id.amr_target_moment, "field 'amrTargetMoment'", TextView.class);
    target.amrReportTypeList = Utils.findRequiredViewAsType(source, R.id.amr_report_type_list, "field 'amrReportTypeList'", RecyclerView.class);
    target.amrReportEtAdditional = Utils.findRequiredViewAsType(source, R.id.amr_report_et_additional, "field 'amrReportEtAdditional'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amr_report_btn_submit, "field 'amrReportBtnSubmit' and method 'onViewClicked'");
    target.amrReportBtnSubmit = Utils.castView(view, R.id.amr_report_btn_submit, "field 'amrReportBtnSubmit'", TextView.class);
    viewAmrReportBtnSubmit = view;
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
    MomentsReportActivity target = this.target;
    // Stops a second unbind before it touches fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.amrTargetUserName = null;
    target.amrTargetMoment = null;
    target.amrReportTypeList = null;
    target.amrReportEtAdditional = null;
    target.amrReportBtnSubmit = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity
    // through the captured target.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewAmrReportBtnSubmit.setOnClickListener(null);
    viewAmrReportBtnSubmit = null;
  }
}
