/*
 * Runs checkout for several product kinds, chosen by payType2 (the codes listed beside that
 * field). parseIntent either rebuilds the screen from an existing order carried in the intent or
 * starts loading product info through payPresenter. Product info reaches the on*Info and
 * bindBandInfo overrides; in the existing-order case these are called directly with locally built
 * beans. Each handler stores unit price, red packet amount and coupon counts, then calls the
 * refresh methods. Whenever the count, coupon or red packet toggle changes, refreshCoupon,
 * refreshSalePrice and refreshTotal recompute the discount rows, payPrice and totalPrice, and the
 * order button checks agreement, balance and gift input before checkoutProduct.
 */
package cn.welviren.club.ui.buy.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.callback.DialogClickListener;
import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.bean.MyRedpacketListBean;
import cn.welviren.club.bean.OrderDetailKtSubBean;
import cn.welviren.club.bean.OrderPayInfoBandBean;
import cn.welviren.club.bean.OrderPayInfoCoachBean;
import cn.welviren.club.bean.OrderPayInfoLockerBean;
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.bean.OrderPayInfoShowerBean;
import cn.welviren.club.bean.OrderPayInfoTkcardBean;
import cn.welviren.club.bean.OrderPayInfoTuankeBean;
import cn.welviren.club.ui.buy.OrderUseCouponActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PayCountManager;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.AdvisorPickerPopup;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzTextView;
import cn.welviren.club.widget.SwitchButton4iOS;

import java.util.List;
import java.util.Locale;

/**
 * desc   : 订单下单支付界面
 */
