/*
 * Finds the order-detail screen's views under a given root view, stores each in the matching field
 * of the OrderDetailActivity, and sends clicks on five of them to the activity's onClick. The
 * constructor does every lookup and attaches every listener in one pass. unbind reverses this by
 * clearing the activity's view fields and removing the listeners, and it may run only once. The
 * five clickable views are also kept in private fields here so unbind can still reach them after
 * the activity's references are cleared.
 */
package cn.welviren.club.ui.my.order.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CornerImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields follow
   * the same pattern.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  private View viewBlockOrderDetailBtnClubName;

  private View viewAodBottomBtnPayNow;

  private View viewAodOrderBtnShareRedpacket;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView throws with a message that names the
    // field and method. castView throws if the view is not the expected class, so a bad layout
    // fails here instead of leaving null fields.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same target.onClick and pass the clicked view itself.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single findRequiredViewAsType call, and
    // no reference to them is kept here.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aodTitleTvState = Utils.findRequiredViewAsType(source, R.id.aod_title_tv_state, "field 'aodTitleTvState'", TextView.class);
    target.aodTitleTvCountDown = Utils.findRequiredViewAsType(source, R.id.aod_title_tv_count_down, "field 'aodTitleTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.block_order_detail_btn_club_name, "field 'blockOrderDetailBtnClubName' and method 'onClick'");
    target.blockOrderDetailBtnClubName = Utils.castView(view, R.id.block_order_detail_btn_club_name, "field 'blockOrderDetailBtnClubName'", TextView.class);
    viewBlockOrderDetailBtnClubName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.blockOrderDetailTvType = Utils.findRequiredViewAsType(source, R.id.block_order_detail_tv_type, "field 'blockOrderDetailTvType'", TextView.class);
    target.blockOrderDetailIvCover = Utils.findRequiredViewAsType(source, R.id.block_order_detail_iv_cover, "field 'blockOrderDetailIvCover'", CornerImageView.class);
    target.blockOrderDetailCoverRoot = Utils.findRequiredViewAsType(source, R.id.block_order_detail_cover_root, "field 'blockOrderDetailCoverRoot'", FrameLayout.class);
    target.blockOrderDetailTvName = Utils.findRequiredViewAsType(source, R.id.block_order_detail_tv_name, "field 'blockOrderDetailTvName'", TextView.class);
    target.blockOrderDetailTvDate = Utils.findRequiredViewAsType(source, R.id.block_order_detail_tv_date, "field 'blockOrderDetailTvDate'", TextView.class);
    target.aodOrderTvDetail = Utils.findRequiredViewAsType(source, R.id.aod_order_tv_detail, "field 'aodOrderTvDetail'", TextView.class);
    target.aodOrderTvPriceSub = Utils.findRequiredViewAsType(source, R.id.aod_order_tv_price_sub, "field 'aodOrderTvPriceSub'", TextView.class);
    target.aodBottomTvPayPrice = Utils.findRequiredViewAsType(source, R.id.aod_bottom_tv_pay_price, "field 'aodBottomTvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aod_bottom_btn_pay_now, "field 'aodBottomBtnPayNow' and method 'onClick'");
    target.aodBottomBtnPayNow = Utils.castView(view, R.id.aod_bottom_btn_pay_now, "field 'aodBottomBtnPayNow'", TextView.class);
    viewAodBottomBtnPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.blockOrderDetailTvUnitprice = Utils.findRequiredViewAsType(source, R.id.block_order_detail_tv_unitprice, "field 'blockOrderDetailTvUnitprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aod_order_btn_share_redpacket, "field 'aodOrderBtnShareRedpacket' and method 'onClick'");
    target.aodOrderBtnShareRedpacket = Utils.castView(view, R.id.aod_order_btn_share_redpacket, "field 'aodOrderBtnShareRedpacket'", ImageView.class);
    viewAodOrderBtnShareRedpacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the rest of the method can still
    // reach the activity while any later call sees null and throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored in the activity, one line per bound field.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aodTitleTvState = null;
    target.aodTitleTvCountDown = null;
    target.blockOrderDetailBtnClubName = null;
    target.blockOrderDetailTvType = null;
    target.blockOrderDetailIvCover = null;
    target.blockOrderDetailCoverRoot = null;
    target.blockOrderDetailTvName = null;
    target.blockOrderDetailTvDate = null;
    target.aodOrderTvDetail = null;
    target.aodOrderTvPriceSub = null;
    target.aodBottomTvPayPrice = null;
    target.aodBottomBtnPayNow = null;
    target.blockOrderDetailTvUnitprice = null;
    target.aodOrderBtnShareRedpacket = null;

    // Each listener holds the final target captured in the constructor, so removing it stops the
    // views from keeping the activity reachable.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewBlockOrderDetailBtnClubName.setOnClickListener(null);
    viewBlockOrderDetailBtnClubName = null;
    viewAodBottomBtnPayNow.setOnClickListener(null);
    viewAodBottomBtnPayNow = null;
    viewAodOrderBtnShareRedpacket.setOnClickListener(null);
    viewAodOrderBtnShareRedpacket = null;
  }
}
