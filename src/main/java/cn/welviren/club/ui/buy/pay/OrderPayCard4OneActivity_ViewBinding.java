/*
 * Connects the views of an order payment layout to the fields of an OrderPayCard4OneActivity and
 * sends taps on nine of them to its single onViewClicked handler. The constructor looks up each
 * view by resource id inside the given root, checks it against the field's declared type and
 * stores it in the activity. Views that take taps also get a debouncing listener, and a copy of
 * each is kept here. unbind undoes this: it detaches the activity, nulls every bound field and
 * removes each listener, and it may run only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzTextView;
import cn.welviren.club.widget.SwitchButton4iOS;

/**
 * Binds the views and click listeners of {@link OrderPayCard4OneActivity}.
 */
public class OrderPayCard4OneActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private OrderPayCard4OneActivity target;

    /**
     * Private copies of the nine clickable views. unbind needs them to remove listeners after it
     * has already nulled the matching activity fields.
     */
    private View layoutTitleBtnBackView;
    private View layoutOrderPayWayRbWechatView;
    private View layoutOrderPayWayRbAlipayView;
    private View aopPayLayoutCoachView;
    private View aopPayCardTheOneEtInputView;
    private View aopPayTvPayTipView;
    private View layoutFmLdTuankeBottomBtnOrderView;
    private View aopPayBtnOrderCouponView;
    private View aopPayBtnRedPacketView;

    /**
     * Must run on the main thread, and source must already contain every id below. Each failed
     * lookup throws IllegalStateException naming the field, so one missing or wrongly typed view
     * stops the whole binding and leaves the fields assigned before it in place.
     */
    @UiThread
    public OrderPayCard4OneActivity_ViewBinding(final OrderPayCard4OneActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once without a type, then cast for the field
        // and kept for the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView. If the layout holds another type
        // under this id, it throws IllegalStateException naming the field here, instead of failing
        // later where the field is used.
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        // The debouncing listener drops a click that arrives before a re-enable posted to the main
        // thread has run. That flag is shared by all such listeners, so two quick taps on
        // different views here give only one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same handler with the tapped view as
                // argument, so onViewClicked has to tell the views apart by that argument.
                target.onViewClicked(v);
            }
        });
        // Lookups of this form find the view and check its type in one call, and they attach no
        // listener.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.layoutOpHeaderIvCover = Utils.findRequiredViewAsType(source, R.id.layout_op_header_iv_cover, "field 'layoutOpHeaderIvCover'", CornerImageView.class);
        target.layoutOpHeaderIvCoverRoot = Utils.findRequiredViewAsType(source, R.id.layout_op_header_iv_cover_root, "field 'layoutOpHeaderIvCoverRoot'", FrameLayout.class);
        target.layoutOpHeaderTvProductName = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_product_name, "field 'layoutOpHeaderTvProductName'", TextView.class);
        target.layoutOpHeaderTvProductPrice = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_product_price, "field 'layoutOpHeaderTvProductPrice'", TextView.class);
        target.layoutOpHeaderTvLocDate = Utils.findRequiredViewAsType(source, R.id.layout_op_header_tv_loc_date, "field 'layoutOpHeaderTvLocDate'", TextView.class);
        target.aopPayTvPayCardTheOnePhone = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_pay_card_the_one_phone, "field 'aopPayTvPayCardTheOnePhone'", TextView.class);
        target.aopPayPayCardTheOneInfoRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_pay_card_the_one_info_root, "field 'aopPayPayCardTheOneInfoRoot'", LinearLayout.class);
        // The first of two pay-way radio buttons that get a listener. The tap reaches
        // onViewClicked as well as toggling the button.
        view = Utils.findRequiredView(source, R.id.layout_order_pay_way_rb_wechat, "field 'layoutOrderPayWayRbWechat' and method 'onViewClicked'");
        target.layoutOrderPayWayRbWechat = Utils.castView(view, R.id.layout_order_pay_way_rb_wechat, "field 'layoutOrderPayWayRbWechat'", RadioButton.class);
        layoutOrderPayWayRbWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_pay_way_rb_alipay, "field 'layoutOrderPayWayRbAlipay' and method 'onViewClicked'");
        target.layoutOrderPayWayRbAlipay = Utils.castView(view, R.id.layout_order_pay_way_rb_alipay, "field 'layoutOrderPayWayRbAlipay'", RadioButton.class);
        layoutOrderPayWayRbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The third pay-way radio button is bound without a listener, unlike the two above, so
        // this binding does not send its taps to onViewClicked.
        target.layoutOrderPayWayRbTkcard = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_way_rb_tkcard, "field 'layoutOrderPayWayRbTkcard'", RadioButton.class);
        target.aopPayBtnOrderCoach = Utils.findRequiredViewAsType(source, R.id.aop_pay_btn_order_coach, "field 'aopPayBtnOrderCoach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aop_pay_layout_coach, "field 'aopPayLayoutCoach' and method 'onViewClicked'");
        target.aopPayLayoutCoach = Utils.castView(view, R.id.aop_pay_layout_coach, "field 'aopPayLayoutCoach'", LinearLayout.class);
        aopPayLayoutCoachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // An EditText with a click listener: the callback fires when the field is tapped, but
        // typed text is not reported through this binding.
        view = Utils.findRequiredView(source, R.id.aop_pay_card_the_one_et_input, "field 'aopPayCardTheOneEtInput' and method 'onViewClicked'");
        target.aopPayCardTheOneEtInput = Utils.castView(view, R.id.aop_pay_card_the_one_et_input, "field 'aopPayCardTheOneEtInput'", EditText.class);
        aopPayCardTheOneEtInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aopPayCardTheOneMsgRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_card_the_one_msg_root, "field 'aopPayCardTheOneMsgRoot'", LinearLayout.class);
        // Both switches are bound from ids that differ from their field names, so a search for the
        // field name will not find the id. The fields must accept SwitchButton4iOS.
        target.aopPayTvPayCardNotifyBySms = Utils.findRequiredViewAsType(source, R.id.aop_pay_switch_pay_card_notify_by_sms, "field 'aopPayTvPayCardNotifyBySms'", SwitchButton4iOS.class);
        target.aopPayTvPayCardAnonymity = Utils.findRequiredViewAsType(source, R.id.aop_pay_switch_pay_card_anonymity, "field 'aopPayTvPayCardAnonymity'", SwitchButton4iOS.class);
        // GzTextView is checked here, so the layout must put that widget type, or a subclass of
        // it, under this id.
        view = Utils.findRequiredView(source, R.id.aop_pay_tv_pay_tip, "field 'aopPayTvPayTip' and method 'onViewClicked'");
        target.aopPayTvPayTip = Utils.castView(view, R.id.aop_pay_tv_pay_tip, "field 'aopPayTvPayTip'", GzTextView.class);
        aopPayTvPayTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aopPayTvPriceProduct = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_product, "field 'aopPayTvPriceProduct'", TextView.class);
        target.aopPayTvPriceSale = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_sale, "field 'aopPayTvPriceSale'", TextView.class);
        target.aopPayTvPriceSeat = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_price_seat, "field 'aopPayTvPriceSeat'", TextView.class);
        target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
        target.layoutFmLdTuankeBottomTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_bottom_tv_order_total, "field 'layoutFmLdTuankeBottomTvOrderTotal'", TextView.class);
        // The bottom order button. Like the other clickable views, it reports its taps through
        // onViewClicked, limited by the shared debounce above.
        view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder' and method 'onViewClicked'");
        target.layoutFmLdTuankeBottomBtnOrder = Utils.castView(view, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder'", TextView.class);
        layoutFmLdTuankeBottomBtnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no type check, so any widget under this id is accepted.
        target.layoutOrderPayWayTkcardSplitline = Utils.findRequiredView(source, R.id.layout_order_pay_way_tkcard_splitline, "field 'layoutOrderPayWayTkcardSplitline'");
        target.aopPayLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_coupon, "field 'aopPayLayoutCoupon'", LinearLayout.class);
        target.aopPayTvOrderCouponState = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_order_coupon_state, "field 'aopPayTvOrderCouponState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aop_pay_btn_order_coupon, "field 'aopPayBtnOrderCoupon' and method 'onViewClicked'");
        target.aopPayBtnOrderCoupon = Utils.castView(view, R.id.aop_pay_btn_order_coupon, "field 'aopPayBtnOrderCoupon'", TextView.class);
        aopPayBtnOrderCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aopPayLayoutRedPacket = Utils.findRequiredViewAsType(source, R.id.aop_pay_layout_red_packet, "field 'aopPayLayoutRedPacket'", LinearLayout.class);
        target.aopPayTvRedPacketValue = Utils.findRequiredViewAsType(source, R.id.aop_pay_tv_red_packet_value, "field 'aopPayTvRedPacketValue'", TextView.class);
        // The last view that gets a listener. Its copy is the final one released at the end of
        // unbind.
        view = Utils.findRequiredView(source, R.id.aop_pay_btn_red_packet, "field 'aopPayBtnRedPacket' and method 'onViewClicked'");
        target.aopPayBtnRedPacket = Utils.castView(view, R.id.aop_pay_btn_red_packet, "field 'aopPayBtnRedPacket'", TextView.class);
        aopPayBtnRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the lookups only fill fields. A failure in any of them still throws after
        // all nine listeners above have been attached.
        target.layoutOrderPayRpDetailRoot = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_root, "field 'layoutOrderPayRpDetailRoot'", LinearLayout.class);
        target.layoutOrderPayRpDetailTvCouponName = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_coupon_name, "field 'layoutOrderPayRpDetailTvCouponName'", TextView.class);
        target.layoutOrderPayRpDetailTvCouponValue = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_coupon_value, "field 'layoutOrderPayRpDetailTvCouponValue'", TextView.class);
        target.layoutOrderPayRpDetailTvCashValue = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_rp_detail_tv_cash_value, "field 'layoutOrderPayRpDetailTvCashValue'", TextView.class);
        target.aopPayPriceProductRoot = Utils.findRequiredViewAsType(source, R.id.aop_pay_price_product_root, "field 'aopPayPriceProductRoot'", LinearLayout.class);
    }

    /**
     * A subclass that overrides this must call super, because only this method clears the fields
     * and listeners set by the constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before any work is done. A second call
        // then sees null and throws instead of clearing views twice.
        OrderPayCard4OneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so an exception partway through still leaves this
        // binding marked as used.
        this.target = null;

        // Nulling the fields stops the activity from holding on to the view tree. Any later code
        // that reads these fields gets null and must not expect a view.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.layoutOpHeaderIvCover = null;
        target.layoutOpHeaderIvCoverRoot = null;
        target.layoutOpHeaderTvProductName = null;
        target.layoutOpHeaderTvProductPrice = null;
        target.layoutOpHeaderTvLocDate = null;
        target.aopPayTvPayCardTheOnePhone = null;
        target.aopPayPayCardTheOneInfoRoot = null;
        target.layoutOrderPayWayRbWechat = null;
        target.layoutOrderPayWayRbAlipay = null;
        target.layoutOrderPayWayRbTkcard = null;
        target.aopPayBtnOrderCoach = null;
        target.aopPayLayoutCoach = null;
        target.aopPayCardTheOneEtInput = null;
        target.aopPayCardTheOneMsgRoot = null;
        target.aopPayTvPayCardNotifyBySms = null;
        target.aopPayTvPayCardAnonymity = null;
        target.aopPayTvPayTip = null;
        target.aopPayTvPriceProduct = null;
        target.aopPayTvPriceSale = null;
        target.aopPayTvPriceSeat = null;
        target.layoutRootViewNetstate = null;
        target.layoutFmLdTuankeBottomTvOrderTotal = null;
        target.layoutFmLdTuankeBottomBtnOrder = null;
        target.layoutOrderPayWayTkcardSplitline = null;
        target.aopPayLayoutCoupon = null;
        target.aopPayTvOrderCouponState = null;
        target.aopPayBtnOrderCoupon = null;
        target.aopPayLayoutRedPacket = null;
        target.aopPayTvRedPacketValue = null;
        target.aopPayBtnRedPacket = null;
        target.layoutOrderPayRpDetailRoot = null;
        target.layoutOrderPayRpDetailTvCouponName = null;
        target.layoutOrderPayRpDetailTvCouponValue = null;
        target.layoutOrderPayRpDetailTvCashValue = null;
        target.aopPayPriceProductRoot = null;

        // Listeners are removed through the retained copies because the activity fields were
        // nulled just above. Without this step each view would keep a listener that still refers
        // to the activity.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
        layoutOrderPayWayRbWechatView.setOnClickListener(null);
        layoutOrderPayWayRbWechatView = null;
        layoutOrderPayWayRbAlipayView.setOnClickListener(null);
        layoutOrderPayWayRbAlipayView = null;
        aopPayLayoutCoachView.setOnClickListener(null);
        aopPayLayoutCoachView = null;
        aopPayCardTheOneEtInputView.setOnClickListener(null);
        aopPayCardTheOneEtInputView = null;
        aopPayTvPayTipView.setOnClickListener(null);
        aopPayTvPayTipView = null;
        layoutFmLdTuankeBottomBtnOrderView.setOnClickListener(null);
        layoutFmLdTuankeBottomBtnOrderView = null;
        aopPayBtnOrderCouponView.setOnClickListener(null);
        aopPayBtnOrderCouponView = null;
        // After this last removal, every retained copy is null, so the binding refers to no view
        // and no activity.
        aopPayBtnRedPacketView.setOnClickListener(null);
        aopPayBtnRedPacketView = null;
    }
}
