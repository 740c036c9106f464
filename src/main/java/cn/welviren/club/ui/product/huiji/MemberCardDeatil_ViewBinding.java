/*
 * Connects MemberCardDeatil's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each view id in source, casts it to the field's type and
 * assigns it to the target. The four clickable views also receive a listener that forwards to
 * onViewClicked. unbind releases all of these references and may run only once.
 */
package cn.welviren.club.ui.product.huiji;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CornerImageView;

public class MemberCardDeatil_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private MemberCardDeatil target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewIntro;

  private View viewRights;

  private View viewBuynow;

  @UiThread
  public MemberCardDeatil_ViewBinding(final MemberCardDeatil target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, and the description text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewBack = view;
    // Debouncing suppresses rapid repeat clicks, so one tap cannot start two activities or
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amcdHeadIvCover = Utils.findRequiredViewAsType(source, R.id.amcd_head_iv_cover, "field 'amcdHeadIvCover'", CornerImageView.class);
    target.amcdHeadTvCardName = Utils.findRequiredViewAsType(source, R.id.amcd_head_tv_card_name, "field 'amcdHeadTvCardName'", TextView.class);
    target.amcdHeadTvLocate = Utils.findRequiredViewAsType(source, R.id.amcd_head_tv_locate, "field 'amcdHeadTvLocate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amcd_radio_btn_intro, "field 'amcdRadioBtnIntro' and method 'onViewClicked'");
    target.amcdRadioBtnIntro = Utils.castView(view, R.id.amcd_radio_btn_intro, "field 'amcdRadioBtnIntro'", RadioButton.class);
    viewIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amcd_radio_btn_rights, "field 'amcdRadioBtnRights' and method 'onViewClicked'");
    target.amcdRadioBtnRights = Utils.castView(view, R.id.amcd_radio_btn_rights, "field 'amcdRadioBtnRights'", RadioButton.class);
    viewRights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amcdTvContent = Utils.findRequiredViewAsType(source, R.id.amcd_tv_content, "field 'amcdTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amcd_bottom_btn_buynow, "field 'amcdBottomBtnBuynow' and method 'onViewClicked'");
    target.amcdBottomBtnBuynow = Utils.castView(view, R.id.amcd_bottom_btn_buynow, "field 'amcdBottomBtnBuynow'", TextView.class);
    viewBuynow = view;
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
    MemberCardDeatil target = this.target;
    // A second unbind throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing the view tree after unbind.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.amcdHeadIvCover = null;
    target.amcdHeadTvCardName = null;
    target.amcdHeadTvLocate = null;
    target.amcdRadioBtnIntro = null;
    target.amcdRadioBtnRights = null;
    target.amcdTvContent = null;
    target.amcdBottomBtnBuynow = null;

    // Removing the listeners breaks each view's reference back to the activity through the
    // anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIntro.setOnClickListener(null);
    viewIntro = null;
    viewRights.setOnClickListener(null);
    viewRights = null;
    viewBuynow.setOnClickListener(null);
    viewBuynow = null;
  }
}