public class OrderPayActivity extends OrderPayBaseActivity
    implements
    PayCountManager.ICountChangeListener,
    SwitchButton4iOS.OnCheckedChangeListener,
    AdvisorPickerPopup.AdvisorSelectListener
{

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;
    @BindView(R.id.layout_op_header_iv_cover)
    CornerImageView layoutOpHeaderIvCover;
    @BindView(R.id.layout_op_header_iv_cover_root)
    FrameLayout layoutOpHeaderIvCoverRoot;
    @BindView(R.id.layout_op_header_tv_product_name)
    TextView layoutOpHeaderTvProductName;
    @BindView(R.id.layout_op_header_tv_loc_date)
    TextView layoutOpHeaderTvLocDate;
    @BindView(R.id.layout_op_header_tv_product_price)
    TextView layoutOpHeaderTvProductPrice;
    @BindView(R.id.aop_pay_tv_price_product)
    TextView aopPayTvPriceProduct;
    @BindView(R.id.aop_pay_layout_coupon)
    LinearLayout aopPayLayoutCoupon;  //红包券详情布局根
    @BindView(R.id.aop_pay_price_product_root)
    LinearLayout aopPayPriceProductRoot;  //商品价格分区根布局, 与红包券布局互斥
    @BindView(R.id.aop_pay_layout_order_count)
    LinearLayout aopPayLayoutOrderCount;
    /**
     * Its selected state is the purchase-notice agreement flag: a click toggles it, and the order
     * button refuses to continue unless it is selected.
     */
    @BindView(R.id.aop_pay_tv_pay_tip)
    GzTextView aopPayTvPayTip;
    @BindView(R.id.layout_order_pay_count)
    LinearLayout layoutOrderPayCount;
    @BindView(R.id.aop_pay_layout_red_packet)
    RelativeLayout aopPayLayoutRedPacket;
    @BindView(R.id.aop_pay_tv_red_packet_value)
    TextView aopPayTvRedPacketValue;
    /**
     * A selected state means the red packet is applied. refreshSalePrice and refreshTotal read it,
     * and refreshSalePrice clears it when a shower coupon already covers the whole price.
     */
    @BindView(R.id.aop_pay_btn_red_packet)
    TextView aopPayBtnRedPacket;
    @BindView(R.id.aop_pay_layout_coach)
    LinearLayout aopPayLayoutCoach;
    @BindView(R.id.aop_pay_tv_price_sale)
    TextView aopPayTvPriceSale;
    @BindView(R.id.aop_pay_tv_price_seat)
    TextView aopPayTvPriceSeat;

    //优惠券布局, 做红包卷详情
    @BindView(R.id.layout_order_pay_rp_detail_root)
    LinearLayout layoutOrderPayRpDetailRoot;
    @BindView(R.id.layout_order_pay_rp_detail_tv_coupon_name)
    TextView layoutOrderPayRpDetailTvCouponName;
    @BindView(R.id.layout_order_pay_rp_detail_tv_coupon_value)
    TextView layoutOrderPayRpDetailTvCouponValue;
    @BindView(R.id.layout_order_pay_rp_detail_tv_cash_value)
    TextView layoutOrderPayRpDetailTvCashValue;

    @BindView(R.id.aop_pay_btn_order_coupon)
    TextView aopPayBtnOrderCoupon;
    @BindView(R.id.aop_pay_tv_order_coupon_state)
    TextView aopPayTvOrderCouponState;

    @BindView(R.id.layout_order_pay_way_rb_alipay)
    RadioButton layoutOrderPayWayRbAlipay;
    @BindView(R.id.layout_order_pay_way_rb_tkcard)
    RadioButton layoutOrderPayWayRbTkcard;
    @BindView(R.id.layout_order_pay_way_rb_wechat)
    RadioButton layoutOrderPayWayRbWechat;

    @BindView(R.id.layout_fm_ld_tuanke_bottom_tv_order_total)
    TextView layoutFmLdTuankeBottomTvOrderTotal;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_btn_order)
    TextView layoutFmLdTuankeBottomBtnOrder;

    @BindView(R.id.aop_pay_btn_order_coach)
    TextView aopPayBtnOrderCoach;
    @BindView(R.id.layout_order_pay_way_tkcard_splitline)
    View layoutOrderPayWayTkcardSplitline;

    @BindView(R.id.aop_pay_present_root)
    RelativeLayout aopPayPresentRoot;
    /**
     * Switch for buying on behalf of a friend; onCheckedChanged shows or hides the phone input row
     * with it.
     */
    @BindView(R.id.aop_pay_present_switch)
    SwitchButton4iOS aopPayPresentSwitch;

    @BindView(R.id.aop_pay_present_input_root)
    LinearLayout aopPayPresentInputRoot;
    @BindView(R.id.aop_pay_present_input_bg_layout)
    FrameLayout aopPayPresentInputBgLayout;
    @BindView(R.id.aop_pay_present_et_input)
    EditText aopPayPresentEtInput;

    @BindView(R.id.aop_pay_red_packet_split_line)
    View aopPayCouponSplitLine;

    /**
     * Set only by refreshCoupon, to the whole number of times a shower coupon covers, or 0
     * otherwise. refreshTotal bills quantity minus this value.
     */
    private int couponDeduct = 0;  //红包券抵扣次数
    /**
     * True when shower info reports isOnce other than 1. It then blocks both the coupon page and
     * the red packet toggle with a toast.
     */
    private boolean onceOnly = false;

    private PayCountManager countManager;
    private AdvisorPickerPopup advisorPopup;
    /*payType2 0:会籍卡，1:团课，2:私教课，3:淋浴，4:团操卡 , 5.出租柜, 12.手环*/
    private int payType2 = -1;
    /*从订单详情进入 (继续支付)*/
    private boolean fromDetail = false;
    /**
     * Amount due copied from an existing order. When fromDetail is set, refreshTotal shows this
     * instead of the computed total.
     */
    private double receivable;
    /**
     * Index of the chosen coupon. It is sent to the coupon page and replaced by that page's
     * result; -1 means none, and onCountChange resets it to -1 when it drops a coupon.
     */
    private int selectedCouponTag = -1;
    /**
     * Red packet cash actually applied, capped at the remaining price by refreshSalePrice and
     * shown only in the coupon detail row.
     */
    private double redPacketCashUsed = 0;
    /**
     * Group-class card balance, assigned only from tuanke info. Both tkcard payment checks compare
     * it with payPrice, so for other product kinds it stays 0.
     */
    private double accountBalance = 0;
    /**
     * Assigned only in onTuankeInfo, so it adds nothing to the totals of other product kinds.
     */
    private double seatPrice = 0;
    private String tkcardUsed;
    private String totalAmount;
    /**
     * Records that ordering was enabled when the network dropped, so onNetState can enable it
     * again. refreshTotal clears it when the amount is invalid.
     */
    private boolean orderEnabledBeforeOffline = false;


    @Override
    public int layoutResId()
    {
        return R.layout.activity_order_pay;
    }

    @Override
    public void init()
    {
        // Views are bound first because every later step touches them. Alipay starts as the chosen
        // way, and ordering stays disabled until refreshTotal produces a valid amount.
        ButterKnife.bind(this);
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        layoutOrderPayWayRbAlipay.setChecked(true);
        layoutFmLdTuankeBottomBtnOrder.setEnabled(false);

        countManager = PayCountManager.init(this, layoutOrderPayCount);
        // The count listener is registered before parseIntent, which sets counter values on some
        // paths.
        countManager.addCountChangeListener(this);
        parseIntent();

        aopPayPresentSwitch.setOnCheckedChangeListener(this);
    }


    /**
     * Two setups are possible. With the from-detail flag, the order's type is mapped onto payType2
     * and a bean built from the order goes to the matching handler, with the controls that would
     * change the order locked. Otherwise requestPayInfo starts loading by payType2. In both cases
     * the pay tip is initialised at the end.
     */
    private void parseIntent()
    {
        int padding = ViewUtils.dp2px(getResources(), 1);
        Intent ibd = getIntent();
        // The type code falls back to -1 when absent. For an existing order it is replaced below
        // by a code mapped from the order's own type.
        payType2 = ibd.getIntExtra("sunpig_order_pay_type", -1);
        fromDetail = ibd.getBooleanExtra("sunpig_order_pay_from_detail", false);
        String coachtype = "";
        if (fromDetail)
        {
            OrderDetailKtSubBean kbd = ibd.getParcelableExtra("sunpig_order_pay_detail");
            FmOrderListBean orderBean = kbd.getOrderBean();
            receivable = orderBean.getReceivable();
            voucherId = orderBean.getVoucherId();
            int orderType = orderBean.getType();  //订单类型, 1会籍卡 2私教课 3出租柜 4购买淋浴 5团操卡 6团课


            // For an existing order the tip starts agreed and hidden; only a premium private class
            // shows it again and requires agreement.
            aopPayTvPayTip.setSelected(true);
            aopPayTvPayTip.setVisibility(View.GONE);
            layoutOrderPayRpDetailRoot.setVisibility(View.GONE);
            double rpPrice = kbd.getRedPacketPrice();
            // The red packet starts applied whenever the order already used one.
            aopPayBtnRedPacket.setSelected(rpPrice > 0);
            switch (orderType)
            {
                case 1:  //会籍卡
                {
                    payType2 = 0;
                    layoutTitleTvTitle.setText("会籍卡");
                    setSectionVisibility(false, true, false, false, false);
                    // The gift choice and phone are shown as ordered and cannot be edited.
                    aopPayPresentSwitch.setChecked(kbd.isOtherPay() == 1);
                    aopPayPresentSwitch.setEnabled(false);
                    aopPayPresentEtInput.setText(kbd.getMobile());
                    aopPayPresentEtInput.setEnabled(false);
                    aopPayPresentInputRoot.setVisibility(kbd.isOtherPay() == 1 ? View.VISIBLE : View.GONE);
                    aopPayPresentInputBgLayout.getBackground().setColorFilter(resColor(R.color.color_grey_900), PorterDuff.Mode.SRC_ATOP);

                    OrderPayInfoMemberBean mbean = new OrderPayInfoMemberBean();
                    mbean.setPrice(orderBean.getUnitPrice());
                    mbean.setMembershipName(orderBean.getProductName());
                    mbean.setMembershipType(String.valueOf(orderBean.getMemberShipType()));
                    mbean.setStoreName(orderBean.getStoreName());
                    mbean.setRedPacket(rpPrice);
                    onMemberInfo(mbean);
                }
                break;
                // Order types 2 and 7 both map to private class (payType2 2). Type 7 is the
                // premium variant, which disables the red packet and coupon buttons and requires
                // agreeing to the tip.
                case 2:   //私教课
                case 7:   //课程包
                {
                    //payType2 0:会籍卡，1:团课，2:私教课，3:淋浴，4:团操卡 , 5.出租柜
                    payType2 = 2;
                    setSectionVisibility(true, true, false, false, false);
                    layoutOpHeaderTvLocDate.setVisibility(View.VISIBLE);

                    GzLog.e("OrderPayActivity", "initLayout: 私教课数量\n" + orderBean.getNum() + "   " + orderBean.getNum());

                    //精品课程 =  7
                    boolean isPremium = orderType == 7;
                    coachtype = orderBean.getCoachtype();
                    // The count comes from the order, and the counter is locked so the quantity
                    // cannot change.
                    countManager.setCurrentValue(orderBean.getNum());
                    countManager.setEnable(false);
                    layoutOpHeaderTvLocDate.setText(orderBean.getCurriculumName());
                    layoutTitleTvTitle.setText(isPremium ? "精品私教课" : "私教课");
                    aopPayTvPayTip.setSelected(!isPremium);
                    aopPayTvPayTip.setVisibility(isPremium ? View.VISIBLE : View.GONE);
                    if (isPremium)
                    {
                        aopPayBtnRedPacket.setEnabled(false);
                        aopPayBtnOrderCoupon.setEnabled(false);
                    }

                    OrderPayInfoCoachBean coachBean = new OrderPayInfoCoachBean();
                    coachBean.setPrice(orderBean.getUnitPrice());
                    coachBean.setCoachName(orderBean.getProductName());
                    coachBean.setHeadUrl(orderBean.getPicurl());
                    coachBean.setRedPacket(rpPrice);
                    onCoachInfo(coachBean);
                }
                break;
                case 3:  //出租柜
                {
                    payType2 = 5;
                    layoutTitleTvTitle.setText("出租柜");
                    setSectionVisibility(false, true, false, false, false);
                    layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                    layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_locker));

                    OrderPayInfoLockerBean lbean = new OrderPayInfoLockerBean();
                    lbean.setPrice(orderBean.getUnitPrice());
                    lbean.setLockerName(orderBean.getProductName());
                    lbean.setRedPacket(rpPrice);
                    onLockerInfo(lbean);
                }
                break;
                case 4:  //购买淋浴
                {
                    payType2 = 3;
                    layoutTitleTvTitle.setText("购买淋浴");
                    setSectionVisibility(true, true, false, false, false);
                    countManager.setCurrentValue(orderBean.getNum());
                    countManager.setEnable(false);
                    layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                    layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_shower));

                    OrderPayInfoShowerBean sbean = new OrderPayInfoShowerBean();
                    sbean.setPrice(orderBean.getUnitPrice());
                    sbean.setExtendproductName(orderBean.getProductName());
                    sbean.setQuantity(orderBean.getNum());
                    sbean.setRedPacket(rpPrice);
                    onShowerInfo(sbean);
                }
                break;
                case 5: //团操卡
                {
                    payType2 = 4;
                    layoutTitleTvTitle.setText("团操卡");
                    // Group-class cards show neither count nor coupon sections, so
                    // setSectionVisibility shows the plain product price row instead.
                    setSectionVisibility(false, false, false, false, false);
                    layoutOpHeaderTvLocDate.setVisibility(View.GONE);
                    layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                    layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_tkcard));

                    OrderPayInfoTkcardBean tbean = new OrderPayInfoTkcardBean();
                    tbean.setPrice(orderBean.getUnitPrice());
                    tbean.setGroupcardName(orderBean.getProductName());
                    onTkcardInfo(tbean);
                }
                break;
                case 6:   //团课
                {
                    payType2 = 1;
                    layoutTitleTvTitle.setText(resString(R.string.club_detail_type_tuanke)); //团课
                    setSectionVisibility(false, false, false, true, false);
                    // The seat price line is shown only for group classes.
                    aopPayTvPriceSeat.setVisibility(View.VISIBLE);

                    OrderPayInfoTuankeBean tkbean = new OrderPayInfoTuankeBean();
                    tkbean.setPic(orderBean.getPicurl());
                    tkbean.setCulumPrice(orderBean.getUnitPrice());
                    tkbean.setCurriculumName(orderBean.getProductName());
                    //团课可使用团操卡余额支付
                    tkbean.setAccountBalance(kbd.getBalance());
                    tkbean.setSeatPrice(kbd.getSeatPrice());
                    tkbean.setSeat_column(kbd.getSeat_no());
                    tkbean.setSeat_row(kbd.getSeat_row());
                    tkbean.setClassName(kbd.getRoomName());
                    onTuankeInfo(tkbean);
                }
                break;
                // A band order passes the order's red packet price as the bean's balance, which
                // bindBandInfo uses as the red packet amount.
                case 8: //手环
                {
                    payType2 = 12;
                    layoutTitleTvTitle.setText("手环");
                    setSectionVisibility(false, true, false, false, false);

                    OrderPayInfoBandBean bbean = new OrderPayInfoBandBean();
                    bbean.balance = kbd.getRedPacketPrice();
                    bbean.price = orderBean.getUnitPrice();
                    bbean.spec = orderBean.getSpec();
                    bbean.pic = orderBean.getPicurl();
                    bbean.productName = orderBean.getProductName();
                    bindBandInfo(bbean);
                }
                break;
                default: break;
            }

            // Whatever setSectionVisibility showed, an existing order hides the selectable red
            // packet and coupon rows and keeps only the detail rows.
            aopPayLayoutRedPacket.setVisibility(View.GONE);
            aopPayLayoutCoupon.setVisibility(View.GONE);
            // A coupon used by the order is rebuilt from its price and name into redPacket, and
            // refreshCoupon then fills the detail row and recomputes the totals.
            if (kbd.getCouponsPrice() > 0 && !TextUtils.isEmpty(kbd.getCouponName()))
            {
                if (null == redPacket) redPacket = new MyRedpacketListBean();
                redPacket.setProductDetail(kbd.getCouponsPrice());
                redPacket.setCouponName(kbd.getCouponName());
                refreshCoupon();
            }

            //store tip text marginTop
            if (aopPayTvPayTip.getVisibility() != View.VISIBLE)
            {
                ViewGroup.MarginLayoutParams lparam = (ViewGroup.MarginLayoutParams) layoutOrderPayRpDetailRoot.getLayoutParams();
                lparam.topMargin = ViewUtils.dp2px(getResources(), 10);
                layoutOrderPayRpDetailRoot.setLayoutParams(lparam);
            }
        }
        else
        {
            requestPayInfo(ibd, padding);
        }
        // storeId is read from GzSpUtil after the branches above, so it replaces any value
        // onMemberInfo set during them. coachtype is non-empty only on the existing private-class
        // path.
        storeId = GzSpUtil.instance().storeId();
        aopPayTvPayTip.initPayTip(payType2, storeId, coachtype);
    }

    /**
     * 拉取订单支付信息
     */
    void requestPayInfo(Intent ibd, int padding)
    {
        // Each case sets the title and sections, starts the loading dialog and asks payPresenter
        // for that product's info using ids from the intent. Case -1 means the intent carried no
        // type, so every action button is locked.
        switch (payType2)
        {
            case -1:
            {
                GzToastTool.instance(this).show("数据异常");
                layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
                aopPayBtnRedPacket.setEnabled(false);
                aopPayBtnOrderCoupon.setEnabled(false);
                aopPayBtnOrderCoach.setEnabled(false);
            }
            break;
            case 0: //会籍卡
            {
                layoutTitleTvTitle.setText("会籍卡");
                // The advisor popup is created only on this path, so on any other path the advisor
                // button reaches the '异常!' toast.
                advisorPopup = new AdvisorPickerPopup(this);
                advisorPopup.setOnAdvisorSelectListener(this);

                setSectionVisibility(false, true, true, false, false);
                aopPayPresentInputBgLayout.getBackground().setColorFilter(resColor(R.color.color_grey_900), PorterDuff.Mode.SRC_ATOP);

                loadingDialog.start();
                String memberId = ibd.getStringExtra("sunpig_order_pay_product_id");
                payPresenter.requestMemberInfo(memberId, false);
            }
            break;
            case 1: //团课
            {
                layoutTitleTvTitle.setText(R.string.club_detail_type_tuanke);
                setSectionVisibility(false, false, false, true, false);
                aopPayTvPriceSeat.setVisibility(View.VISIBLE);

                String cankeId = ibd.getStringExtra("sunpig_order_pay_style_id");
                String seatID = ibd.getStringExtra("sunpig_order_pay_tuanke_seat_id");
                payPresenter.requestTuankeInfo(cankeId, seatID);
                loadingDialog.start();
                aopPayBtnOrderCoach.setEnabled(false);
            }
            break;
            case 2: //教练
            {
                layoutTitleTvTitle.setText("私教课");
                setSectionVisibility(true, true, false, false, false);
                layoutOpHeaderTvLocDate.setVisibility(View.GONE);
                coachId = ibd.getStringExtra("sunpig_order_pay_coachid");
                payPresenter.requestCoachInfo(coachId);
                loadingDialog.start();
            }
            break;
            case 3: //购买淋浴
            {
                layoutTitleTvTitle.setText("购买淋浴");
                setSectionVisibility(true, true, false, false, false);
                layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_shower));
                String extendProductId = ibd.getStringExtra("sunpig_order_pay_shower_id");
                loadingDialog.start();
                payPresenter.requestShowerInfo(extendProductId);
            }
            break;
            case 4: //团操卡
            {
                layoutTitleTvTitle.setText("团操卡");
                setSectionVisibility(false, false, false, false, false);
                layoutOpHeaderTvLocDate.setVisibility(View.GONE);
                layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_tkcard));

                String tkcardId = ibd.getStringExtra("sunpig_order_pay_tkcard_id");
                // With a card id the card info is loaded. Without one, the price comes from the
                // intent (-1 meaning absent) and the name is built from the formatted price plus
                // '元卡'. tkcardUsed records which case applied.
                if (!TextUtils.isEmpty(tkcardId))
                {
                    loadingDialog.start();
                    payPresenter.requestTkcardInfo(tkcardId);
                    tkcardUsed = "1";
                }
                else
                {
                    tkcardUsed = "0";
                    double tkcardAmount = ibd.getDoubleExtra("sunpig_order_pay_tkcard_price", -1);
                    if (tkcardAmount != -1)
                    {
                        OrderPayInfoTkcardBean tbean = new OrderPayInfoTkcardBean();
                        tbean.setPrice(tkcardAmount);
                        tbean.setGroupcardName(priceFormat.format(tkcardAmount) + "元卡");
                        onTkcardInfo(tbean);
                    }
                }
            }
            break;
            case 5: //出租柜
            {
                layoutTitleTvTitle.setText("出租柜");
                setSectionVisibility(false, true, false, false, false);
                layoutOpHeaderIvCoverRoot.setPadding(padding, padding, padding, padding);
                layoutOpHeaderIvCover.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bg_club_detail_locker));

                String lockerId = ibd.getStringExtra("sunpig_order_pay_locker_id");
                loadingDialog.start();
                payPresenter.requestLockerInfo(lockerId);
            }
            break;
            case 12: //手环
            {
                layoutTitleTvTitle.setText("手环");
                setSectionVisibility(true, true, false, false, false);

                // Band purchases hide the coupon row and its split line but keep the red packet
                // row, and the count is locked.
                aopPayCouponSplitLine.setVisibility(View.GONE);
                aopPayLayoutCoupon.setVisibility(View.GONE);

                String tkcardId = ibd.getStringExtra("sunpig_order_pay_band_id");
                String tkcardType = ibd.getStringExtra("sunpig_order_pay_band_name");
                countManager.setEnable(false);
                loadingDialog.start();
                payPresenter.requestBandInfo(tkcardId, tkcardType);
            }
            break;
            default: break;
        }
    }


    /**
     * 全局点击事件
     */
    @OnClick({
        R.id.layout_title_btn_back,
        R.id.aop_pay_btn_order_coupon,
        R.id.aop_pay_tv_pay_tip,
        R.id.aop_pay_btn_red_packet,
        R.id.layout_order_pay_way_rb_alipay,
        R.id.layout_order_pay_way_rb_wechat,
        R.id.layout_order_pay_way_rb_tkcard,
        R.id.layout_fm_ld_tuanke_bottom_btn_order,
        R.id.aop_pay_btn_order_coach
    })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
            {
                GzJAnalysisHelper.eventCount(this,"购买_按钮_返回");
                showLeaveDialog();
            }
            break;
            case R.id.aop_pay_btn_order_coupon:
            {
                //跳转优惠卷选择页面
                GzJAnalysisHelper.eventCount(this,"购买_区域_优惠券");
                // Items flagged onceOnly cannot use coupons; the same guard below blocks the red
                // packet toggle.
                if (onceOnly)
                {
                    GzToastTool.instance(this).show(R.string.sunpig_tip_shower_box_redpacket_coupon);
                    return;
                }
                // The result returns in onActivityResult under request code 9000. Lockers
                // (payType2 5) send styleId as the product id and all others send productId.
                // totalPrice is the amount before money coupons, as set by refreshTotal.
                startActivityForResult(
                    new Intent(this, OrderUseCouponActivity.class)
                        .putExtra(
                            "sunpig_coupon_selected_tag",
                            selectedCouponTag
                        )
                        .putExtra(
                            "sunpig_coupon_type",
                            payType2
                        )
                        .putExtra(
                            "sunpig_coupon_num",
                            redPacketCount
                        )
                        .putExtra(
                            "sunpig_coupon_un_num",
                            spareCount
                        )
                        .putExtra(
                            "sunpig_coupon_product_id",
                            payType2 == 5 ? styleId : productId
                        )
                        .putExtra(
                            "sunpig_coupon_real_price",
                            totalPrice
                        ),
                    9000
                );
            }
            break;
            case R.id.aop_pay_btn_red_packet:
            {
                GzJAnalysisHelper.eventCount(this,"购买_开关_红包");
                if (onceOnly)
                {
                    GzToastTool.instance(this).show(R.string.sunpig_tip_shower_box_redpacket_cash);
                    return;
                }
                // Sale price is refreshed before the total because refreshSalePrice can unselect
                // the red packet, and refreshTotal reads that state.
                aopPayBtnRedPacket.setSelected(!aopPayBtnRedPacket.isSelected());
                refreshSalePrice();
                refreshTotal();
            }
            break;
            case R.id.aop_pay_tv_pay_tip:
            {
                aopPayTvPayTip.setSelected(!aopPayTvPayTip.isSelected());
            }
            break;
            case R.id.layout_fm_ld_tuanke_bottom_btn_order:
            {
                GzJAnalysisHelper.eventCount(this,"购买_按钮_提交");
                if (!aopPayTvPayTip.isSelected())
                {
                    GzToastTool.instance(this).show("请阅读并同意购买说明!");
                    return;
                }
                //团课, 检查支付金额是否足够
                if (payType2 == 1)
                {
                    // Original members (originalFlag '1') skip this check, since refreshTotal
                    // forces their payPrice to 0 anyway.
                    double restPay = !TextUtils.isEmpty(payPrice) ? Double.parseDouble(payPrice) : 0;
                    if (
                        //支付方式是团操卡余额支付 并且 团操卡余额不够支付
                        payType.equals("2") && accountBalance < restPay && (TextUtils.isEmpty(originalFlag) || originalFlag.equals("0"))
                        )
                    {
                        messageDialog
                            .setMessage("团操卡余额不足!")
                            .setNegativeButton("", null)
                            .setPositiveButton("知道了", (DialogClickListener) null)
                            .show();
                        return;
                    }
                }
                else if (payType2 == 0)
                {
                    //是否有帮朋友支付
                    if (aopPayPresentSwitch.isChecked())
                    {
                        String phone = aopPayPresentEtInput.getText().toString().trim();
                        if (TextUtils.isEmpty(phone))
                        {
                            GzToastTool.instance(this).show("请输入好友手机号");
                        }
                        else
                        {
                            messageDialog
                                .setMessage(String.format(Locale.getDefault(), "确定为%s进行购卡?", phone))
                                .setNegativeButton("放弃", null)
                                .setPositiveButton("确定", this::continuePay)
                                .show();
                        }
                        return;
                    }
                }
                //检查并下单
                String productName = layoutOpHeaderTvProductName.getText().toString().trim();
                checkoutProduct(payType2, productName, aopPayBtnRedPacket.isSelected());
            }
            break;
            case R.id.layout_order_pay_way_rb_alipay:
            {
                // payType codes used here: '1' Alipay, '0' WeChat, '2' group-class card balance.
                payType = "1";
            }
            break;
            case R.id.layout_order_pay_way_rb_wechat:
            {
                payType = "0";
            }
            break;
            case R.id.layout_order_pay_way_rb_tkcard:
            {
                // payPrice is the formatted amount due. An empty value counts as 0, so the
                // balance check passes.
                double restPay = !TextUtils.isEmpty(payPrice) ? Double.parseDouble(payPrice) : 0;
                if (
                    //团操卡余额不够支付
                    accountBalance < restPay && (TextUtils.isEmpty(originalFlag) || originalFlag.equals("0"))
                    )
                {
                    messageDialog
                        .setMessage("团操卡余额不足!")
                        .setNegativeButton("", null)
                        .setPositiveButton("知道了", (DialogClickListener) null)
                        .show();
                    // On a failed balance check, the previous way is clicked again so the radio
                    // group and payType agree. Clicking re-enters onClick and resets payType. Any
                    // way other than Alipay falls back to WeChat.
                    if (payType.equals("0"))
                        layoutOrderPayWayRbWechat.performClick();
                    else if (payType.equals("1"))
                        layoutOrderPayWayRbAlipay.performClick();
                    else
                        layoutOrderPayWayRbWechat.performClick();
                }
                else
                {
                    payType = "2";
                }
            }
            break;
            case R.id.aop_pay_btn_order_coach:
            {
                GzJAnalysisHelper.eventCount(this,"购买_区域_会籍顾问");
                //选择会籍顾问
                if (advisorPopup != null)
                {
                    // A null or empty advisor list means onMemberInfo found no advisors to set.
                    if (advisorPopup.getData() == null || advisorPopup.getData().isEmpty())
                    {
                        GzToastTool.instance(this).show("暂无会籍顾问可选!");
                        return;
                    }
                    advisorPopup.setTitle("请选择会籍顾问");
                    advisorPopup.show(view);
                    advisorPopup.setTitle("");
                }
                else
                {
                    GzToastTool.instance(this).show("异常!");
                }
            }
            break;
        }
    }

    /**
     * Positive action of the gift confirmation dialog: it closes the dialog and runs the same
     * checkout as the order button.
     */
    private void continuePay(Dialog dialog, View view)
    {
        dialog.dismiss();
        String productName = layoutOpHeaderTvProductName.getText().toString().trim();
        checkoutProduct(payType2, productName, aopPayBtnRedPacket.isSelected());
    }

    /**
     * 设置部分区域可见性
     */
    void setSectionVisibility(boolean orderCount, boolean coupon, boolean coach, boolean tkcard, boolean present)
    {
        //订单数量
        aopPayLayoutOrderCount.setVisibility(orderCount ? View.VISIBLE : View.GONE);
        //会籍顾问
        aopPayLayoutCoach.setVisibility(coach ? View.VISIBLE : View.GONE);
        //团操卡
        layoutOrderPayWayRbTkcard.setVisibility(tkcard ? View.VISIBLE : View.GONE);
        layoutOrderPayWayTkcardSplitline.setVisibility(tkcard ? View.VISIBLE : View.GONE);
        //赠送好友
        aopPayPresentRoot.setVisibility(present ? View.VISIBLE : View.GONE);
        //红包券, 反向
        aopPayLayoutCoupon.setVisibility(coupon ? View.VISIBLE : View.GONE);      //红包券详情布局 根布局
        // A true coupon flag shows all three red packet and coupon layouts and hides the product
        // price root; false does the reverse, so only one of the two areas is visible.
        aopPayLayoutRedPacket.setVisibility(coupon ? View.VISIBLE : View.GONE);   //红包券 选项布局 根布局
        layoutOrderPayRpDetailRoot.setVisibility(coupon ? View.VISIBLE : View.GONE);  //红包券详情 根布局
        //商品价格
        aopPayPriceProductRoot.setVisibility(coupon ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onTuankeInfo(OrderPayInfoTuankeBean payinfo)
    {
        // Each info handler stops on a non-zero status, showing its message and leaving every
        // field as it was.
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        GzImgLoader.instance().displayImgByCorner(this, payinfo.getPic(), layoutOpHeaderIvCover, 5);
        layoutOpHeaderTvProductName.setText(payinfo.getCurriculumName());
        unitPrice = payinfo.getCulumPrice();
        redPacketCount = payinfo.getCouponNum();
        spareCount = payinfo.getUnCouponNum();
        originalFlag = payinfo.isOriginal();
        productId = payinfo.getCurriculumId();
        styleId = payinfo.getStyleId();
        seatId = payinfo.getSeatId();

        StringBuilder sb = new StringBuilder();
        String startDate = (TextUtils.isEmpty(payinfo.getStartDate())) ? "" : payinfo.getStartDate();
        String storeName = (TextUtils.isEmpty(payinfo.getStoreName())) ? "" : payinfo.getStoreName();
        // Without a seat id only the class name is shown. Otherwise the row and column follow it
        // in the form '%s %s排 %s号'.
        if (TextUtils.isEmpty(payinfo.getSeatId()))
        {
            sb.append(String.format(Locale.getDefault(),
                "%s",
                payinfo.getClassName()));
        }
        else
        {
            sb.append(String.format(Locale.getDefault(),
                "%s %s排 %s号",
                payinfo.getClassName(),
                payinfo.getSeat_row(),
                payinfo.getSeat_column()));
        }
        if (!TextUtils.isEmpty(storeName))
        {
            // Only the text after the last '·' of the store name is kept, so 'A·B' becomes 'B'.
            // The start date follows on the same line.
            String mStoreName = storeName.lastIndexOf("·") > -1 ? storeName.substring(storeName.lastIndexOf("·") + 1) : storeName;
            sb.append("\n");
            sb.append(mStoreName);
            sb.append(" ");
            sb.append(startDate);
        }

        layoutOpHeaderTvLocDate.setText(sb.toString());
        redPacketPrice = payinfo.getRedPacket();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        accountBalance = payinfo.getAccountBalance();
        // Original members see a label instead of a balance. The span starts after the first '卡',
        // so in '团操卡  余额12.00元' it covers index 3 to the end and leaves '团操卡' unstyled.
        String text = !TextUtils.isEmpty(originalFlag) && originalFlag.equals("1") ?
            "团操卡  原始会员" :
            String.format(Locale.getDefault(), "团操卡  余额%s元", priceFormat.format(accountBalance));
        SpannableString ss = new SpannableString(text);
        int idx = text.indexOf("卡");
        ss.setSpan(
            new GzSpanCenterVertical(this, 14, 0xFFF85218),
            idx + 1,
            text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        layoutOrderPayWayRbTkcard.setText(ss);

        seatPrice = payinfo.getSeatPrice();

        String text01 = String.format(Locale.getDefault(), "座位金额: ¥%s", priceFormat.format(seatPrice));
        aopPayTvPriceSeat.setText(text01);

        // The views refresh only after every field is stored because the refresh methods read
        // those fields.
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshTotal();
    }


    @Override
    public void onCoachInfo(OrderPayInfoCoachBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        spareCount = payinfo.getUnCouponNum();
        redPacketCount = payinfo.getCouponNum();
        unitPrice = payinfo.getPrice();
        productId = payinfo.getProductId();
        redPacketPrice = payinfo.getRedPacket();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        GzImgLoader.instance().displayImgByCorner(this, GzCharTool.parseImg2Compress$B(payinfo.getHeadUrl()), layoutOpHeaderIvCover, 5);
        layoutOpHeaderTvProductName.setText(payinfo.getCoachName());
        // A new private-class purchase starts at a count of 12; an existing order keeps the count
        // that parseIntent set.
        if (!fromDetail)
            countManager.setCurrentValue(12);
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshSalePrice();
        refreshTotal();
    }


    @Override
    public void onMemberInfo(OrderPayInfoMemberBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        spareCount = payinfo.getUnCouponNum();
        redPacketCount = payinfo.getCouponNum();
        unitPrice = payinfo.getPrice();
        productId = payinfo.getMembershipId();
        redPacketPrice = payinfo.getRedPacket();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);
        storeId = payinfo.getStoreId();

        GzImgLoader.instance().displayImgByCorner(this, ViewUtils.initMemberCardCover(payinfo.getMembershipType()), layoutOpHeaderIvCover, 5);
        layoutOpHeaderTvProductName.setText(payinfo.getMembershipName());
        layoutOpHeaderTvLocDate.setText(payinfo.getStoreName());

        List<OrderPayInfoMemberBean.AdvisorListBean> mbeanlist = payinfo.getAdvisorList();
        // When the list is null or empty the popup gets no data, and the advisor button then shows
        // '暂无会籍顾问可选!'.
        if (mbeanlist != null && !mbeanlist.isEmpty())
            advisorPopup.setData(mbeanlist, 0);

        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshSalePrice();
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshTotal();
    }


    @Override
    public void onShowerInfo(OrderPayInfoShowerBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        unitPrice = payinfo.getPrice();
        productId = payinfo.getProductId();
        redPacketPrice = payinfo.getRedPacket();
        spareCount = payinfo.getUnCouponNum();
        redPacketCount = payinfo.getCouponNum();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        layoutOpHeaderTvProductName.setText(payinfo.getExtendproductName());
        layoutOpHeaderTvLocDate.setText(String.format(Locale.getDefault(), "次数: %d次", payinfo.getQuantity()));

        // isOnce 1 makes the count adjustable. Any other value locks the counter and sets
        // onceOnly, which blocks coupons and red packets.
        boolean isOnce = payinfo.getIsOnce() == 1;
        countManager.setEnable(isOnce);
        onceOnly = !isOnce;

        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshSalePrice();
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshTotal();
        // This runs after refreshRedPacketViews, so '红包券' is the label left on the coupon state
        // view.
        if (onceOnly)
        {
            aopPayTvOrderCouponState.setText("红包券");
        }
    }

    @Override
    public void onLockerInfo(OrderPayInfoLockerBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        productId = payinfo.getProductId();
        unitPrice = payinfo.getPrice();
        spareCount = payinfo.getUnCouponsNum();
        redPacketCount = payinfo.getCouponsNum();
        styleId = payinfo.getStyleId();
        redPacketPrice = payinfo.getRedPacket();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        layoutOpHeaderTvProductName.setText(payinfo.getLockerName());
        layoutOpHeaderTvLocDate.setText(String.format(Locale.getDefault(), "有效天数: %d天", payinfo.getExpiryDays()));
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshSalePrice();
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshTotal();
    }

    @Override
    public void onTkcardInfo(OrderPayInfoTkcardBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }

        productId = payinfo.getProductId();
        unitPrice = payinfo.getPrice();
        redPacketPrice = payinfo.getRedPacket();
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        layoutOpHeaderTvProductName.setText(payinfo.getGroupcardName());
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshSalePrice();
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshTotal();
    }

    @Override
    public void bindBandInfo(OrderPayInfoBandBean payinfo)
    {
        if (payinfo.status != 0)
        {
            GzToastTool.instance(this).show(payinfo.msg);
            return;
        }
        productId = payinfo.productId;
        unitPrice = payinfo.price;
        // For bands, balance serves as the red packet amount, and the button is enabled only when
        // it is positive.
        redPacketPrice = payinfo.balance;
        aopPayBtnRedPacket.setEnabled(redPacketPrice > 0);

        layoutOpHeaderTvProductName.setText(payinfo.productName);
        layoutOpHeaderTvLocDate.setText(payinfo.spec);
        GzImgLoader.instance().displayImg(this, payinfo.pic, layoutOpHeaderIvCover, R.mipmap.icon_place_holder_rect);

        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshSalePrice();
        refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        refreshTotal();
    }


    /**
     * 设置优惠金额及红包券详情
     */
    void refreshSalePrice()
    {
        //选中红包时显示红包金额, 否则显示优惠券金额
        double salePrice = aopPayBtnRedPacket.isSelected() ?
            redPacketPrice :
            (null == redPacket ? 0.00 : redPacket.getProductDetail()) + 0.00;

        // The sale line shows one discount only: the red packet price when applied, otherwise the
        // coupon's productDetail, or 0 with no coupon.
        String salePriceText = String.format(Locale.getDefault(), "优惠金额: ¥%s", GzCharTool.formatNum4SportRecord(salePrice, 2));
        aopPayTvPriceSale.setText(salePriceText);

        //refresh coupon details
        if (layoutOrderPayRpDetailRoot.getVisibility() == View.VISIBLE)
        {
            // For an existing order the cash row shows the full red packet price when applied,
            // without capping.
            if (fromDetail)
            {
                layoutOrderPayRpDetailTvCashValue.setText(aopPayBtnRedPacket.isSelected() ?
                    String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(redPacketPrice, 2)) :
                    "¥0");
            }
            else
            {
                if (null != redPacket)   //使用了优惠券
                {
                    // A coupon whose product type is 'shower' counts times, so its productDetail
                    // is multiplied by unitPrice; any other coupon's productDetail is a money
                    // amount.
                    int type = redPacket.getProduct_type() != null && redPacket.getProduct_type().equals("shower") ? 1 : 0;  //0 => money, 1 => times
                    //优惠价格(使用优惠券)
                    double couponSavePrice4once = redPacket.getProductDetail();  //具体优惠
                    double couponSalePrice4total = couponSavePrice4once * (type == 1 ? unitPrice : 1);  //淋浴优惠券按次数抵扣
                    double totalWithoutRedpacket = unitPrice * quantity - couponSalePrice4total;  //不包括红包的总金额
                    // Example: unitPrice 20, quantity 2 and a money coupon of 10 leave 30, so a
                    // red packet of 50 is capped at 30. A one-time shower coupon at unitPrice 20
                    // and quantity 1 leaves 0, so the red packet is unselected and the row shows
                    // ¥0.
                    if (totalWithoutRedpacket > 0)
                    {
                        redPacketCashUsed = redPacketPrice > totalWithoutRedpacket ? totalWithoutRedpacket : redPacketPrice; //实际使用的红包抵现金额
                        layoutOrderPayRpDetailTvCashValue.setText(aopPayBtnRedPacket.isSelected() ?
                            String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(redPacketCashUsed, 2)) :
                            "¥0");
                    }
                    else //(针对淋浴)产品支付金额小于优惠券优惠记录
                    {
                        if (aopPayBtnRedPacket.isSelected())
                        {
                            aopPayBtnRedPacket.setSelected(false);
                        }
                        layoutOrderPayRpDetailTvCashValue.setText("¥0");
                        redPacketCashUsed = 0.0;
                    }
                    GzLog.d("OrderPayActivity", "setSalePrice: [使用了优惠券] 计算优惠金额" +
                        "\ncouponSalePrice          -> " + couponSalePrice4total +
                        "\ntotalWithoutRedpacket    -> " + totalWithoutRedpacket +
                        "\nredPacketCash4Used       -> " + redPacketCashUsed +
                        "\nredPacket                -> " + redPacketPrice +
                        "\nproduct.count            -> " + quantity);
                }
                else   //没有使用优惠券
                {
                    // With no coupon the red packet is capped at unitPrice × quantity: 50 against
                    // 2 × 20 gives 40.
                    redPacketCashUsed = redPacketPrice > unitPrice * quantity ? unitPrice * quantity : redPacketPrice; //实际使用的红包抵现金额
                    layoutOrderPayRpDetailTvCashValue.setText(aopPayBtnRedPacket.isSelected() ?
                        String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(redPacketCashUsed, 2)) :
                        "¥0");
                    GzLog.d("OrderPayActivity", "setSalePrice: [没有使用优惠券] 计算优惠金额" +
                        "\nredPacketCash4Used       -> " + redPacketCashUsed +
                        "\nredPacket                -> " + redPacketPrice +
                        "\nproduct.count            -> " + quantity);
                }
            }
            // The colour follows the text: grey for '¥0', the price colour for anything else.
            layoutOrderPayRpDetailTvCashValue.setTextColor(resColor(layoutOrderPayRpDetailTvCashValue.getText().equals("¥0") ? R.color.color_grey_900 : R.color.color_my_redpacket_list_price));
        }
    }

    /**
     * 设置实付金额
     */
    void refreshTotal()
    {
        GzLog.e("OrderPayActivity", "realPayTotal: 实付金额\n产品数量=" + quantity + " 商品单价=" + unitPrice);
        // A count of -1 blocks ordering. This return skips updating payPrice and
        // totalPrice, so they keep their previous values.
        if (quantity == -1)
        {
            layoutFmLdTuankeBottomTvOrderTotal.setText("金额异常");
            layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
            orderEnabledBeforeOffline = false;
            return;
        }
        //无红包抵扣, 用于记录
        totalAmount = String.valueOf(unitPrice * quantity + ((payType2 == 1) ? seatPrice : 0));
        //单价 * 数量 + 座位金额 - 红包 - 优惠券

        double realPayTotalWithoutRedpacket = unitPrice * (quantity - couponDeduct) - (aopPayBtnRedPacket.isSelected() ? redPacketPrice : 0) + seatPrice;  //未减去金额优惠券的总金额
        // Shower coupons already reduce the billed count through couponDeduct, so only money
        // coupons are subtracted here. Example: unitPrice 30, quantity 3, red packet 10 applied
        // and money coupon 15 give 30 × 3 − 10 = 80 before the coupon and 65 due. A one-time
        // shower coupon instead gives 30 × (3 − 1) − 10 = 50 due.
        double realPayTotal = realPayTotalWithoutRedpacket -
            ((redPacket != null && redPacket.getProduct_type() != null && redPacket.getProduct_type().equals("shower")) || redPacket == null ? 0.00 : redPacket.getProductDetail());
        GzLog.e("OrderPayActivity", "realPayTotal: 实付金额\n" + realPayTotal);
        //实付金额
        realPayTotal = realPayTotal < 0 ? 0 : realPayTotal;
        // totalPrice keeps the amount before money coupons and before clamping at zero; the coupon
        // page and onCountChange read it.
        totalPrice = priceFormat.format(realPayTotalWithoutRedpacket);
        // An existing order shows the receivable it was created with, not the recomputed amount.
        if (fromDetail)
        {
            payPrice = priceFormat.format(receivable);
        }
        else
        {
            payPrice = priceFormat.format(realPayTotal);
        }
        // Group-class original members pay 0 whatever was computed above.
        if (payType2 == 1 && !TextUtils.isEmpty(originalFlag) && originalFlag.equals("1"))
        {
            payPrice = "0";
        }
        String text = String.format(Locale.getDefault(), "实付金额 ¥%s", payPrice);
        SpannableString ss = new SpannableString(text);
        // The colour span starts at the first space, so in '实付金额 ¥65.00' only ' ¥65.00' is
        // coloured.
        ss.setSpan(
            new ForegroundColorSpan(resColor(R.color.color_my_redpacket_list_price)),
            text.indexOf(" "),
            text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        layoutFmLdTuankeBottomTvOrderTotal.setText(ss);
        // Any amount that passes the quantity check enables the order button.
        layoutFmLdTuankeBottomBtnOrder.setEnabled(true);
    }


    protected void refreshCoupon()
    {
        // A chosen coupon shows its name and value in the detail row. A shower coupon also sets
        // couponDeduct so that refreshTotal bills fewer units.
        if (redPacket != null)
        {
            aopPayBtnOrderCoupon.setTextColor(resColor(R.color.color_my_redpacket_list_price));
            layoutOrderPayRpDetailTvCouponName.setText(redPacket.getCouponName());
            layoutOrderPayRpDetailTvCouponValue.setTextColor(resColor(R.color.color_my_redpacket_list_price));
            int type = redPacket.getProduct_type() != null && redPacket.getProduct_type().equals("shower") ? 1 : 0;  //0 => money, 1 => times
            double detail = redPacket.getProductDetail();
            aopPayBtnOrderCoupon.setText(
                type == 1 ? "抵扣" + GzCharTool.formatNum4SportRecord(detail, 2) + "次" : String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(detail, 2))
            );

            // Example: a two-time shower coupon at unitPrice 15 sets couponDeduct to 2 and shows
            // 30 as money in the value row.
            if (type == 1)
            {
                couponDeduct = (int) detail;
                layoutOrderPayRpDetailTvCouponValue.setText(String.format(Locale.CHINESE, "- ¥%s", GzCharTool.formatNum4SportRecord(detail * unitPrice, 2)));
            }
            else
            {
                couponDeduct = 0;
                layoutOrderPayRpDetailTvCouponValue.setText(aopPayBtnOrderCoupon.getText());
            }
        }
        else
        {
            // Clearing the coupon resets couponDeduct and returns the detail row to '红包券' and
            // '¥0'.
            couponDeduct = 0;
            layoutOrderPayRpDetailTvCouponValue.setTextColor(resColor(R.color.color_grey_900));
            layoutOrderPayRpDetailTvCouponValue.setText("¥0");
            layoutOrderPayRpDetailTvCouponName.setText("红包券");

            aopPayBtnOrderCoupon.setTextColor(resColor(R.color.color_my_redpacket_list_price));
            refreshRedPacketViews(aopPayTvRedPacketValue, aopPayBtnOrderCoupon, aopPayTvOrderCouponState);
        }

        // Sale price comes before the total, so couponDeduct and the red packet state are current
        // when the amount is recomputed.
        refreshSalePrice();
        refreshTotal();
    }

    @Override
    public void onCountChange(int num)
    {
        quantity = num;
        // refreshTotal runs first so totalPrice reflects the new count before the
        // coupon check below reads it.
        refreshPriceViews(layoutOpHeaderTvProductPrice, aopPayTvPriceProduct);
        refreshTotal();
        GzLog.e("OrderPayActivity", "onCountChange: " + "\n选择的产品数量=" + quantity);
        //数量变化以后, 切换优惠券
        if (null != redPacket)
        {
            // Example for the category 3 check below: a coupon whose productDetail is 20 is
            // dropped once totalPrice falls to 15.
            int type = redPacket.getCategory();
            double realPay = TextUtils.isEmpty(totalPrice) ? 0.00 : Double.parseDouble(totalPrice);
            //满减优惠券不再满足使用条件时取消选择
            if (type == 3 && realPay < redPacket.getProductDetail())
            {
                redPacket = null;
                selectedCouponTag = -1;
            }
        }
        // refreshCoupon runs even when nothing was dropped, recomputing the sale price and total
        // with the current coupon.
        refreshCoupon();
    }


    @Override
    public void onCheckedChanged(SwitchButton4iOS switchButton, boolean isChecked)
    {
        // Only the gift switch is handled; it shows the phone input row while checked.
        if (switchButton.getId() == R.id.aop_pay_present_switch)
        {
            aopPayPresentInputRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 获取选择的优惠券
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9001 from the coupon page applies a choice; any other result keeps the
        // current coupon.
        if (requestCode == 9000 && resultCode == 9001)
        {
            selectedCouponTag = data.getIntExtra("selected_coupon_tag", -1);
            GzLog.e("OrderPayActivity", "onActivityResult: 选择的优惠券\n下标=" + selectedCouponTag);
            redPacket = (MyRedpacketListBean) data.getParcelableExtra("selected_coupon");
            refreshCoupon();
        }
    }


    @Override
    public void onNetState(boolean isConnect)
    {
        // Ordering is blocked while offline. Reconnecting restores the button only if it was
        // enabled when the connection dropped; otherwise a later refreshTotal enables it.
        if (!isConnect)
        {
            GzToastTool.instance(this).show("网络链接已断开");
            if (layoutFmLdTuankeBottomBtnOrder.isEnabled()) orderEnabledBeforeOffline = true;
            layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
        }
        else if (orderEnabledBeforeOffline)
        {
            orderEnabledBeforeOffline = false;
            layoutFmLdTuankeBottomBtnOrder.setEnabled(true);
        }
    }


    @Override
    public void onAdvisorSelected(String advisor, int pos)
    {
        // pos indexes the popup data set in onMemberInfo. The item is cast to AdvisorListBean, its
        // id is kept in advisorId and its name replaces the button text.
        if (advisorPopup.getData() == null) return;
        OrderPayInfoMemberBean.AdvisorListBean bean = (OrderPayInfoMemberBean.AdvisorListBean) advisorPopup.getData().get(pos);
        advisorId = bean.getAdvisorId();
        aopPayBtnOrderCoach.setTextColor(resColor(R.color.color_main_theme));
        aopPayBtnOrderCoach.setText(bean.getAdvisorName());
    }
}
