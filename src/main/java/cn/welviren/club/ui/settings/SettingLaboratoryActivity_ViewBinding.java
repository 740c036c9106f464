/*
 * Connects SettingLaboratoryActivity to its layout. Each bound field is filled from the view with
 * the matching id. The back button, the laboratory text and the management image all send clicks
 * to the activity's onViewClicked, which decides by view id. The three clickable views are kept in
 * fields here so unbind can detach their listeners. unbind then clears all nine activity fields
 * and refuses a second call.
 */
package cn.welviren.club.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class SettingLaboratoryActivity_ViewBinding implements Unbinder {
  private SettingLaboratoryActivity target;

  private View layoutTitleBtnBackView;

  private View tvSettingLaboratoryTextView;

  private View ivOnclickActivityManagementView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public SettingLaboratoryActivity_ViewBinding(SettingLaboratoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLaboratoryActivity_ViewBinding(final SettingLaboratoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names the field and the
    // click method, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // Debouncing ignores a click that comes too quickly after the previous one, so a double tap on
    // back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four title-bar views and the two layouts below have no click handler, so they are only
    // found and type-checked.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The laboratory text is both a field and a click source; onViewClicked uses its id to open
    // the mall page.
    view = Utils.findRequiredView(source, R.id.tv_setting_laboratory_text, "field 'tvSettingLaboratoryText' and method 'onViewClicked'");
    target.tvSettingLaboratoryText = Utils.castView(view, R.id.tv_setting_laboratory_text, "field 'tvSettingLaboratoryText'", TextView.class);
    tvSettingLaboratoryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettingLaboratoryNull = Utils.findRequiredViewAsType(source, R.id.ll_setting_laboratory_null, "field 'llSettingLaboratoryNull'", LinearLayout.class);
    target.llSettingLaboratoryShow = Utils.findRequiredViewAsType(source, R.id.ll_setting_laboratory_show, "field 'llSettingLaboratoryShow'", LinearLayout.class);
    // The management image is passed to onViewClicked like the other clickable views, and the
    // method branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_onclick_activity_management, "field 'ivOnclickActivityManagement' and method 'onViewClicked'");
    target.ivOnclickActivityManagement = Utils.castView(view, R.id.iv_onclick_activity_management, "field 'ivOnclickActivityManagement'", ImageView.class);
    ivOnclickActivityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingLaboratoryActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;
    target.tvSettingLaboratoryText = null;
    target.llSettingLaboratoryNull = null;
    target.llSettingLaboratoryShow = null;
    target.ivOnclickActivityManagement = null;

    // Each of the three listeners set in the constructor is removed and its view reference
    // dropped.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    tvSettingLaboratoryTextView.setOnClickListener(null);
    tvSettingLaboratoryTextView = null;
    ivOnclickActivityManagementView.setOnClickListener(null);
    ivOnclickActivityManagementView = null;
  }
}
