/*
 * Binds MyOverlordCardActivity's annotated fields to views in its layout and routes clicks on the
 * back and bottom buttons to onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It keeps the two clickable views so
 * that unbind can remove their listeners. unbind clears every field and listener, and it may run
 * only once per binding.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MyOverlordCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MyOverlordCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View layoutTitleBtnBackView;

  private View tvMyOverlordCardBottomBtnView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * required lookups fail.
   */
  public MyOverlordCardActivity_ViewBinding(MyOverlordCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOverlordCardActivity_ViewBinding(final MyOverlordCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // renamed layout id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // DebouncingOnClickListener ignores a click that comes straight after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.tvMyOverlordCardSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_surplus_day, "field 'tvMyOverlordCardSurplusDay'", TextView.class);
    target.tvMyOverlordCardStoreName = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_storeName, "field 'tvMyOverlordCardStoreName'", TextView.class);
    target.tvMyOverlordCardExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_expiration_date, "field 'tvMyOverlordCardExpirationDate'", TextView.class);
    target.tvMyOverlordCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_phone, "field 'tvMyOverlordCardPhone'", TextView.class);
    target.tvMyOverlordCardGiveDate = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_give_date, "field 'tvMyOverlordCardGiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_overlord_card_bottom_btn, "field 'tvMyOverlordCardBottomBtn' and method 'onViewClicked'");
    target.tvMyOverlordCardBottomBtn = Utils.castView(view, R.id.tv_my_overlord_card_bottom_btn, "field 'tvMyOverlordCardBottomBtn'", TextView.class);
    tvMyOverlordCardBottomBtnView = view;
    // The bottom button shares onViewClicked with the back button, and that method tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyOverlordCardMenberName = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_menber_Name, "field 'tvMyOverlordCardMenberName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOverlordCardActivity target = this.target;
    // A second unbind throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;
    target.tvMyOverlordCardSurplusDay = null;
    target.tvMyOverlordCardStoreName = null;
    target.tvMyOverlordCardExpirationDate = null;
    target.tvMyOverlordCardPhone = null;
    target.tvMyOverlordCardGiveDate = null;
    target.tvMyOverlordCardBottomBtn = null;
    target.tvMyOverlordCardMenberName = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous handlers.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    tvMyOverlordCardBottomBtnView.setOnClickListener(null);
    tvMyOverlordCardBottomBtnView = null;
  }
}
