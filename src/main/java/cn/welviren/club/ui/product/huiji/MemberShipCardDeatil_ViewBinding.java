/*
 * Looks up the views of a MemberShipCardDeatil screen under a root view, stores each one into a
 * field of that screen, and sends clicks on the back button and the buy-now button to its
 * onViewClicked. The constructors must run before the screen touches any of those fields. unbind
 * undoes this by clearing the fields and detaching both click listeners. It may run only once,
 * because the cleared target is how a repeat call is detected. Every lookup is required: a missing
 * id or a view of the wrong type throws, and the quoted description names the field in the
 * message.
 */
package cn.welviren.club.ui.product.huiji;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MemberShipCardDeatil_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value means the bindings are already
   * cleared.
   */
  private MemberShipCardDeatil target;

  /**
   * Keeps the clickable back-button view, so unbind can still remove its listener after the
   * target's own fields are nulled.
   */
  private View view7f0a0804;

  /**
   * Keeps the buy-now view for the same reason as the field above.
   */
  private View view7f0a0a6a;

  public MemberShipCardDeatil_ViewBinding(MemberShipCardDeatil target) {
    // Searches the whole window from its decor view. The content layout must already be set, or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public MemberShipCardDeatil_ViewBinding(final MemberShipCardDeatil target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain Views and cast separately, so the raw View can be
    // kept for removing the listener. The description names both the field and the method, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view7f0a0804 = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this one handler, so onViewClicked must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field are found and cast in one step, with the same throw-on-missing
    // rule.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.tvMemberShipCardDetailMark = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_mark, "field 'tvMemberShipCardDetailMark'", TextView.class);
    target.tvMemberShipCardDetailHeadName = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_head_name, "field 'tvMemberShipCardDetailHeadName'", TextView.class);
    target.tvMemberShipCardDetailHeadPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_head_price, "field 'tvMemberShipCardDetailHeadPrice'", TextView.class);
    target.tvMemberShipCardDetailHeadUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_head_unit_price, "field 'tvMemberShipCardDetailHeadUnitPrice'", TextView.class);
    target.tvMemberShipCardDetailExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_expiration_date, "field 'tvMemberShipCardDetailExpirationDate'", TextView.class);
    target.tvMemberShipCardDetailMembershipStore = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_membership_store, "field 'tvMemberShipCardDetailMembershipStore'", TextView.class);
    target.tvMemberShipCardDetailTongyongStore = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_tongyong_store, "field 'tvMemberShipCardDetailTongyongStore'", TextView.class);
    target.tvMemberShipCardDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_info, "field 'tvMemberShipCardDetailInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_ship_card_detail_btn_buy_now, "field 'tvMemberShipCardDetailBtnBuyNow' and method 'onViewClicked'");
    target.tvMemberShipCardDetailBtnBuyNow = Utils.castView(view, R.id.tv_member_ship_card_detail_btn_buy_now, "field 'tvMemberShipCardDetailBtnBuyNow'", TextView.class);
    view7f0a0a6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMemberShipCardDetailBg = Utils.findRequiredViewAsType(source, R.id.rl_member_ship_card_detail_bg, "field 'rlMemberShipCardDetailBg'", RelativeLayout.class);
    target.tvMemberShipCardDetailMarkChanggui = Utils.findRequiredViewAsType(source, R.id.tv_member_ship_card_detail_mark_changgui, "field 'tvMemberShipCardDetailMarkChanggui'", TextView.class);
    target.shipCardDetailTitleStore = Utils.findRequiredViewAsType(source, R.id.ship_card_detail_title_store, "field 'shipCardDetailTitleStore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so the fields can be cleared after this.target has
    // been set to null.
    MemberShipCardDeatil target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;
    target.tvMemberShipCardDetailMark = null;
    target.tvMemberShipCardDetailHeadName = null;
    target.tvMemberShipCardDetailHeadPrice = null;
    target.tvMemberShipCardDetailHeadUnitPrice = null;
    target.tvMemberShipCardDetailExpirationDate = null;
    target.tvMemberShipCardDetailMembershipStore = null;
    target.tvMemberShipCardDetailTongyongStore = null;
    target.tvMemberShipCardDetailInfo = null;
    target.tvMemberShipCardDetailBtnBuyNow = null;
    target.rlMemberShipCardDetailBg = null;
    target.tvMemberShipCardDetailMarkChanggui = null;
    target.shipCardDetailTitleStore = null;

    // Removing the listener drops the anonymous listener, which holds the target screen. Without
    // this, the views would keep the screen reachable after unbinding.
    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
    view7f0a0a6a.setOnClickListener(null);
    view7f0a0a6a = null;
  }
}
