/*
 * Shows one order's details. It reads an FmOrderListBean from the "sunpig_order" extra, sets the
 * state label and header from it, and asks OrderDetailPresenter to load full details. When the
 * load succeeds, onOrderDetailLoaded fills in the detail and price text, starts a 30-minute
 * payment countdown for unpaid orders, and enables the pay, club and delete buttons. Clicks can
 * delete the order through the presenter, open OrderPayActivity, open ShareWebActivity for a
 * result, or open the club page. After a delete or a timeout the screen finishes with result
 * 50011, and after a successful share it sets result 200.
 */
package cn.welviren.club.ui.my.order.detail;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.bean.OrderDetailBean;
import cn.welviren.club.bean.OrderDetailKtSubBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.GzTxtDrawableSpan;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.MessageDialog;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 订单详情 activity
 */
public class OrderDetailActivity extends BaseActivityWrapper implements OrderDetailView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.block_order_detail_iv_cover)
    CornerImageView blockOrderDetailIvCover;
    @BindView(R.id.block_order_detail_cover_root)
    FrameLayout blockOrderDetailCoverRoot;
    @BindView(R.id.block_order_detail_btn_club_name)
    TextView blockOrderDetailBtnClubName;
    @BindView(R.id.block_order_detail_tv_name)
    TextView blockOrderDetailTvName;
    @BindView(R.id.block_order_detail_tv_date)
    TextView blockOrderDetailTvDate;
    @BindView(R.id.aod_order_tv_detail)
    TextView aodOrderTvDetail;
    @BindView(R.id.aod_order_tv_price_sub)
    TextView aodOrderTvPriceSub;
    @BindView(R.id.aod_order_btn_share_redpacket)
    ImageView aodOrderBtnShareRedpacket;
    @BindView(R.id.aod_bottom_tv_pay_price)
    TextView aodBottomTvPayPrice;
    @BindView(R.id.aod_bottom_btn_pay_now)
    TextView aodBottomBtnPayNow;
    @BindView(R.id.aod_title_tv_count_down)
    TextView aodTitleTvCountDown;
    @BindView(R.id.aod_title_tv_state)
    TextView aodTitleTvState;
    @BindView(R.id.block_order_detail_tv_type)
    TextView blockOrderDetailTvType;
    @BindView(R.id.block_order_detail_tv_unitprice)
    TextView blockOrderDetailTvUnitprice;

    /**
     * Attached in init; its callbacks land in onOrderDetailLoaded, onDeleteResult and
     * onLoadFailed.
     */
    private OrderDetailPresenter presenter;
    private MessageDialog tipDialog;
    /**
     * Comes from the launching intent and supplies status, type, ids and names throughout; init
     * dereferences it at once, so the extra must be present.
     */
    private FmOrderListBean orderListBean;
    /**
     * Set only after a successful detail load; it stays null on failure.
     */
    private OrderDetailBean detailBean;
    // What the pay page reads: the same answer as OrderDetailKtSubBean.
    private OrderDetailKtSubBean payDetail;
    /**
     * Created only when an unpaid order's details load; destroy cancels it if it exists.
     */
    private CountDownTimer countDownTimer;
    private GzLoadingDialog loadingDialog;
    /**
     * The "######.##" pattern keeps at most two decimals and drops trailing zeros: 12.50 shows as
     * "12.5", 10.0 as "10", and 3.456 as "3.46".
     */
    private DecimalFormat priceFormat;

    @Override
    public int layoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        ActsUtils.instance().attachAct2List(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_order_detail_title));

        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleBtnRight.setText(resString(R.string.self_order_detail_title_right_delete));
        // These stay disabled until onOrderDetailLoaded succeeds, so pay, the club link and delete
        // cannot act before details arrive.
        aodBottomBtnPayNow.setEnabled(false);
        blockOrderDetailBtnClubName.setEnabled(false);
        layoutTitleBtnRight.setEnabled(false);

        Intent intent = getIntent();
        orderListBean = intent.getParcelableExtra("sunpig_order");
        priceFormat = new DecimalFormat("######.##");

        // Status 0 is an unpaid order and 1 a paid one. Any other value hides the countdown, the
        // pay button and the share button.
        int orderStatus = orderListBean.getOrderStatus();
        switch (orderStatus) {
            case 0:
                aodTitleTvState.setText("待付款");
                // For an unpaid order the pay button stays visible but disabled until details
                // load.
                aodTitleTvCountDown.setVisibility(View.VISIBLE);
                aodOrderBtnShareRedpacket.setVisibility(View.GONE);
                break;
            case 1:
                aodTitleTvCountDown.setVisibility(View.GONE);
                aodBottomBtnPayNow.setVisibility(View.GONE);
                aodTitleTvState.setText("已付款");

                //未分享过 && firstOrder 为 2 或 3
                boolean shareable = (orderListBean.getIsShare() == 0)
                        && (orderListBean.getFirstOrder() == 2 || orderListBean.getFirstOrder() == 3);
                // Example: isShare 0 with firstOrder 3 shows the share button, while isShare 1 or
                // firstOrder 1 hides it.
                aodOrderBtnShareRedpacket.setVisibility(shareable ? View.VISIBLE : View.GONE);
                break;
            default:
                aodOrderBtnShareRedpacket.setVisibility(View.GONE);
                aodTitleTvCountDown.setVisibility(View.GONE);
                aodBottomBtnPayNow.setVisibility(View.GONE);
                break;

        }

        presenter = new OrderDetailPresenter();
        presenter.attach(this);
        // The load result goes to onOrderDetailLoaded or onLoadFailed; both close the loading
        // dialog started below.
        presenter.loadOrderDetail(orderListBean);
        tipDialog = MessageDialog.with(this);
        loadingDialog = GzLoadingDialog.attach(this);
        // Cancelable, so the user can dismiss the spinner while the request is still running.
        loadingDialog.cancelable(true);
        loadingDialog.start();

        // The header is filled from the list bean right away, so the page shows content before the
        // details arrive.
        bindOrderHeader();
    }

    private void startCountDown() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // orderLong stays 0 when the date is empty or unparsable, which puts the deadline in the
        // past: remain clamps to 0 and the timer finishes at once with the timeout dialog.
        long orderLong = 0;
        if (!TextUtils.isEmpty(orderListBean.getRegdate2())) {
            try {
                orderLong = sdf.parse(orderListBean.getRegdate2()).getTime();
            } catch (ParseException e) {
                GzLog.e("OrderDetailActivity", "initCountDown: 计算订单倒计时解析时间错误\n" + e.getMessage());
            }
        }

        // 下单后 30 分钟内待付款
        long tobePayTime = orderLong + 1800000L;
        // Example: ordered at 12:00:00, deadline 12:30:00, now 12:10:00, so remain is 1,200,000 ms
        // and the countdown starts from 20 minutes.
        long remain = tobePayTime - System.currentTimeMillis();
        // An order past its deadline gets a zero-length timer, which goes straight to onFinish.
        if (remain < 0) {
            remain = 0;
        }

        if (remain > System.currentTimeMillis()) {
            remain = 0;
        }

        // Ticks once a second to refresh the minutes-and-seconds label.
        countDownTimer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125,000 ms left gives 125 seconds, so minute is 2 and second becomes 5.
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                second %= 60;

                aodTitleTvCountDown.setText(String.format(Locale.getDefault(),
                        resString(R.string.self_order_count_down), minute, second));
            }

            @Override
            public void onFinish() {
                cancel();
                GzLog.e("OrderDetailActivity", "onFinish: 订单倒计时结束\n");
                // The positive button is the only way out of this dialog; it ends the screen with
                // result 50011.
                tipDialog.title("订单超时已关闭")
                        .message("请您重新下单")
                        .negative("", null)
                        .positive("知道了", (dialog, view) -> {
                            dialog.dismiss();
                            setResult(50011);
                            finish();
                        })
                        .show();
            }
        }.start();
    }

    private void bindOrderHeader() {
        blockOrderDetailBtnClubName.setText(orderListBean.getStoreName());

        int orderType = orderListBean.getType();
        // A one-pixel-dp border is applied only to the locker, shower and card covers for types 3,
        // 4 and 5. Types 1, 2 and 6 get no padding.
        int boardPadding = ViewUtils.dp2px(getResources(), 1);

        // Type 1 picks a built-in member-card cover by membership type, and types 2 and 6 load the
        // order's picture URL. Types outside 1 to 6 leave the cover as it is.
        if (orderType == 1) {
            blockOrderDetailIvCover.setImageResource(ViewUtils.initMemberCardCover(String.valueOf(orderListBean.getMemberShipType())));
        }

        else if (orderType == 2
                || orderType == 6) {
            GzImgLoader.instance().displayImg(this, orderListBean.getPicurl(), blockOrderDetailIvCover);
        }

        else if (orderType == 3) {
            blockOrderDetailCoverRoot.setPadding(boardPadding, boardPadding, boardPadding, boardPadding);
            blockOrderDetailIvCover.setImageResource(R.mipmap.icon_bg_club_detail_locker);
        }

        else if (orderType == 4) {
            blockOrderDetailCoverRoot.setPadding(boardPadding, boardPadding, boardPadding, boardPadding);
            blockOrderDetailIvCover.setImageResource(R.mipmap.icon_bg_club_detail_shower);
        }

        else if (orderType == 5) {
            blockOrderDetailCoverRoot.setPadding(boardPadding, boardPadding, boardPadding, boardPadding);
            blockOrderDetailIvCover.setImageResource(R.mipmap.icon_bg_club_detail_tkcard);
        }

        blockOrderDetailTvDate.setVisibility(View.VISIBLE);
        blockOrderDetailTvName.setText(orderListBean.getName());
        blockOrderDetailTvDate.setText(orderListBean.getRegdate());
    }

    /**
     * Pay, club and delete are disabled until details load, so their cases never run with a null
     * payDetail. Back and share are not gated.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.aod_bottom_btn_pay_now,
            R.id.aod_order_btn_share_redpacket, R.id.block_order_detail_btn_club_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "订单详情__按钮返回");
                finish();
                break;
            case R.id.layout_title_btn_right:
                GzJAnalysisHelper.eventCount(this, "订单详情_按钮_删除订单");
                // Deletion needs a confirm; the result comes back in onDeleteResult or
                // onLoadFailed, which close the loading dialog restarted here.
                tipDialog.message(resString(R.string.sunpig_tip_order_del_tip))
                        .negative("取消", null)
                        .positive("确定", (dialog, view1) -> {
                            dialog.dismiss();
                            presenter.deleteOrder(orderListBean.getVoucherId(), orderListBean.getType());
                            loadingDialog.start();
                        })
                        .show();
                break;
            case R.id.aod_bottom_btn_pay_now:
                GzJAnalysisHelper.eventCount(this, "订单详情_按钮_付款");
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("sunpig_order_pay_from_detail", true);
                intent.putExtra("sunpig_order_pay_detail", payDetail);
                startActivity(intent);
                break;
            case R.id.aod_order_btn_share_redpacket:
                Intent intentShare = new Intent(this, ShareWebActivity.class);
                intentShare.putExtra("adsTitle", "分享赚红包");

                // Maps the order type to the share page's numbering; for example, type 3 becomes
                // 5, and an unknown type sends -1.
                int shareType = toShareOrderType(orderListBean.getType());
                intentShare.putExtra("shareOrderType", shareType);

                int firstOrder = orderListBean == null ? 0 : orderListBean.getFirstOrder();
                // firstOrder 3 uses the first-order gift share page, and every other value uses
                // the regular order share page with 1 as its first argument.
                if (firstOrder == 3)
                    intentShare.putExtra("adsUrl", GzConfig.shareWebOfFirstGift(orderListBean.getVoucherId()));
                else intentShare.putExtra("adsUrl", GzConfig.shareWebOfOrder(1, orderListBean.getVoucherId()));

                // Request code 4011 is the one onActivityResult checks to hide the share button
                // afterwards.
                startActivityForResult(intentShare, 4011);
                break;

            case R.id.block_order_detail_btn_club_name:
                GzJAnalysisHelper.eventCount(this, "订单详情_区域_门店名称");
                startActivity(new Intent(this, ClubDetailActivity.class)
                        .putExtra("sunpig_club_id", orderListBean.getStoreId()));
                break;

        }
    }

    @Override
    public void onOrderDetailLoaded(Response<String> response) {
        // The loading dialog is closed before the status check, so an error status still removes
        // the spinner.
        loadingDialog.cancel();
        GzLog.e("OrderDetailActivity", "onBasicData: 订单详情数据\n" + response.body());
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(response.body(), OrderDetailBean.class);
        int status = orderDetailBean.status;
        // A nonzero status shows the server message and returns, leaving the buttons disabled and
        // payDetail null.
        if (status != 0) {
            GzToastTool.instance(this).show(orderDetailBean.msg);
            return;
        }

        orderDetailBean.attachOrder(orderListBean);

        // The detail text always starts with the order number and order time; the payment method
        // is added only for paid orders.
        String orderDetail = String.format("订单号: %s\n下单时间: %s", orderDetailBean.getVoucher(), orderListBean.getRegdate());
        int orderStatus = orderListBean.getOrderStatus();
        if (orderStatus == 1) {
            orderDetail += String.format("\n支付方式: %s", orderDetailBean.getPayment());
        }

        int orderType = orderListBean.getType();

        if (orderType == 1) {
            String mainMobile = orderDetailBean.getMainmobil();
            String viceMobile = orderDetailBean.getVicemobil();
            // Both numbers must be non-empty for the gift lines to appear. The vice number is
            // labelled as the giver and the main number as the receiver, and the message is added
            // only inside this case.
            if (!TextUtils.isEmpty(mainMobile) && !TextUtils.isEmpty(viceMobile)) {
                orderDetail += String.format("\n赠送人手机: %s\n受赠人手机: %s", viceMobile, mainMobile);
                String buyMessage = orderDetailBean.getBuyMessage();
                if (!TextUtils.isEmpty(buyMessage)) orderDetail += String.format("\n留言: %s", buyMessage);
            }
        }

        aodOrderTvDetail.setText(orderDetail);

        // The countdown starts only after a successful load, so a failed load shows no timer for
        // an unpaid order.
        if (orderStatus == 0) {
            startCountDown();
        }

        StringBuilder priceSubBuilder = new StringBuilder();
        // The two %s slots are filled below with the goods amount and the total discount; the seat
        // amount for type 6 is appended already formatted.
        priceSubBuilder.append("商品金额: ¥%s\n");
        priceSubBuilder.append("优惠金额: ¥%s");

        if (orderType == 6) {
            priceSubBuilder.append("\n座位金额: ¥");
            priceSubBuilder.append(priceFormat.format(orderDetailBean.getSeatPrice()));
        }

        String subPriceInfo = priceSubBuilder.toString();

        aodOrderTvPriceSub.setText(String.format(Locale.getDefault(), subPriceInfo,
                priceFormat.format(orderDetailBean.getCommodity()),
                priceFormat.format(orderDetailBean.getCoupon() + orderDetailBean.getRedpacket())));

        aodBottomTvPayPrice.setText(String.format(Locale.getDefault(), "实付金额: ¥%s",
                priceFormat.format(orderDetailBean.getPrice())));

        if (orderType == 2) {
            blockOrderDetailTvUnitprice.setVisibility(View.VISIBLE);
            // Type 2 shows the per-session price with two decimals, plus the purchased session
            // count after the name.
            blockOrderDetailTvUnitprice.setText(String.format(Locale.CHINESE,
                    "%s元/节", GzCharTool.formatNum4SportRecord(orderDetailBean.getOnePrice(), 2)));

            String coachType = orderListBean.getCoachtype();

            String nameCourse = orderListBean.getName();
            String nameNumCourse = nameCourse + "  共计购买" + orderDetailBean.getNum() + "节";
            SpannableString spannableString = new SpannableString(nameNumCourse);
            // The span starts at "共计", so only the "共计购买N节" suffix gets the drawable styling and
            // the course name stays plain.
            spannableString.setSpan(new GzTxtDrawableSpan(this, 10, resColor(R.color.color_grey_800),
                    ViewUtils.dp2px(getResources(), 10), 1, resColor(R.color.color_grey_800)),
                    nameNumCourse.indexOf("共计"), nameNumCourse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            blockOrderDetailTvName.setText(spannableString);

            String courseType = orderListBean.getCurriculumName();
            // The expiry date is appended only when the order is not unpaid and coachType is
            // non-empty; otherwise just the course name shows.
            String showExp = orderStatus != 0 && !TextUtils.isEmpty(coachType) ? courseType
                        + "\n课程到期日: " + orderDetailBean.getExpiryDate() : courseType;
            blockOrderDetailTvDate.setText(showExp);
        } else {
            // Other types repeat the header text set in bindOrderHeader.
            blockOrderDetailTvName.setText(orderListBean.getName());
            blockOrderDetailTvDate.setText(orderListBean.getRegdate());
        }

        detailBean = orderDetailBean;
        // payDetail is rebuilt from the raw response body together with the list bean, because the
        // pay page receives it as an extra.
        payDetail = OrderDetailKtSubBean.fromDetailAnswer(response.body(), orderListBean);
        GzLog.e("OrderDetailActivity", "onBasicData: 私教数量\n" + detailBean.getNum());
        // Enabling these last means a parse or field error above keeps pay, club and delete off.
        aodBottomBtnPayNow.setEnabled(true);
        blockOrderDetailBtnClubName.setEnabled(true);
        layoutTitleBtnRight.setEnabled(true);
    }

    @Override
    public void onDeleteResult(Response<String> response) {
        loadingDialog.cancel();
        Gson gson = new Gson();
        BaseRespose nResp = gson.fromJson(response.body(), BaseRespose.class);

        // On success the user must confirm the dialog, which then ends the screen with result
        // 50011; a failure only shows the server message and keeps the screen.
        if (nResp.status == 0) {
            tipDialog.message("删除成功")
                    .negative("", null)
                    .positive("知道了", (dialog, view) -> {
                        dialog.dismiss();
                        setResult(50011);
                        finish();
                    })
                    .show();
        } else {
            GzToastTool.instance(this).show(nResp.msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result from the 4011 share request counts. It hides the share button so the
        // order cannot be shared again from here, and it passes 200 back to this screen's caller.
        if (requestCode == 4011 && resultCode == 200) {
            aodOrderBtnShareRedpacket.setVisibility(View.GONE);
            setResult(200);
        }
    }

    @Override
    public void onLoadFailed(String throwable) {
        // After a failed load the buttons stay disabled, because only onOrderDetailLoaded enables
        // them.
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling stops onFinish from showing the timeout dialog and calling finish after the
        // screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly. Other keys return false without reaching super, so they
        // get no default activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 订单类型转为分享页使用的订单类型, 未知类型为 -1
     */
    private int toShareOrderType(int orderType) {
        int type = -1;
        switch (orderType) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 3;
                break;
            case 5:
                type = 4;
                break;
            case 6:
                type = 1;
                break;
            case 7:
                type = 11;
                break;
            default:
                break;
        }
        return type;
    }

}
