/*
 * Connects FmSunpigMoments to its layout in the ButterKnife style. The constructor looks up each
 * required view by id, casts it and stores it in the target's field. The four clickable views get
 * debounced listeners that forward to onViewClicked, and references to them are kept so those
 * listeners can be removed later. unbind clears every target field and listener and may be called
 * only once.
 */
package cn.welviren.club.fragment.moments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.LabelView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class FmSunpigMoments_ViewBinding implements Unbinder {
  private FmSunpigMoments target;

  private View viewAvatar;

  private View viewMsg;

  private View viewPublish;

  private View viewMsgList;

  @UiThread
  public FmSunpigMoments_ViewBinding(final FmSunpigMoments target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string in the error;
    // castView checks the type the same way.
    view = Utils.findRequiredView(source, R.id.layout_fm_moments_title_btn_avatar, "field 'layoutFmMomentsTitleBtnAvatar' and method 'onViewClicked'");
    target.layoutFmMomentsTitleBtnAvatar = Utils.castView(view, R.id.layout_fm_moments_title_btn_avatar, "field 'layoutFmMomentsTitleBtnAvatar'", GzAvatarView.class);
    viewAvatar = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so one tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fm_moments_title_btn_msg, "field 'layoutFmMomentsTitleBtnMsg' and method 'onViewClicked'");
    target.layoutFmMomentsTitleBtnMsg = Utils.castView(view, R.id.layout_fm_moments_title_btn_msg, "field 'layoutFmMomentsTitleBtnMsg'", LabelView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and cast in one step, and no extra reference is
    // kept because unbind has no listener to remove.
    target.layoutFmMomentsTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_title_root, "field 'layoutFmMomentsTitleRoot'", FrameLayout.class);
    target.layoutFmMomentsTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_tab_layout, "field 'layoutFmMomentsTabLayout'", TabLayout.class);
    target.layoutFmMomentsViewPager = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_view_pager, "field 'layoutFmMomentsViewPager'", GzPageViewer.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_moments_btn_publish, "field 'layoutFmMomentsBtnPublish' and method 'onViewClicked'");
    target.layoutFmMomentsBtnPublish = Utils.castView(view, R.id.layout_fm_moments_btn_publish, "field 'layoutFmMomentsBtnPublish'", FloatingActionButton.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fm_moments_title_btn_msg_list, "field 'layoutFmMomentsTitleBtnMsgList' and method 'onViewClicked'");
    target.layoutFmMomentsTitleBtnMsgList = Utils.castView(view, R.id.layout_fm_moments_title_btn_msg_list, "field 'layoutFmMomentsTitleBtnMsgList'", LabelView.class);
    viewMsgList = view;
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
    // The target is nulled before the fields are cleared, so a second unbind fails with
    // IllegalStateException instead of clearing twice.
    FmSunpigMoments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmMomentsTitleBtnAvatar = null;
    target.layoutFmMomentsTitleBtnMsg = null;
    target.layoutFmMomentsTitleRoot = null;
    target.layoutFmMomentsTabLayout = null;
    target.layoutFmMomentsViewPager = null;
    target.layoutFmMomentsBtnPublish = null;
    target.layoutFmMomentsTitleBtnMsgList = null;

    // Removing the listeners drops the views' references to the fragment, which would otherwise
    // outlive its destroyed view.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewMsgList.setOnClickListener(null);
    viewMsgList = null;
  }
}
