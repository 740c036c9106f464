/*
 * Shows one membership card's details and lets the user start buying it. init binds the views,
 * disables the buy button and asks a MemberCardPresenter to load the card whose id arrives in the
 * launching Intent. The presenter answers through onCardDetailLoaded or onCardDetailFailed. A
 * successful load fills the header, stores the store id, intro text, rights text, valid days and
 * holiday days in fields, enables buying and renders the selected tab through refreshContent. The
 * two radio tabs only switch tabIndex and re-render from those cached fields, and the buy button
 * routes on the saved login state.
 */
package cn.welviren.club.ui.product.huiji;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.MemberCardBasicInfoBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.product.ProductsListActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.MessageDialog;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * describe: 会籍详情
 */
public class MemberCardDeatil extends BaseActivityWrapper implements MemberCardView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amcd_head_iv_cover)
    CornerImageView amcdHeadIvCover;
    @BindView(R.id.amcd_head_tv_card_name)
    TextView amcdHeadTvCardName;
    @BindView(R.id.amcd_head_tv_locate)
    TextView amcdHeadTvLocate;
    @BindView(R.id.amcd_radio_btn_intro)
    RadioButton amcdRadioBtnIntro;
    @BindView(R.id.amcd_radio_btn_rights)
    RadioButton amcdRadioBtnRights;
    @BindView(R.id.amcd_tv_content)
    TextView amcdTvContent;
    @BindView(R.id.amcd_bottom_btn_buynow)
    TextView amcdBottomBtnBuynow;

    /**
     * Assigned only by a successful detail load; buyMembership compares it with the user's saved
     * store id.
     */
    private String storeId;
    private String cardId;
    /**
     * Both texts keep the placeholder "无" when the server sends null or an empty string, so the
     * tabs never show blank text.
     */
    private String cardIntro = "无";
    private String cardRights = "无";
    /**
     * 0 selects the intro tab and 1 selects the rights tab; it starts at 0 to match the radio
     * button checked in init.
     */
    private int tabIndex = 0;
    private int validDays = 0;
    private int holidayDays = 0;

    @Override
    public int layoutResId() {
        return R.layout.activity_member_card_deatil;
    }

    @Override
    public void init() {
        // Binding must come first because every statement after it touches a bound view.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        // Kept disabled until a successful load, so buyMembership never runs before storeId and
        // the other card fields are filled.
        amcdBottomBtnBuynow.setEnabled(false);
        layoutTitleTvTitle.setText("会籍卡");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        amcdRadioBtnIntro.setChecked(true);
        cardId = getIntent().getStringExtra("sunpig_membercard_id");

        // The presenter is held only in this local; the result callbacks reach this activity
        // through attach(this).
        MemberCardPresenter mPresenter = new MemberCardPresenter();
        mPresenter.attach(this);
        mPresenter.memberCardDetail(cardId);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.amcd_radio_btn_intro, R.id.amcd_radio_btn_rights,
            R.id.amcd_bottom_btn_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "会籍_按钮_返回");
                finish();
                break;
            case R.id.amcd_radio_btn_intro:
                GzJAnalysisHelper.eventCount(this, "会籍_tab_卡种介绍");
                tabIndex = 0;
                refreshContent();
                break;
            case R.id.amcd_radio_btn_rights:
                GzJAnalysisHelper.eventCount(this, "会籍_tab_购买说明");
                tabIndex = 1;
                refreshContent();
                break;
            case R.id.amcd_bottom_btn_buynow:
                GzJAnalysisHelper.eventCount(this, "会籍_按钮_立即购买");
                buyMembership();
                break;
        }
    }

    /**
     * Branches on the integer login state: -1 prompts for login, 1 may buy only a card from the
     * user's own store, 0 and 2 go straight to payment, and any other value does nothing.
     */
    private void buyMembership() {
        int loginState = GzSpUtil.instance().userState();
        MessageDialog messageDialog = MessageDialog.with(this)
                .setNegative("取消", null);

        if (loginState == -1) {
            messageDialog.setMessage(resString(R.string.data_expend_no_data_no_login))
                    .setPositive("去登录", this::goToLogin)
                    .show();
        } else if (loginState == 1) {
            // When the card's store differs from the saved store, a dialog offers the product list
            // of the user's own store instead of payment.
            if (storeId.equals(GzSpUtil.instance().storeId())) {
                startActivity(new Intent(this, OrderPayActivity.class)
                        .putExtra("sunpig_order_pay_product_id", cardId)
                        .putExtra("sunpig_order_pay_type", 0)
                );
            } else {
                //非本俱乐部，引导去购买
                messageDialog.setTitle(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                        .setMessage(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                        .setNegative("取消", null)
                        .setPositive("去购买", this::goToProductList)
                        .show();
            }
        } else if (loginState == 0
                || loginState == 2) {
            startActivity(new Intent(this, OrderPayActivity.class)
                    .putExtra("sunpig_order_pay_product_id", cardId)
                    .putExtra("sunpig_order_pay_type", 0)
            );
        }
    }

    /**
     * Starts login for a result so that onActivityResult can react once sign-in succeeds.
     */
    private void goToLogin(Dialog dialog, View view) {
        dialog.dismiss();
        startActivityForResult(new Intent(this, LoginActivity.class)
                .putExtra("sunpig_login_flag", 1), GzConfig.SIGN_IN_$_REQ);
    }

    private void goToProductList(Dialog dialog, View view) {
        dialog.dismiss();
        GzJAnalysisHelper.eventCount(this, "会籍_弹层_去购买");
        startActivity(new Intent(this, ProductsListActivity.class)
                .putExtra("sunpig_product_type", 0)
                .putExtra("sunpig_club_storeid", GzSpUtil.instance().storeId())
                .putExtra("sunpig_club_name", GzSpUtil.instance().storeName())
        );
    }

    /**
     * Rebuilds the content text from cached fields only, so switching tabs makes no new request.
     */
    private void refreshContent() {
        //内容
        if (tabIndex == 0) {
            // The intro tab uses extra line spacing; the rights branch resets it to 1f and 1f
            // because the TextView keeps whatever was set last.
            amcdTvContent.setLineSpacing(ViewUtils.dp2px(getResources(), 1f), 1.5f);
            String content = String.format(
                    Locale.getDefault(),
                    "有效期\n%d天有效期\n请假天数\n%d天\n描述\n%s",
                    validDays,
                    holidayDays,
                    cardIntro);
            SpannableString spannedContent = new SpannableString(content);
            // The labels come before the values and the description, so the first match is always
            // the label. Example: validDays 30 gives "有效期\n30天有效期\n请…", so index1 is 11 and the
            // span covers 11 to 15.
            int index1 = content.indexOf("请");
            int index2 = content.indexOf("描");
            // Colours the three labels, of lengths 3, 4 and 2, with one packed ARGB colour and
            // leaves the values in the view's own colour.
            spannedContent.setSpan(new ForegroundColorSpan(-14278110), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedContent.setSpan(new ForegroundColorSpan(-14278110), index1, index1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedContent.setSpan(new ForegroundColorSpan(-14278110), index2, index2 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            amcdTvContent.setText(spannedContent);
        } else if (tabIndex == 1) {
            amcdTvContent.setLineSpacing(1f, 1f);
            amcdTvContent.setText(cardRights);
        }
    }

    @Override
    public void onCardDetailLoaded(Response<String> response) {
        GzLog.e("MemberCardDeatil", "onCardDetail: 会籍卡详情\n" + response.body());

        // Parses the raw JSON body here; status 0 means success and any other status shows the
        // server's msg.
        MemberCardBasicInfoBean bean = new Gson().fromJson(response.body(), MemberCardBasicInfoBean.class);

        if (bean.status == 0) {
            amcdHeadIvCover.setImageResource(
                    ViewUtils.initMemberCardDetailCover(bean.getMembershipType()));

            // The pattern drops trailing zeros and keeps at most two decimals, so 199.50 becomes
            // "199.5" and 200.0 becomes "200".
            String price = new DecimalFormat("######.##").format(bean.getPrice());
            if (bean.getMembershipName() != null) {
                amcdHeadTvCardName.setText(String.format(Locale.getDefault(), "%s\n%s元", bean.getMembershipName(), price));
            }

            storeId = bean.getStoreId();
            String clubName = bean.getStoreName();
            amcdHeadTvLocate.setText(clubName);
            String descr = bean.getDescr();
            if (descr != null && !descr.equals("")) {
                cardIntro = descr;
            }
            String message = bean.getMessage();
            if (message != null && !message.equals("")) {
                cardRights = message;
            }
            // Enables buying only after storeId is set, which keeps the equals call in
            // buyMembership off a field that was never assigned.
            amcdBottomBtnBuynow.setEnabled(true);
            validDays = bean.getDays();
            holidayDays = bean.getHoliday();
            // Redraws with the loaded values in whichever tab is currently selected.
            refreshContent();
        } else {
            GzToastTool.instance(this).show(bean.msg);
        }
    }

    @Override
    public void onCardDetailFailed(String error) {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a login started by goToLogin that returns the success code triggers the reload
        // broadcast; a cancelled login is ignored.
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            sendBroadcast(new Intent().setAction("sunpig.action_main_reload"));
            GzLog.e("MemberCardDeatil", "onActivityResult: 会籍卡详情 发出广播\n");
        }
    }
}
