/*
 * Payment screen for buying a membership card for another person, who is identified by a phone
 * number taken from the launch intent. init binds the views, sets default states and reads the
 * intent; for product type 0 it asks the payment presenter to load the product, and that data
 * comes back through onMemberInfo, which fills the header, the advisor picker and the price
 * fields. The red packet switch, the coupon picker result and the advisor choice all write to
 * fields inherited from the base activity. Every money change runs updateRedPacketCash and then
 * updateTotalPrice, which also enables the order button. submitOrder requires the purchase terms
 * to be accepted, then passes the remark, the phone number and the switch states to checkoutOrder.
 */
package cn.welviren.club.ui.buy.pay;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.OrderPayInfoBandBean;
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.ui.buy.OrderUseCouponActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.AdvisorPickerPopup;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzTextView;
import cn.welviren.club.widget.SwitchButton4iOS;

import java.util.List;
import java.util.Locale;

/**
 * 为别人买会籍卡的支付界面
 */
public class OrderPayCard4OneActivity extends OrderPayBaseActivity implements AdvisorPickerPopup.AdvisorSelectListener {

    @BindView(R.id.aop_pay_layout_coach)
    LinearLayout aopPayLayoutCoach;
    @BindView(R.id.aop_pay_layout_coupon)
    LinearLayout aopPayLayoutCoupon;
    @BindView(R.id.aop_pay_layout_red_packet)
    LinearLayout aopPayLayoutRedPacket;
    @BindView(R.id.aop_pay_btn_order_coach)
    TextView aopPayBtnOrderCoach;

