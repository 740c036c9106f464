/*
 * Shows one membership card's details and starts its purchase. init reads the card, store and
 * brand ids from the launching intent, attaches a MemberCardPresenter and requests the detail by
 * card id. onCardDetail parses the JSON reply, fills the header, store and validity texts, and
 * keeps productId, price and storeName. Tapping buy runs checkUserState, which goes to login,
 * straight to checkout, or to a purchase check. onSelectPuyMemberCard turns that check's error
 * code into checkout, a dialog, a toast or a jump back to an earlier page. The stored user state
 * shapes both the store texts and the buy path.
 */
package cn.welviren.club.ui.product.huiji;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseDataGgRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.club_detail.MemberShipCardDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class MemberShipCardDeatil extends BaseActivityWrapper implements IMemberCardView
{
    private static final String TAG = "MemberShipCardDeatil";

    @BindView(R.id.rl_member_ship_card_detail_bg)
    RelativeLayout rlMemberShipCardDetailBg;
    @BindView(R.id.tv_member_ship_card_detail_mark)
    TextView tvMemberShipCardDetailMark;
    @BindView(R.id.tv_member_ship_card_detail_head_name)
    TextView tvMemberShipCardDetailHeadName;
    @BindView(R.id.tv_member_ship_card_detail_head_price)
    TextView tvMemberShipCardDetailHeadPrice;
    @BindView(R.id.tv_member_ship_card_detail_head_unit_price)
    TextView tvMemberShipCardDetailHeadUnitPrice;
    //TV
    @BindView(R.id.tv_member_ship_card_detail_mark_changgui)
    TextView tvMemberShipCardDetailMarkChanggui;
    @BindView(R.id.tv_member_ship_card_detail_tongyong_store)
    TextView tvMemberShipCardDetailTongyongStore;
    @BindView(R.id.tv_member_ship_card_detail_membership_store)
    TextView tvMemberShipCardDetailMembershipStore;
    @BindView(R.id.tv_member_ship_card_detail_expiration_date)
    TextView tvMemberShipCardDetailExpirationDate;
    @BindView(R.id.tv_member_ship_card_detail_info)
    TextView tvMemberShipCardDetailInfo;

    //TITLE
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;
    @BindView(R.id.ship_card_detail_title_store)
    TextView shipCardDetailTitleStore;
    @BindView(R.id.tv_member_ship_card_detail_btn_buy_now)
    TextView tvMemberShipCardDetailBtnBuyNow;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    /**
     * Attached once in init and reused by every purchase-check outcome that needs a prompt.
     */
    private GzNorDialog norDialog;
    /**
     * Card id from the intent; used for the detail request and passed to every checkout call.
     */
    private String membercardId;
    /**
     * productId and price are null until onCardDetail succeeds; the purchase check sends them as
     * they are at tap time.
     */
    private String productId;
    private String price;
    /**
     * Store id from the intent. It is compared with the stored store for old users and passed to
     * checkout and to the refresh targets.
     */
    private String storeId;
    /**
     * Taken from the top-level detail reply; used by refresh targets 3 and 4.
     */
    private String storeName;
    /**
     * Brand id from the intent, or the stored brand id when that extra is empty.
     */
    private String clubId;
    /**
     * When true, users in state 0 or 2 skip the purchase check and open checkout directly.
     */
    private Boolean isBwkDialog;

    private MemberCardPresenter presenter;

    @Override
    public void destroy() {
        super.destroy();
        GzSpUtil.instance().setMembershipDetailPage(0);
        ActsUtils.instance().removeAct4List(this);
    }

    @Override
    public void init()
    {
        // Views must be bound before any bound field below is touched.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        ActsUtils.instance().attachAct2List(this);
        layoutTitleTvTitle.setText("会籍卡");
        norDialog = GzNorDialog.attach(this);
        Intent intent = getIntent();
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        membercardId = intent.getStringExtra("sunpig_membercard_id");
        storeId = intent.getStringExtra("sunpig_membercard_storeId");
        clubId = !TextUtils.isEmpty(intent.getStringExtra("sunpig_sp_user_brand_id")) ? intent.getStringExtra("sunpig_sp_user_brand_id") : GzSpUtil.instance().brandId();
        isBwkDialog = intent.getBooleanExtra("member_history_bwk", false);
        // A screen opened from an order push still loads the detail but hides the buy button.
        boolean isPush = intent.getBooleanExtra("flag_from_push_order", false);
        presenter = new MemberCardPresenter();
        presenter.attach(this);
        // This screen loads the detail through the card-id endpoint only.
        presenter.memberCardDetailGg(membercardId, storeId, clubId);
        if (isPush)
        {
            tvMemberShipCardDetailBtnBuyNow.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_member_ship_card_deatil;
    }

    @Override
    public void onCardDetail(Response<String> rd)
    {
        GzLog.e(TAG, "onCardDetail: 会籍卡详情\n" + rd.body());
        Type type = new TypeToken<BaseDataGgRespose<MemberShipCardDetailBean.DataBean>>()
        {
        }.getType();
        BaseDataGgRespose<MemberShipCardDetailBean.DataBean> bean = new Gson().fromJson(rd.body(), type);
        // A non-zero errorCode shows the server message and leaves the views and the productId and
        // price fields unchanged.
        if (bean.errorCode != 0)
        {
            GzToastTool.instance(this).show(bean.message);
            return;
        }
        //数据
        bean.getData().setCardTypeStyle(tvMemberShipCardDetailMark);
        bean.getData().setCardBg(rlMemberShipCardDetailBg);              //卡背景
        bean.getData().setCardName(tvMemberShipCardDetailHeadName);      //卡名称
        bean.getData().setCardLeftValue(tvMemberShipCardDetailHeadPrice);
        bean.getData().setCardRightValue(tvMemberShipCardDetailHeadUnitPrice);//卡单价
        productId = bean.getData().getId();
        price = bean.getData().getPrice();

        // Multi-store cards list every available store. For single-store cards, guests see only
        // the first store's name, and everyone else sees a no-shared-store text.
        if (bean.getData().isTD()) {//通店
            parseStoreNameMode(tvMemberShipCardDetailTongyongStore, bean.getData().getAvaliableStores());
        } else {//单店
            if (GzSpUtil.instance().userState() == -1) {
                tvMemberShipCardDetailTongyongStore.setText("【" + bean.getData().getAvaliableStores().get(0).getName() + "】");
            } else {
                tvMemberShipCardDetailTongyongStore.setText("通用门店：【暂无通店门店】");
            }

        }

        // Guests get one row titled as available stores. Every other state also gets a second row
        // naming the membership store from the top level of the reply.
        if (GzSpUtil.instance().userState() == -1) {
            tvMemberShipCardDetailMembershipStore.setVisibility(View.GONE);
            shipCardDetailTitleStore.setText("可用门店");
        } else {
            shipCardDetailTitleStore.setText("会籍门店/通用门店");
            tvMemberShipCardDetailMembershipStore.setVisibility(View.VISIBLE);
            tvMemberShipCardDetailMembershipStore.setText("会籍门店：【" + bean.getStoreName() + "】");
        }

        // Example: validity 365 and vacation 30 give "有效期：365天   请假天数：30天".
        tvMemberShipCardDetailExpirationDate.setText("有效期：" + bean.getData().getValidity() + "天" + "   请假天数：" + bean.getData().getVacation() + "天");
        storeName = bean.getStoreName();
        // A null or empty explanation shows a placeholder text instead.
        if (bean.getData().getExplanation() != null && !bean.getData().getExplanation().equals("")) {
            tvMemberShipCardDetailInfo.setText(bean.getData().getExplanation().toString());
        } else {
            tvMemberShipCardDetailInfo.setText("【暂无使用说明】");
        }
    }

    @Override
    public void onSelectPuyMemberCard(Response<String> rd) {
        GzLog.e(TAG, "onSuccess: 购买会籍卡校验\n" + rd.body());
        Type type = new TypeToken<BaseRespose>() {
        }.getType();
        // Only errorCode and message are read from this reply.
        BaseRespose respose = new Gson().fromJson(rd.body(), type);
        int code = respose.errorCode;
        if (code == 0) {
            // Even with code 0, an old user (state 1) whose stored store differs from the card's
            // store gets a dialog instead of checkout. Its confirm button opens the membership
            // list for their own stored store. Everyone else goes straight to checkout.
            if (GzSpUtil.instance().userState() == 1 && !storeId.equals(GzSpUtil.instance().storeId())) {
                norDialog
                        .title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                        .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                        .btnCancel("取消", null)
                        .btnOk("去购买", (d, v) -> {
                            d.dismiss();
                            GzJAnalysisHelper.eventCount(this, "会籍_弹层_去购买");
                            startActivity(new Intent(this, MemberShipListActivity.class)
                                    .putExtra("sunpig_product_type", 0)
                                    .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
                                    .putExtra("refinement_store_name", GzSpUtil.instance().storeName()));
                        })
                        .play();
            } else {
                // Checkout receives the card id and store id; the empty string and null match
                // every other checkout call on this screen.
                startActivity(OrderCheckoutActivity.Companion.obtain(this, OrderCheckoutProductType.MEMBERSHIP_CARD.getType(),
                        membercardId, storeId, "", null));
            }
        } else if (code == 10102) {
            // Code 10102 asks for confirmation first; only the confirm button opens checkout.
            norDialog
                    .title("提示")
                    .msg("您当前账户存在好友赠送的霸王卡" + "\n" + "会籍购买成功后,霸王卡将自动失效")
                    .btnCancel("放弃购买", null)
                    .btnOk("继续购买", (d, v) -> {
                        startActivity(OrderCheckoutActivity.Companion.obtain(this, OrderCheckoutProductType.MEMBERSHIP_CARD.getType(),
                                membercardId, storeId, "", null));
                        d.dismiss();
                    })
                    .play();
        } else if (code == 10105) {
            // Code 10105 shows an information dialog with no follow-up action.
            norDialog
                    .msg("您当前正在使用团体卡，无法进行个人会籍卡的购买。")
                    .btnCancel("", null)
                    .btnOk("知道了", null)
                    .play();
        } else if (code == 30104) {
            // Code 30104 shows the same dialog as the old-user store mismatch above.
            norDialog
                    .title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (d, v) -> {
                        d.dismiss();
                        GzJAnalysisHelper.eventCount(this, "会籍_弹层_去购买");
                        startActivity(new Intent(this, MemberShipListActivity.class)
                                .putExtra("sunpig_product_type", 0)
                                .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
                                .putExtra("refinement_store_name", GzSpUtil.instance().storeName()));
                    })
                    .play();
        } else if (code == 60101) {
            // Code 60101 toasts and then reopens the page chosen by refreshProductPage.
            GzToastTool.instance(this).show("会籍卡信息发生变换,暂时无法购买");
            refreshProductPage();
        } else {
            // Any other code shows the server's message.
            GzToastTool.instance(this).show(respose.message);
        }
    }

    /**
     * @param failTip 信息
     */
    @Override
    public void onFailed(String failTip)
    {
        // Ignores failTip and shows the same generic loading-failure text for every failed
        // request.
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.tv_member_ship_card_detail_btn_buy_now})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "会籍_按钮_返回");
                finish();
                break;
            case R.id.tv_member_ship_card_detail_btn_buy_now:
                GzJAnalysisHelper.eventCount(this, "会籍_按钮_立即购买");
                // Buying is routed by the stored user state, not started directly.
                checkUserState();
                break;
        }
    }

    /**
     * 购买
     */
    private void checkUserState() {
        // Guests go to one-key login and buy nothing yet. States 0 and 2 skip the check only when
        // isBwkDialog is set, and state 1 always runs the purchase check. Any other state value
        // does nothing.
        int userState = GzSpUtil.instance().userState();        //-1 游客 ，2 新游客 ，0 新用户 ，1 老用户
        GzNorDialog.attach(this).btnCancel("取消", null);
        switch (userState) {
            //游客
            case -1:
                OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
                break;
            //新游客  新用户
            case 2:
            case 0:
                if (isBwkDialog) {
                    startActivity(OrderCheckoutActivity.Companion.obtain(this, OrderCheckoutProductType.MEMBERSHIP_CARD.getType(),
                            membercardId, storeId, "", null));
                } else {
                    presenter.puyMemberCardSelect(this.storeId, this.productId, this.price);
                }
                break;
            //老用户
            case 1:
                presenter.puyMemberCardSelect(this.storeId, this.productId, this.price);
                break;
        }
    }


    //解析通店
    private void parseStoreNameMode(TextView v, List<MemberShipCardDetailBean.DataBean.AvaliableStoresBean> stores) {
        // Both branches wrap each store name in 【】 and join them with no separator; only
        // non-guests get the "通用门店:" prefix. Example: stores A and B give "【A】【B】" for a guest and
        // "通用门店:【A】【B】" otherwise. An empty list gives an empty or prefix-only text.
        int state = GzSpUtil.instance().userState();
        /// 1 旧用户，2 新游客， 0 新用户，-1游客
        switch (state) {
            case -1://游客
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < stores.size(); i++) {
                    String b = "【" + stores.get(i).getName() + "】";
                    sb.append(b);
                }
                v.setText(sb.toString());
                break;
            default://新游客 新用户 旧用户
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < stores.size(); i++) {
                    String b = "【" + stores.get(i).getName() + "】";
                    sb2.append(b);
                }
                v.setText("通用门店:" + sb2.toString());
                break;
        }
    }

    //刷新商品列表
    private void refreshProductPage() {
        // Reopens the screen recorded in the stored detail-page marker, with NEW_TASK and
        // CLEAR_TOP, so an instance already in the task comes forward and those above it close.
        // Markers 1 to 4 pick main, buy-more, club detail or the membership list. Any other value,
        // including the 0 set in destroy, does nothing.
        switch (GzSpUtil.instance().getMembershipDetailPage()) {
            case 1:
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 2:
                // Buy-more gets the brand and store ids plus list tag 4 and model 0.
                startActivity(new Intent(this, HomeBuyMoreActivity.class)
                        .putExtra("sunpig_sp_user_brand_id", clubId)
                        .putExtra("sunpig_sp_user_store_id", storeId)
                        .putExtra("fm_buy_list_tag", 4).putExtra("model", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 3:
                // Club detail receives the store id under the club-id key, plus the storeName from
                // the last detail reply.
                startActivity(new Intent(this, ClubDetailActivity.class)
                        .putExtra("sunpig_sp_user_brand_id", clubId)
                        .putExtra("sunpig_club_id", storeId)
                        .putExtra("sunpig_club_name", storeName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 4:
                // Unlike the dialog route, which uses the stored store, this list is filtered to
                // the card's own store.
                Intent intent = new Intent(this, MemberShipListActivity.class)
                        .putExtra("refinement_store_name", storeName)
                        .putExtra("member_refinement_store_id", storeId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

}
