/*
 * Binds the fields of MyOverlordCardDetailActivity to views found by id under one root view, and
 * routes clicks on the back button and the bottom button to the activity's onViewClicked. The
 * constructor does every lookup and attaches both listeners. unbind() reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding. Every
 * required lookup fails fast if an id is absent from the layout or the view has the wrong class,
 * so a layout edit that drops one of these ids breaks the screen at bind time.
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

public class MyOverlordCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; set to null by unbind(), which is also how a
   * repeated unbind is detected.
   */
  private MyOverlordCardDetailActivity target;

  /**
   * The back button, kept only so unbind() can remove its click listener.
   */
  private View view2131363844;

  /**
   * The bottom button, kept for the same reason as the back button.
   */
  private View view2131364473;

  public MyOverlordCardDetailActivity_ViewBinding(MyOverlordCardDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // reachable; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyOverlordCardDetailActivity_ViewBinding(final MyOverlordCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing id reports
    // both in its error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // The debouncing listener drops a click that arrives right after one it already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.tvMyOverlordCardSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_surplus_day, "field 'tvMyOverlordCardSurplusDay'", TextView.class);
    target.tvMyOverlordCardStoreName = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_storeName, "field 'tvMyOverlordCardStoreName'", TextView.class);
    target.tvMyOverlordCardExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_expiration_date, "field 'tvMyOverlordCardExpirationDate'", TextView.class);
    target.tvMyOverlordCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_phone, "field 'tvMyOverlordCardPhone'", TextView.class);
    target.tvMyOverlordCardGiveDate = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_give_date, "field 'tvMyOverlordCardGiveDate'", TextView.class);
    // Same find, cast, keep and listen sequence as the back button, because this view is both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_my_overlord_card_bottom_btn, "field 'tvMyOverlordCardBottomBtn' and method 'onViewClicked'");
    target.tvMyOverlordCardBottomBtn = Utils.castView(view, R.id.tv_my_overlord_card_bottom_btn, "field 'tvMyOverlordCardBottomBtn'", TextView.class);
    view2131364473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyOverlordCardMenberName = Utils.findRequiredViewAsType(source, R.id.tv_my_overlord_card_menber_Name, "field 'tvMyOverlordCardMenberName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOverlordCardDetailActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the kept views, which
    // are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even before the field resets below run.
    this.target = null;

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

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131364473.setOnClickListener(null);
    view2131364473 = null;
  }
}