    @BindView(R.id.layout_op_header_iv_cover_root)
    FrameLayout layoutOpHeaderIvCoverRoot;
    @BindView(R.id.layout_op_header_iv_cover)
    CornerImageView layoutOpHeaderIvCover;
    @BindView(R.id.layout_op_header_tv_product_name)
    TextView layoutOpHeaderTvProductName;
    @BindView(R.id.layout_op_header_tv_loc_date)
    TextView layoutOpHeaderTvLocDate;
    @BindView(R.id.layout_op_header_tv_product_price)
    TextView layoutOpHeaderTvProductPrice;
    @BindView(R.id.layout_order_pay_way_rb_wechat)
    RadioButton layoutOrderPayWayRbWechat;
    @BindView(R.id.layout_order_pay_way_rb_alipay)
    RadioButton layoutOrderPayWayRbAlipay;
    @BindView(R.id.layout_order_pay_way_rb_tkcard)
    RadioButton layoutOrderPayWayRbTkcard;
    @BindView(R.id.layout_order_pay_way_tkcard_splitline)
    View layoutOrderPayWayTkcardSplitline;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_tv_order_total)
    TextView layoutFmLdTuankeBottomTvOrderTotal;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_btn_order)
    TextView layoutFmLdTuankeBottomBtnOrder;
    @BindView(R.id.aop_pay_btn_red_packet)
    TextView aopPayBtnRedPacket;
    @BindView(R.id.aop_pay_tv_red_packet_value)
    TextView aopPayTvRedPacketValue;
    @BindView(R.id.aop_pay_btn_order_coupon)
    TextView aopPayBtnOrderCoupon;
    @BindView(R.id.aop_pay_tv_order_coupon_state)
    TextView aopPayTvOrderCouponState;
    @BindView(R.id.aop_pay_tv_pay_card_the_one_phone)
    TextView aopPayTvPayCardTheOnePhone;
    @BindView(R.id.aop_pay_card_the_one_et_input)
    EditText aopPayCardTheOneEtInput;
    @BindView(R.id.aop_pay_card_the_one_msg_root)
    LinearLayout aopPayCardTheOneMsgRoot;
    @BindView(R.id.aop_pay_switch_pay_card_anonymity)
    SwitchButton4iOS aopPayTvPayCardAnonymity;
    @BindView(R.id.aop_pay_switch_pay_card_notify_by_sms)
    SwitchButton4iOS aopPayTvPayCardNotifyBySms;
    @BindView(R.id.aop_pay_tv_pay_tip)
    GzTextView aopPayTvPayTip;
    @BindView(R.id.aop_pay_price_product_root)
    LinearLayout aopPayPriceProductRoot;
    @BindView(R.id.aop_pay_tv_price_product)
    TextView aopPayTvPriceProduct;
    @BindView(R.id.aop_pay_pay_card_the_one_info_root)
    LinearLayout aopPayPayCardTheOneInfoRoot;
    @BindView(R.id.aop_pay_tv_price_sale)
    TextView aopPayTvPriceSale;
    @BindView(R.id.aop_pay_tv_price_seat)
    TextView aopPayTvPriceSeat;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_order_pay_rp_detail_root)
    LinearLayout layoutOrderPayRpDetailRoot;
    @BindView(R.id.layout_order_pay_rp_detail_tv_cash_value)
    TextView layoutOrderPayRpDetailTvCashValue;
    @BindView(R.id.layout_order_pay_rp_detail_tv_coupon_name)
    TextView layoutOrderPayRpDetailTvCouponName;
    @BindView(R.id.layout_order_pay_rp_detail_tv_coupon_value)
    TextView layoutOrderPayRpDetailTvCouponValue;

    /**
     * Set once from the intent extra, shown as the recipient's number, and passed unchanged to
     * checkoutOrder.
     */
    private String phone;//手机号
    /**
     * Becomes true on the first coupon result, so savedQuantity keeps the quantity from before any
     * coupon was applied.
     */
    private boolean quantitySaved;
    /**
     * Stored as a double but cast back to int when restored. For example, quantity 3 saved here
     * lets a second coupon choice start again from 3 rather than from an already reduced value.
     */
    private double savedQuantity;

    @Override
    public int layoutResId() {
        return R.layout.activity_order_pay_card_4_one;
    }

    @Override
    public void init() {
        // Binding must come first, because every later line in init, and initIntentData, uses the
        // bound views.
        ButterKnife.bind(this);
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        // The picker exists before any product data arrives, so onMemberInfo can fill it with
        // advisors and onViewClicked can null-check it.
        confirmDialog = new AdvisorPickerPopup(this);
        confirmDialog.setAdvisorSelectListener(this);
        layoutOrderPayWayRbAlipay.setChecked(true);
        // The order button stays disabled until updateTotalPrice computes a valid amount.
        layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
        // The remark field starts unfocusable so the keyboard does not open with the screen; the
        // first tap on it in onViewClicked turns focus on.
        aopPayCardTheOneEtInput.setFocusable(false);
        aopPayCardTheOneEtInput.setFocusableInTouchMode(false);
        aopPayTvPayCardAnonymity.setChecked(false);//初始化匿名按钮状态
        // Both switch listeners only record analytics; the switch states themselves are read in
        // submitOrder.
        aopPayTvPayCardAnonymity.setOnCheckedChangeListener((switchButton, isChecked) -> onAnonymityChanged(switchButton, isChecked));
        aopPayTvPayCardNotifyBySms.setChecked(false);//初始化短信通知按钮状态
        aopPayTvPayCardNotifyBySms.setOnCheckedChangeListener((switchButton, isChecked) -> onSmsNotifyChanged(switchButton, isChecked));
        aopPayTvPayTip.setSelected(false);//初始化同意购买点击状态
        // Runs last, because it starts loading and reads views and dialogs that are set up above.
        initIntentData();
    }

    private void onAnonymityChanged(SwitchButton4iOS switchButton, boolean isChecked) {
        // An event is counted only when the switch turns on; turning it off records nothing.
        if (isChecked)
            GzJAnalysisHelper.eventCount(this, "为Ta人代买会籍卡_匿名购买开关");
    }

    private void onSmsNotifyChanged(SwitchButton4iOS switchButton, boolean isChecked) {
        // Same pattern as the anonymity switch: only the switch-on is counted.
        if (isChecked)
            GzJAnalysisHelper.eventCount(this, "为Ta人代买会籍卡_发送短信通知");
    }

    @OnClick({R.id.layout_title_btn_back, R.id.aop_pay_btn_red_packet, R.id.aop_pay_tv_pay_tip,
            R.id.aop_pay_card_the_one_et_input, R.id.aop_pay_layout_coach,
            R.id.layout_order_pay_way_rb_wechat,
            R.id.layout_order_pay_way_rb_alipay, R.id.layout_fm_ld_tuanke_bottom_btn_order,
            R.id.aop_pay_btn_order_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back: //标题栏返回按钮
                GzJAnalysisHelper.eventCount(this, "购买_按钮_返回");
                showLeaveDialog();
                break;
            case R.id.aop_pay_btn_order_coupon://优惠券按钮
                GzJAnalysisHelper.eventCount(this, "购买_区域_优惠券");
                // Sends the current selection index, coupon counts, product id and current
                // totalPrice to the coupon screen; its answer is handled in onActivityResult under
                // request code 9000.
                startActivityForResult(
                        new Intent(this, OrderUseCouponActivity.class)
                                .putExtra("sunpig_coupon_selected_tag", defaultStatus)
                                .putExtra("sunpig_coupon_type", productType)
                                .putExtra("sunpig_coupon_num", redPacketCount)
                                .putExtra("sunpig_coupon_un_num", spareCount)
                                .putExtra("sunpig_coupon_product_id", productId)
                                .putExtra("sunpig_coupon_real_price", totalPrice)
                        , 9000);
                break;
            case R.id.aop_pay_btn_red_packet://红包按钮
                aopPayBtnRedPacket.setSelected(!aopPayBtnRedPacket.isSelected());
                GzJAnalysisHelper.eventCount(this, "购买_开关_红包");
                // Order matters: updateRedPacketCash can switch the red packet back off when a
                // coupon already covers the price, and updateTotalPrice reads that selection
                // afterwards.
                updateRedPacketCash();//底部显示红包金额
                updateTotalPrice();//更新总金额
                break;
            case R.id.layout_fm_ld_tuanke_bottom_btn_order://提交订单
                submitOrder();
                break;
            case R.id.aop_pay_tv_pay_tip:
                // Toggles the purchase-terms acceptance that submitOrder checks before placing the
                // order.
                aopPayTvPayTip.setSelected(!aopPayTvPayTip.isSelected());
                break;
            case R.id.aop_pay_card_the_one_et_input:
                // Only the first tap enables focus and opens the keyboard; once the field is
                // focusable, later taps are left to normal editing.
                if (!aopPayCardTheOneEtInput.isFocusable()) {
                    aopPayCardTheOneEtInput.setFocusable(true);
                    aopPayCardTheOneEtInput.setFocusableInTouchMode(true);
                    aopPayCardTheOneEtInput.requestFocus();
                    SysUtils.showKeyboard(this);
                }
                break;
            case R.id.aop_pay_layout_coach://会籍顾问
                GzJAnalysisHelper.eventCount(this, "购买_区域_会籍顾问");
                if (null != confirmDialog) {
                    // With no advisor data, the method returns after the toast, and the picker is
                    // not shown.
                    if (confirmDialog.getAdvisorList() == null || confirmDialog.getAdvisorList().isEmpty()) {
                        GzToastTool.instance(this).show("暂无会籍顾问可选!");
                        return;
                    }
                    //此处，为了防止在顾问列表弹出时，键盘也同级弹出，此处手动隐藏键盘
                    if (aopPayCardTheOneEtInput.isFocusable()) {
                        aopPayCardTheOneEtInput.setFocusable(false);
                        aopPayCardTheOneEtInput.setFocusableInTouchMode(false);
                        SysUtils.hideKeyboard(this, aopPayCardTheOneEtInput);
                    }
                    // The title is set just before the picker is shown and reset to empty right
                    // after showAt.
                    confirmDialog.setTitle("请选择会籍顾问");
                    confirmDialog.showAt(view);
                    confirmDialog.setTitle("");
                } else {
                    GzToastTool.instance(this).show("异常!");
                }
                break;
            case R.id.layout_order_pay_way_rb_wechat:
                // Wechat sets payType "0" and alipay sets "1". The tkcard radio button is not in
                // the click list, so tapping it does not change payType here.
                payType = "0";
                break;
            case R.id.layout_order_pay_way_rb_alipay:
                payType = "1";
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdvisorSelected(String item, int position) {
        // position indexes the picker's own advisor list. The chosen advisor's id is stored for
        // the order, and the name is shown in the theme colour.
        if (confirmDialog.getAdvisorList() == null)
            return;
        OrderPayInfoMemberBean.AdvisorListBean advisorBean = confirmDialog.getAdvisorList().get(position);
        advisorId = advisorBean.getAdvisorId();
        aopPayBtnOrderCoach.setTextColor(resColor(R.color.color_main_theme));
        aopPayBtnOrderCoach.setText(advisorBean.getAdvisorName());
    }

    @Override
    public void onMemberInfo(OrderPayInfoMemberBean memberBean) {
        // Status 0 is the only case that fills the screen; any other status only shows the
        // server's message.
        if (memberBean.status == 0) {
            // These fields must be set before the refresh calls below, because the price and red
            // packet calculations read unitPrice, redPacketBalance and the counts.
            spareCount = memberBean.getUnCouponNum();
            redPacketCount = memberBean.getCouponNum();
            unitPrice = memberBean.getPrice();
            productId = memberBean.getMembershipId();
            redPacketBalance = memberBean.getRedPacket();
            storeId = memberBean.getStoreId();

            // The cover image is chosen from the membership type and drawn with a corner value of
            // 5.
            GzImgLoader.instance().displayImgByCorner(this, ViewUtils.initMemberCardCover(memberBean.getMembershipType()), layoutOpHeaderIvCover, 5);
            layoutOpHeaderTvProductName.setText(memberBean.getMembershipName());
            layoutOpHeaderTvLocDate.setText(memberBean.getStoreName());

            List<OrderPayInfoMemberBean.AdvisorListBean> advisorList = memberBean.getAdvisorList();
            // An empty or null advisor list leaves the picker without data, so tapping the advisor
            // row shows the "no advisor" toast.
            if (null != advisorList && !advisorList.isEmpty()) {
                confirmDialog.setData(advisorList, 0);
            }
            // Refreshes the red packet views, then the price views, each followed by its
            // calculation, so the total is computed from the values just loaded.
            refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
            updateRedPacketCash();
            refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
            updateTotalPrice();
        } else {
            GzToastTool.instance(this).show(memberBean.msg);
        }
    }

    @Override
    public void onBandInfo(OrderPayInfoBandBean bandBean) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a coupon-screen result with code 9001 is handled; any other result goes only to
        // super.
        if (requestCode == 9000 && resultCode == 9001) {
            // On the first result the current quantity is saved. On later results it is restored,
            // so a new coupon is never applied on top of an earlier one.
            if (!quantitySaved) {
                savedQuantity = quantity;
                quantitySaved = true;
            } else {
                quantity = (int) savedQuantity;
            }
            // -1 when no index is returned. The value is sent back as sunpig_coupon_selected_tag
            // the next time the coupon screen opens.
            defaultStatus = data.getIntExtra("selected_coupon_tag", -1);//记录选择的条目下标
            GzLog.e("OrderPayCard4OneActivit", "onActivityResult: 选择的优惠券\n下标=" + defaultStatus);
            redPacket = data.getParcelableExtra("selected_coupon");//获取出选择的红包券
            if (null != redPacket) {//判断是否为空，不为空即选择了红包券
                //更新购买界面——start
                aopPayBtnOrderCoupon.setTextColor(resColor(R.color.color_my_redpacket_list_price));
                layoutOrderPayRpDetailTvCouponName.setText(redPacket.getCouponName());
                layoutOrderPayRpDetailTvCouponValue.setTextColor(resColor(R.color.color_my_redpacket_list_price));
                // A coupon whose product_type is "shower" counts uses rather than money. The
                // button then shows the number of uses, and any other coupon shows a money amount
                // formatted to 2 decimals.
                boolean bracelet = redPacket.getProduct_type() != null && redPacket.getProduct_type().equals("shower");//判断是否为手环
                double voucherCount = redPacket.getProductDetail();//红包券用于抵扣的次数
                aopPayBtnOrderCoupon.setText(bracelet /*是手环*/ ? "抵扣" + voucherCount + "次" : String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(voucherCount, 2)));
                if (bracelet) {
                    double pastCount = quantity;
                    // For a bracelet coupon the use count is taken off quantity in place, floored
                    // and never below 0. Example: quantity 3, voucher 1.0 gives 2; voucher 5.0
                    // gives 0. Each return starts again from the quantity before any coupon.
                    quantity = pastCount - voucherCount < 0 ? 0 : (int) Math.floor(pastCount - voucherCount);
                    // The money shown is the number of uses actually removed times unitPrice. For
                    // example, quantity 3, a voucher of 1.0 and unitPrice 50 leave quantity 2 and
                    // show a deduction of 50.
                    layoutOrderPayRpDetailTvCouponValue.setText(String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord((pastCount - quantity) * unitPrice, 2)));
                } else
                    layoutOrderPayRpDetailTvCouponValue.setText(aopPayBtnOrderCoupon.getText());//选择的优惠券
                //更新购买界面——end
            } else {//没有选择红包券
                // With no coupon returned, the detail row goes back to ¥0 and the default name.
                // quantity keeps the value restored above.
                layoutOrderPayRpDetailTvCouponValue.setTextColor(resColor(R.color.color_grey_900));
                layoutOrderPayRpDetailTvCouponValue.setText("¥0");
                layoutOrderPayRpDetailTvCouponName.setText("红包券");
                aopPayBtnOrderCoupon.setTextColor(resColor(R.color.color_my_redpacket_list_price));
                refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
            }
            // Recomputed in the same order as for the red packet switch, because the coupon
            // changes how much red packet money can be applied.
            updateRedPacketCash();//底部显示红包金额
            updateTotalPrice();//更新总金额
        }
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // -1 when the extra is missing. Only type 0 starts a product load below.
        productType = intent.getIntExtra("sunpig_order_pay_type", -1);
        // When true, updateTotalPrice uses voucherPrice as the amount to pay instead of the
        // computed total.
        useVoucher = intent.getBooleanExtra("sunpig_order_pay_from_detail", false);
        phone = intent.getStringExtra("sunpig_order_paycard_one_phone");
        aopPayTvPayCardTheOnePhone.setText(phone);
        // For type 0 the title is set, the loading dialog is shown, and the presenter loads the
        // product by the id from the intent. The product price row and the coupon row are hidden.
        if (productType == 0) {
            layoutTitleTvTitle.setText("会籍卡");
            loadingDialog.start();
            String productId = intent.getStringExtra("sunpig_order_pay_product_id");
            payPresenter.loadProduct(productId, true);
            aopPayPriceProductRoot.setVisibility(View.GONE);
            aopPayLayoutCoupon.setVisibility(View.GONE);
        }
        //支付协议  门店ID直接从sp获取
        storeId = GzSpUtil.instance().storeId();
        // The terms text is built from the product type and this store id.
        aopPayTvPayTip.setPayInfo(productType, storeId, "");
    }

    /**
     * 更新红包展示数据
     */
    private void updateRedPacketCash() {
        // When the red packet detail row is not visible, nothing here runs and redPacketPrice
        // keeps its previous value.
        if (layoutOrderPayRpDetailRoot.getVisibility() == View.VISIBLE) {
            if (null != redPacket) {
                // A bracelet coupon counts uses, already taken off quantity, so it takes nothing
                // more here; any other coupon's productDetail is taken as money directly.
                double couponPrice = redPacket.getProduct_type() != null && redPacket.getProduct_type().equals("shower") ? 0 : redPacket.getProductDetail();
                // For example, unitPrice 100, quantity 1 and a 20 coupon give a limit of 80. A
                // balance of 30 gives redPacketPrice 30, and a balance of 120 is capped at 80.
                double limitPrice = unitPrice * quantity - couponPrice;//扣除红包券后剩余可用红包抵扣的金额
                if (limitPrice > 0) {
                    redPacketPrice = redPacketBalance <= limitPrice ? redPacketBalance : limitPrice;
                    layoutOrderPayRpDetailTvCashValue.setText(aopPayBtnRedPacket.isSelected() ? String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(redPacketPrice, 2)) : "¥0");
                } else {
                    // When the coupon already covers the whole price, the red packet switch is
                    // turned off and its value is shown and stored as 0.
                    if (aopPayBtnRedPacket.isSelected())
                        aopPayBtnRedPacket.setSelected(false);
                    layoutOrderPayRpDetailTvCashValue.setText("¥0");
                    redPacketPrice = 0.0;
                }
            } else {
                // Without a coupon, the red packet value is capped at unitPrice times quantity.
                redPacketPrice = redPacketBalance > (unitPrice * quantity) ? (unitPrice * quantity) : redPacketBalance;
                layoutOrderPayRpDetailTvCashValue.setText(aopPayBtnRedPacket.isSelected() ? String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(redPacketPrice, 2)) : "¥0");
            }
            // The colour depends on the displayed text: grey only when it reads exactly "¥0".
            layoutOrderPayRpDetailTvCashValue.setTextColor(resColor(layoutOrderPayRpDetailTvCashValue.getText().equals("¥0") ? R.color.color_grey_900 : R.color.color_my_redpacket_list_price));
        }
    }

    private void submitOrder() {
        GzJAnalysisHelper.eventCount(this, "购买_按钮_提交");
        // The order is refused until the terms tip is selected; nothing is sent in that case.
        if (!aopPayTvPayTip.isSelected()) {
            GzToastTool.instance(this).show("请阅读并同意购买说明!");
            return;
        }
        // The remark may be empty; it is passed as typed, without trimming.
        String postscript = aopPayCardTheOneEtInput.getText().toString();
        boolean sendSelectorsMsg = aopPayTvPayCardNotifyBySms.isChecked();//是否发送通知短信
        boolean anonymity = aopPayTvPayCardAnonymity.isChecked();//是否匿名

        // The product name is read back from the header view, trimmed, and sent along with the red
        // packet switch state.
        checkoutOrder(productType, layoutOpHeaderTvProductName.getText().toString().trim(), postscript, phone, sendSelectorsMsg, anonymity, aopPayBtnRedPacket.isSelected());
    }

    void updateTotalPrice() {
        GzLog.e("OrderPayCard4OneActivit", "realPayTotal: 实付金额\n产品数量=" + quantity);
        // A quantity of -1 is treated as an invalid amount: the total shows an error text and the
        // order button is disabled.
        if (quantity == -1) {
            layoutFmLdTuankeBottomTvOrderTotal.setText("金额异常");
            layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
            return;
        }
        // Kept as the string form of the raw product cost, before any discount.
        receivablePrice = String.valueOf(unitPrice * quantity);//总应付金额 = 单价 * 数量
        // Subtracts the whole redPacketBalance when the switch is on, not the capped
        // redPacketPrice, then adds walletBalance and subtracts the coupon's raw productDetail
        // (bracelet coupons subtract nothing here, as quantity was already reduced).
        // Example: price 100, quantity 1, balance 30, wallet 0, coupon 20 gives 50; negative
        // results are raised to 0 below.
        double realPayTotal = unitPrice * quantity - (aopPayBtnRedPacket.isSelected() ? redPacketBalance : 0) + walletBalance - (null == redPacket || "shower".equals(redPacket.getProduct_type()) ? 0 : redPacket.getProductDetail());//总应付金额 - 使用了的红包金额 - 优惠券
        GzLog.e("OrderPayCard4OneActivit", "realPayTotal: 实付金额\n" + realPayTotal);
        // A negative result is raised to 0 here; totalPrice below gets no such floor.
        if (realPayTotal < 0) realPayTotal = 0.0;
        // Unlike realPayTotal, totalPrice does not subtract a coupon. It is the value sent to the
        // coupon screen as sunpig_coupon_real_price.
        totalPrice = priceFormat.format((unitPrice * quantity) - (aopPayBtnRedPacket.isSelected() ? redPacketBalance : 0)+walletBalance);
        if (useVoucher) {
            payPrice = priceFormat.format(voucherPrice);
        } else {
            payPrice = priceFormat.format(realPayTotal);
        }
        // For product type 1, an originalFlag of "1" overrides both cases above and sets the
        // amount to pay to "0".
        if (productType == 1 /*手环*/ && !TextUtils.isEmpty(originalFlag) && originalFlag.equals("1")) {
            payPrice = "0";
        }
        String showText = String.format(Locale.getDefault(), "实付金额 ¥%s", payPrice);
        SpannableString ss = new SpannableString(showText);
        // The span starts at the first space, the one before "¥", so only the amount part is
        // coloured.
        ss.setSpan(new ForegroundColorSpan(resColor(R.color.color_my_redpacket_list_price)), showText.indexOf(" "), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutFmLdTuankeBottomTvOrderTotal.setText(ss);
        // The first valid total enables the order button that init disabled.
        if (!layoutFmLdTuankeBottomBtnOrder.isEnabled())
            layoutFmLdTuankeBottomBtnOrder.setEnabled(true);
    }

}
