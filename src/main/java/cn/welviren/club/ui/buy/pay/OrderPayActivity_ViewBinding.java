/*
 * Connects an OrderPayActivity to the views of a screen that has already been inflated. The
 * constructor looks up each view by resource id under the given source root. It stores each view
 * in a field of the activity and gives nine of them a click listener that forwards to the
 * activity's single onClick method. unbind reverses this: it nulls every assigned activity field,
 * detaches the listeners and marks the binding as spent, so it can run only once per binding.
 */
package cn.welviren.club.ui.buy.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzTextView;
import cn.welviren.club.widget.SwitchButton4iOS;

/**
 * Implements the library's Unbinder contract, so the activity can keep this object and later call
 * unbind() to undo every assignment made in the constructor.
 */
public class OrderPayActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind() runs; unbind() uses null here as its marker that the
   * bindings were already cleared.
   */
  private OrderPayActivity target;

  /**
   * This field and the other eight View fields below keep the views that received click listeners,
   * so unbind() can set those listeners back to null without searching the hierarchy again.
   */
  private View layoutTitleBtnBackView;

  private View layoutOrderPayWayRbWechatView;

  private View layoutOrderPayWayRbAlipayView;

  private View layoutOrderPayWayRbTkcardView;

  private View aopPayTvPayTipView;

  private View layoutFmLdTuankeBottomBtnOrderView;

  private View aopPayBtnOrderCoachView;

  private View aopPayBtnOrderCouponView;

  private View aopPayBtnRedPacketView;

  /**
   * Every lookup is "required": if an id is absent under source, or a view is not of the requested
   * class, the library throws at once. The description strings only feed that exception's message.
   * Fields assigned before the failing lookup stay set.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source)
  {
    this.target = target;

    // Reused for each clickable view, which must be handled in separate steps: it is found, cast
    // into the activity field, kept in the matching View field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The library's debouncing listener drops a click that arrives before an earlier accepted
    // click has been re-enabled by a message posted to the main thread. That gate is shared by all
    // its instances, so two bound views tapped in the same frame yield only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // Each of the nine listeners calls this same method with the tapped view, so the activity
        // has to tell the sources apart itself, for example by the view's id.
        target.onClick(clickedView);
      }
    });
    // Views that need no listener use the combined find-and-cast call, so no View field is kept
    // for them and unbind() only has to null the activity field.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutOpHeaderIvCover = Utils.findRequiredViewAsType(source, R.id.layout_op_header_iv_cover, "field 'layoutOpHeaderIvCover'", CornerImageView.class);
    target.layoutOpHeaderTvProductName = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_product_name, "field 'layoutOpHeaderTvProductName'", TextView.class);
    target.layoutOpHeaderTvProductPrice = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_product_price, "field 'layoutOpHeaderTvProductPrice'", TextView.class);
    target.layoutOpHeaderTvLocDate = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_loc_date, "field 'layoutOpHeaderTvLocDate'", TextView.class);
    // The three pay-way radio buttons each get their own listener. Any selection handling between
    // them is left to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.layout_order_pay_way_rb_wechat, "field 'layoutOrderPayWayRbWechat' and method 'onClick'");
    target.layoutOrderPayWayRbWechat = Utils.castView(view, R.id.layout_order_pay_way_rb_wechat, "field 'layoutOrderPayWayRbWechat'", RadioButton.class);
    layoutOrderPayWayRbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_pay_way_rb_alipay, "field 'layoutOrderPayWayRbAlipay' and method 'onClick'");
    target.layoutOrderPayWayRbAlipay = Utils.castView(view, R.id.layout_order_pay_way_rb_alipay, "field 'layoutOrderPayWayRbAlipay'", RadioButton.class);
    layoutOrderPayWayRbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_pay_way_rb_tkcard, "field 'layoutOrderPayWayRbTkcard' and method 'onClick'");
    target.layoutOrderPayWayRbTkcard = Utils.castView(view, R.id.layout_order_pay_way_rb_tkcard, "field 'layoutOrderPayWayRbTkcard'", RadioButton.class);
    layoutOrderPayWayRbTkcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.layoutOrderPayWayTkcardSplitline = Utils.findRequiredView(source, R.id.layout_order_pay_way_tkcard_splitline, "field 'layoutOrderPayWayTkcardSplitline'");
    // A GzTextView that is still click-bound, so taps on it also reach onClick.
    view = Utils.findRequiredView(source, R.id.aop_pay_tv_pay_tip, "field 'aopPayTvPayTip' and method 'onClick'");
    target.aopPayTvPayTip = Utils.castView(view, R.id.aop_pay_tv_pay_tip, "field 'aopPayTvPayTip'", GzTextView.class);
    aopPayTvPayTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.aopPayTvPriceProduct = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_product, "field 'aopPayTvPriceProduct'", TextView.class);
    target.aopPayTvPriceSale = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_sale, "field 'aopPayTvPriceSale'", TextView.class);
    target.aopPayTvPriceSeat = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_seat, "field 'aopPayTvPriceSeat'", TextView.class);
    // Bound as a FrameLayout; a different container type under this id would fail the cast when
    // the activity is created.
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    target.layoutFmLdTuankeBottomTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_bottom_tv_order_total, "field 'layoutFmLdTuankeBottomTvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder' and method 'onClick'");
    target.layoutFmLdTuankeBottomBtnOrder = Utils.castView(view, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder'", TextView.class);
    layoutFmLdTuankeBottomBtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.aopPayLayoutOrderCount = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_order_count, "field 'aopPayLayoutOrderCount'", LinearLayout.class);
    // A TextView used as a clickable control; castView checks only that the found view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.aop_pay_btn_order_coach, "field 'aopPayBtnOrderCoach' and method 'onClick'");
    target.aopPayBtnOrderCoach = Utils.castView(view, R.id.aop_pay_btn_order_coach, "field 'aopPayBtnOrderCoach'", TextView.class);
    aopPayBtnOrderCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.aopPayLayoutCoach = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_coach, "field 'aopPayLayoutCoach'", LinearLayout.class);
    target.layoutOrderPayCount = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_count, "field 'layoutOrderPayCount'", LinearLayout.class);
    target.layoutOpHeaderIvCoverRoot = Utils.findRequiredViewAsType(source, R.id.layout_op_header_iv_cover_root, "field 'layoutOpHeaderIvCoverRoot'", FrameLayout.class);
    // Cast to the project's SwitchButton4iOS class, so the layout must use that class (or a
    // subclass) for this id.
    target.aopPayPresentSwitch = Utils.findRequiredViewAsType(source, R.id.aop_pay_present_switch, "field 'aopPayPresentSwitch'", SwitchButton4iOS.class);
    target.aopPayPresentEtInput = Utils.findRequiredViewAsType(source, R.id.aop_pay_present_et_input, "field 'aopPayPresentEtInput'", EditText.class);
    target.aopPayPresentInputBgLayout = Utils.findRequiredViewAsType(source, R.id.aop_pay_present_input_bg_layout, "field 'aopPayPresentInputBgLayout'", FrameLayout.class);
    target.aopPayPresentInputRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_present_input_root, "field 'aopPayPresentInputRoot'", LinearLayout.class);
    target.aopPayPresentRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_present_root, "field 'aopPayPresentRoot'", RelativeLayout.class);
    target.aopPayLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_coupon, "field 'aopPayLayoutCoupon'", LinearLayout.class);
    target.aopPayTvOrderCouponState = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_order_coupon_state, "field 'aopPayTvOrderCouponState'", TextView.class);
    // The field name and the id differ here: aopPayCouponSplitLine receives the view with id
    // aop_pay_red_packet_split_line, so code changing this field acts on that view.
    target.aopPayCouponSplitLine = Utils.findRequiredView(source, R.id.aop_pay_red_packet_split_line, "field 'aopPayCouponSplitLine'");
    view = Utils.findRequiredView(source, R.id.aop_pay_btn_order_coupon, "field 'aopPayBtnOrderCoupon' and method 'onClick'");
    target.aopPayBtnOrderCoupon = Utils.castView(view, R.id.aop_pay_btn_order_coupon, "field 'aopPayBtnOrderCoupon'", TextView.class);
    aopPayBtnOrderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.aopPayLayoutRedPacket = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_red_packet, "field 'aopPayLayoutRedPacket'", RelativeLayout.class);
    target.aopPayTvRedPacketValue = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_red_packet_value, "field 'aopPayTvRedPacketValue'", TextView.class);
    // This is the last clickable view bound, giving nine listener-carrying views in total, and
    // each one is matched by a setOnClickListener(null) in unbind().
    view = Utils.findRequiredView(source, R.id.aop_pay_btn_red_packet, "field 'aopPayBtnRedPacket' and method 'onClick'");
    target.aopPayBtnRedPacket = Utils.castView(view, R.id.aop_pay_btn_red_packet, "field 'aopPayBtnRedPacket'", TextView.class);
    aopPayBtnRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups are plain field assignments; adding a view here also needs a matching
    // null assignment in unbind().
    target.layoutOrderPayRpDetailRoot = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_root, "field 'layoutOrderPayRpDetailRoot'", LinearLayout.class);
    target.layoutOrderPayRpDetailTvCouponName = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_coupon_name, "field 'layoutOrderPayRpDetailTvCouponName'", TextView.class);
    target.layoutOrderPayRpDetailTvCouponValue = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_coupon_value, "field 'layoutOrderPayRpDetailTvCouponValue'", TextView.class);
    target.layoutOrderPayRpDetailTvCashValue = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_cash_value, "field 'layoutOrderPayRpDetailTvCashValue'", TextView.class);
    target.aopPayPriceProductRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_price_product_root, "field 'aopPayPriceProductRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    OrderPayActivity target = this.target;
    // A second call throws instead of doing nothing quietly. The Unbinder must therefore be called
    // exactly once, after a successful construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so even if a later step throws, a repeated call is
    // still rejected by the check above.
    this.target = null;

    // After this block every bound activity field is null, so activity code that runs after
    // unbind(), such as delayed callbacks, must not touch these views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.layoutOpHeaderIvCover = null;
    target.layoutOpHeaderTvProductName = null;
    target.layoutOpHeaderTvProductPrice = null;
    target.layoutOpHeaderTvLocDate = null;
    target.layoutOrderPayWayRbWechat = null;
    target.layoutOrderPayWayRbAlipay = null;
    target.layoutOrderPayWayRbTkcard = null;
    target.layoutOrderPayWayTkcardSplitline = null;
    target.aopPayTvPayTip = null;
    target.aopPayTvPriceProduct = null;
    target.aopPayTvPriceSale = null;
    target.aopPayTvPriceSeat = null;
    target.layoutRootViewNetstate = null;
    target.layoutFmLdTuankeBottomTvOrderTotal = null;
    target.layoutFmLdTuankeBottomBtnOrder = null;
    target.aopPayLayoutOrderCount = null;
    target.aopPayBtnOrderCoach = null;
    target.aopPayLayoutCoach = null;
    target.layoutOrderPayCount = null;
    target.layoutOpHeaderIvCoverRoot = null;
    target.aopPayPresentSwitch = null;
    target.aopPayPresentEtInput = null;
    target.aopPayPresentInputBgLayout = null;
    target.aopPayPresentInputRoot = null;
    target.aopPayPresentRoot = null;
    target.aopPayLayoutCoupon = null;
    target.aopPayTvOrderCouponState = null;
    target.aopPayCouponSplitLine = null;
    target.aopPayBtnOrderCoupon = null;
    target.aopPayLayoutRedPacket = null;
    target.aopPayTvRedPacketValue = null;
    target.aopPayBtnRedPacket = null;
    target.layoutOrderPayRpDetailRoot = null;
    target.layoutOrderPayRpDetailTvCouponName = null;
    target.layoutOrderPayRpDetailTvCouponValue = null;
    target.layoutOrderPayRpDetailTvCashValue = null;
    target.aopPayPriceProductRoot = null;

    // The listeners are anonymous inner classes that capture target. Setting them to null stops
    // each view from holding the activity through its listener, and nulling the View fields also
    // drops this binder's own references.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutOrderPayWayRbWechatView.setOnClickListener(null);
    layoutOrderPayWayRbWechatView = null;
    layoutOrderPayWayRbAlipayView.setOnClickListener(null);
    layoutOrderPayWayRbAlipayView = null;
    layoutOrderPayWayRbTkcardView.setOnClickListener(null);
    layoutOrderPayWayRbTkcardView = null;
    aopPayTvPayTipView.setOnClickListener(null);
    aopPayTvPayTipView = null;
    layoutFmLdTuankeBottomBtnOrderView.setOnClickListener(null);
    layoutFmLdTuankeBottomBtnOrderView = null;
    aopPayBtnOrderCoachView.setOnClickListener(null);
    aopPayBtnOrderCoachView = null;
    aopPayBtnOrderCouponView.setOnClickListener(null);
    aopPayBtnOrderCouponView = null;
    aopPayBtnRedPacketView.setOnClickListener(null);
    aopPayBtnRedPacketView = null;
  }
}
