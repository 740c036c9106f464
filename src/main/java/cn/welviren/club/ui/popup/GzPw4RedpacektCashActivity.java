/*
 * Shows one of several full-screen popups, chosen by the integer extra "pw_rp_mode": a cash red
 * packet to open, a share-gift coupon, a share prompt, a post-payment share, a points-mall tip, an
 * overlord card gift dialog or a registration coupon. layoutResId reads the mode into
 * redpacketMode and picks the layout. init then binds only that layout's views and calls the
 * matching init method with values taken from the intent. Share pages are started for result with
 * request codes 50200 and 50300, and onActivityResult turns their outcome into this activity's own
 * result before finishing. destroy stops the animators that only the cash mode creates and clears
 * the confetti view.
 */
package cn.welviren.club.ui.popup;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.LoginCrashInfoBean;
import cn.welviren.club.bean.MainNewerGiftAndCashBean;
import cn.welviren.club.bean.overlord_card.MyOverLordCardDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.my.coin.SunpigCoinActivity;
import cn.welviren.club.ui.my.redpacket.MyRedpacketActivity;
import cn.welviren.club.ui.my.redpacket.MyRedpacketCashActivity;
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardDetailActivity;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

/**
 * 现金红包开启界面，或是分享领取有礼
 */
public class GzPw4RedpacektCashActivity extends BaseActivityWrapper
{

    private static final String TAG = "GzPw4RedpacektCashActiv";

    /**
     * 弹窗
     */
    LinearLayout agprcRoot;
    ImageView agprcBtnClose;

    /**
     * Confetti view that gets a particle burst once the red packet has finished opening; destroy
     * resets it whenever the layout contains it.
     */
    KonfettiView agprcKonfettiView;
    ImageView agprcUnopenBtnOpen;
    FrameLayout agprcUnopenRoot;
    TextView agprcOpenedTvCashValue;
    FrameLayout agprcOpenedRoot;
    ImageView agppcsBtnToShare;
    TextView agpgutsBtnToShare;
    TextView agprcUnopenTvDesc;

    TextView agpsgItemTvValue;
    TextView agpsgItemTvName;
    TextView agpsgBtnReceived;

    TextView agpcitTvContent;
    TextView agpcitBtnGo;


    // 数据
    private int redpacketMode;
    /**
     * Pulses the unopened button between scale 1 and 1.25 until the open rotation starts. It is
     * created only in cash mode and stays null in every other mode.
     */
    private ValueAnimator animUnOpenBtnScale;
    /**
     * Spins the button around its Y axis when tapped. Its end callback hides the unopened view,
     * fires the confetti and starts animOpenedArea.
     */
    private ValueAnimator animUpOpenBtnRotate;
    /**
     * Slides the cash amount upward after opening. It must exist before the rotation ends, and it
     * does, because initCash builds it before any tap can start the rotation.
     */
    private ValueAnimator animOpenedArea;
    /**
     * Gift card data read from the intent in mode 6; the confirm button reads it again to fill the
     * detail screen's extras.
     */
    private MyOverLordCardDetailBean.DataBean detailBean;
    TextView clubNames;
    TextView membercardName;
    TextView givePhones;
    TextView tv_dialog_btn;


//---------------------------------------------------------------------------------------------------------------------

    @SuppressLint ("SetTextI18n")
    private void initBwkDialogData(String departmentName, String brandName, String cardName, String mobile)
    {
        // The brand name and the formatted department name are joined with a middle dot, so brand
        // "A" gives "A·" followed by whatever formatStoreNameInitCenterLast3 returns.
        clubNames.setText(brandName + "·" + GzCharTool.formatStoreNameInitCenterLast3(departmentName));
        membercardName.setText(cardName);
        // Locale.CHINESE only fixes the formatting rules; the mobile string is inserted as is, and
        // a null mobile prints as "null".
        givePhones.setText(String.format(Locale.CHINESE, "您的好友（手机号:%s)赠送了一张霸王卡给您,快去领取吧!", mobile));
    }

    /**
     * 初始化红包动画
     *
     * @param cashType 现金类型
     */
    private void initCash(double cashValue, String cashType)
    {
        // Builds two lines of text: the amount plus 元 on the first line and a fixed greeting on
        // the second. If the formatted amount were "12.5", the string is "12.5元\n恭喜获得红包券", with 元
        // at index 4 and the newline at index 5.
        String valueTips = GzCharTool.formatNum4SportRecord(cashValue) + "元" + "\n" + "恭喜获得红包券";
        SpannableString valueSpans = new SpannableString(valueTips);
        // Red covers the amount and 元 (0 to 5 in that example). The amount alone is enlarged 3.52
        // times (0 to 4) and 元 alone 1.29 times (4 to 5); the second line keeps the default style.
        valueSpans.setSpan(new ForegroundColorSpan(0xFFFF4444), 0, valueTips.indexOf("\n"), SPAN_EXCLUSIVE_EXCLUSIVE);
        valueSpans.setSpan(new RelativeSizeSpan(3.52f), 0, valueTips.indexOf("元"), SPAN_EXCLUSIVE_EXCLUSIVE);
        valueSpans.setSpan(new RelativeSizeSpan(1.29f), valueTips.indexOf("元"), valueTips.indexOf("\n"), SPAN_EXCLUSIVE_EXCLUSIVE);
        agprcOpenedTvCashValue.setText(valueSpans);

        // Only the "恭喜您获得" line is enlarged. cashType after the newline keeps its normal size, and
        // a null cashType appears as "null".
        String descTips = "恭喜您获得" + "\n" + cashType;
        SpannableString descSpans = new SpannableString(descTips);
        descSpans.setSpan(new RelativeSizeSpan(1.64f), 0, descTips.indexOf("\n"), SPAN_EXCLUSIVE_EXCLUSIVE);
        agprcUnopenTvDesc.setText(descSpans);


        // REVERSE mode with INFINITE repeats makes each 500 ms pass grow and then shrink, so the
        // button keeps pulsing until the rotation's start callback cancels it.
        animUnOpenBtnScale = ValueAnimator.ofFloat(1f, 1.25f);
        animUnOpenBtnScale.setRepeatCount(ValueAnimator.INFINITE);
        animUnOpenBtnScale.setDuration(500);
        animUnOpenBtnScale.setRepeatMode(ValueAnimator.REVERSE);
        animUnOpenBtnScale.setInterpolator(new LinearInterpolator());
        animUnOpenBtnScale.setTarget(agprcUnopenBtnOpen);
        animUnOpenBtnScale.addUpdateListener(animation ->
        {
            float value = (float) animation.getAnimatedValue();
            agprcUnopenBtnOpen.setScaleX(value);
            agprcUnopenBtnOpen.setScaleY(value);
        });

        // A repeat count of 1 plays the 0 to 360 turn twice, so opening takes about 1000 ms and
        // the button ends facing front again.
        animUpOpenBtnRotate = ValueAnimator.ofFloat(0f, 360f);
        animUpOpenBtnRotate.setRepeatCount(1);
        animUpOpenBtnRotate.setDuration(500);
        animUpOpenBtnRotate.setRepeatMode(ValueAnimator.RESTART);
        animUpOpenBtnRotate.setInterpolator(new LinearInterpolator());
        animUpOpenBtnRotate.addUpdateListener(animation ->
        {
            float value = (float) animation.getAnimatedValue();
            agprcUnopenBtnOpen.setRotationY(value);
        });
        animUpOpenBtnRotate.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // Stopping the pulse first keeps its scale updates from running alongside the
                // spin; the button keeps whatever scale it had at that moment.
                if (animUnOpenBtnScale.isRunning())
                {
                    animUnOpenBtnScale.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // onAnimationEnd also runs when a started animator is cancelled, so this block can
                // be reached from destroy as well as from a finished spin.
                if (agprcUnopenRoot.getVisibility() != View.GONE)
                {
                    agprcUnopenRoot.setVisibility(View.GONE);
                }

                ParticleSystem konfettiBuilder = agprcKonfettiView.build();
                konfettiBuilder
                        .addColors(0xFFFCE18A, 0xFFFF726D, 0xFFB48DEF, 0xFFF4306D)
                        .setDirection(0.0, 359.0)
                        .setSpeed(4.0f, 7.0f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(900L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(9, 6f))
                        .setPosition(-50f, agprcKonfettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(150, 3000L);

                //展示现金值
                if (agprcOpenedRoot.getVisibility() != View.VISIBLE)
                {
                    agprcOpenedRoot.setVisibility(View.VISIBLE);
                }
                // Starts the upward slide of the cash text right after the text becomes visible.
                animOpenedArea.start();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });

        // The animated value runs from 1 to dp2px(140) − 1 and is subtracted from dp2px(181). The
        // text's Y therefore moves from dp2px(181) − 1 down to dp2px(181) − dp2px(140) + 1 over
        // 500 ms.
        animOpenedArea = ValueAnimator.ofFloat(1f, ViewUtils.dp2px(GzPw4RedpacektCashActivity.this, 140f) - 1);
        animOpenedArea.setRepeatCount(0);
        animOpenedArea.setDuration(500);
        animOpenedArea.setInterpolator(new LinearInterpolator());
        animOpenedArea.setTarget(agprcOpenedTvCashValue);
        animOpenedArea.addUpdateListener(animation ->
        {
            float value = (float) animation.getAnimatedValue();
            agprcOpenedTvCashValue.setY(ViewUtils.dp2px(GzPw4RedpacektCashActivity.this, 181f) - value);
        });


        // Posting waits until the button has been laid out. Before layout, getWidth and getHeight
        // return 0, and the pivot would sit at the corner instead of the centre.
        agprcUnopenBtnOpen.post(() ->
        {
            agprcUnopenBtnOpen.setPivotX(agprcUnopenBtnOpen.getWidth() / 2);
            agprcUnopenBtnOpen.setPivotY(agprcUnopenBtnOpen.getHeight() / 2);
            animUnOpenBtnScale.start();
        });
    }

    /**
     * 是否展示下单跳转积分商城按钮
     */
    private void initConvertIntegralTip(boolean btnShow)
    {
        // Only the button's visibility depends on btnShow; the click listener is attached either
        // way.
        agpcitBtnGo.setVisibility(btnShow ? View.VISIBLE : View.GONE);
        agpcitBtnGo.setOnClickListener(v ->
        {
            // Opens the coin screen flagged to convert points, with "0" as the user coin string,
            // then finishes this popup so that back does not return to it.
            startActivity(new Intent(GzPw4RedpacektCashActivity.this, SunpigCoinActivity.class)
                    .putExtra("convert_integral_tocoin", true)
                    .putExtra("fm_user_coin", "0")
            );
            finish();
        });
    }

    private void initGuideUser2Share()
    {
        agpgutsBtnToShare.setOnClickListener(v ->
        {
            // The result of this share page is handled in onActivityResult under request code
            // 50200.
            Intent gotoWebActivity = new Intent(GzPw4RedpacektCashActivity.this, ShareWebActivity.class)
                    .putExtra("adsTitle", "分享赚红包")
                    .putExtra("adsUrl", GzConfig.shareWebOfElderGift());
            startActivityForResult(gotoWebActivity, 50200);
        });
    }

    private void initRegisterCrash(LoginCrashInfoBean bean)
    {
        // The title, amount, description and validity are shown exactly as the bean returns them,
        // with no formatting.
        tvCouponsName.setText(bean.getCranshTitle());
        tvCouponsValue.setText(bean.getCrashValue());
        tvCouponsArriveValue.setText(bean.getCrashDescriber());
        tvCouponsValidTime.setText(bean.getValidTime());
        Log.e(TAG, "initRegisterCrash: " + bean.getValidTime());

        tvCheckCoupons.setOnClickListener(v ->
        {
            // Crash type 0 opens the cash red packet list and any other value opens the general
            // red packet list; the popup finishes in both cases.
            Intent intent = new Intent(GzPw4RedpacektCashActivity.this,
                    bean.getCrashType() == 0 ?
                            MyRedpacketCashActivity.class : MyRedpacketActivity.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Registration coupon views, bound only in mode 7.
     */
    TextView tvCheckCoupons;
    TextView tvCouponsName;
    TextView tvCouponsValue;
    TextView tvCouponsValidTime;
    TextView tvCouponsArriveValue;

    /**
     * 支付成功后分享
     */
    private void initShareForPayComplete(boolean isFirstOrder, int isFirstShareOrderType, String isFirstShareOrderId)
    {
        // The first-order label is added only when isFirstOrder is true; the click handler below
        // is set in both cases.
        if (isFirstOrder)
        {
            FrameLayout agppcsRoot = findViewById(R.id.agppcs_root);
            ImageView imageView = new ImageView(GzPw4RedpacektCashActivity.this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(R.mipmap.icon_label_pay_first_order_complete_share);

            // Posting defers the measurement until the button has been laid out, because its size
            // and screen position are zero before then.
            agppcsBtnToShare.post(() ->
            {
                float x = agppcsBtnToShare.getX();
                float y = agppcsBtnToShare.getY();
                int width = agppcsBtnToShare.getWidth();
                int height = agppcsBtnToShare.getHeight();
                int[] ints = new int[2];
                agppcsBtnToShare.getLocationOnScreen(ints);
                GzLog.e(TAG, "init: 位置\nx=" + x + "  y=" + y + " width=" + width + " height=" + height + " temp.x=" + ints[0] + " temp.y=" + ints[1]);


                // x is the button's screen x plus its width minus dp2px(115), so the label ends
                // close to the button's right edge.
                imageView.setX(ints[0] + width - ViewUtils.dp2px(GzPw4RedpacektCashActivity.this, 115f));
                // y is the button's screen y minus the status bar height, plus the button height,
                // minus dp2px(43). That value becomes the label's y inside agppcsRoot, near the
                // button's bottom edge.
                imageView.setY(ints[1] - StatusBarUtil.getStatusBarHeight(GzPw4RedpacektCashActivity.this) + height - ViewUtils.dp2px(GzPw4RedpacektCashActivity.this, 43f));
                agppcsRoot.addView(imageView);
            });
        }

        agppcsBtnToShare.setOnClickListener(v ->
        {
            Intent intent = new Intent(GzPw4RedpacektCashActivity.this, ShareWebActivity.class);
            intent.putExtra("adsTitle", "分享赚红包");
            // The order type is forwarded as given, which is -1 when the launching intent lacked
            // it.
            intent.putExtra("shareOrderType", isFirstShareOrderType);
            // First orders use the first-gift share page for this order id. Other orders use the
            // order share page with a fixed first argument of 1.
            if (isFirstOrder)//首单
            {
                intent.putExtra("adsUrl", GzConfig.shareWebOfFirstGift(isFirstShareOrderId));
            }
            else
            {
                intent.putExtra("adsUrl", GzConfig.shareWebOfOrder(1, isFirstShareOrderId));
            }
            // Under request code 50300, onActivityResult broadcasts a main-page reload when the
            // share succeeds.
            startActivityForResult(intent, 50300);
        });
    }

    /**
     * 分享有礼
     */
    private void initShareGift(ArrayList<MainNewerGiftAndCashBean> giftList)
    {
        // A null or empty list leaves the value and name views with whatever the layout holds.
        if (giftList == null || giftList.isEmpty())
        {
            return;
        }

        // Only the first gift is shown; any further entries are ignored.
        MainNewerGiftAndCashBean bean = giftList.get(0);

        double value;
        String unit;
        // Category "2" counts uses: productNum is parsed as a number, an empty string gives 0, and
        // the unit is 次. Every other category shows the price in 元.
        if (bean.getDiscount_category().equals("2"))
        {
            value = TextUtils.isEmpty(bean.getProductNum()) ? 0 : Double.parseDouble(bean.getProductNum());
            unit = "次";
        }
        else
        {
            value = bean.getPrice();
            unit = "元";
        }
        // The unit is a single character, so indexOf(unit) is where the number ends. If the
        // formatted number were "20", then "20元" is enlarged 2.5 times and made bold over indices
        // 0 to 2.
        String valueStr = GzCharTool.formatNum4SportRecord(value, 2) + unit;
        SpannableString valueSpan = new SpannableString(valueStr);
        valueSpan.setSpan(new RelativeSizeSpan(2.5f), 0, valueStr.indexOf(unit), SPAN_EXCLUSIVE_EXCLUSIVE);
        valueSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, valueStr.indexOf(unit), SPAN_EXCLUSIVE_EXCLUSIVE);
        agpsgItemTvValue.setText(valueSpan);

        String starttime = bean.getStarttime();
        String endtime = bean.getEndtime();
        // When compareDateAndDateByDefPattern returns true for the start date, end date and 50,
        // the validity reads 无限制; otherwise it reads 至 followed by the raw end date.
        boolean day = GzCharTool.compareDateAndDateByDefPattern(starttime, endtime, 50);
        String endTimeStr = day ? "无限制" : "至" + endtime;
        String nameStr = bean.getCouponsName() + "\n" + "有效期 " + endTimeStr;
        SpannableString nameSpan = new SpannableString(nameStr);
        // The validity line after the newline shrinks to 0.76 of the normal size, and the coupon
        // name before the newline is bold.
        nameSpan.setSpan(new RelativeSizeSpan(0.76f), nameStr.indexOf("\n"), nameStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        nameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, nameStr.indexOf("\n"), SPAN_EXCLUSIVE_EXCLUSIVE);
        agpsgItemTvName.setText(nameSpan);
    }

//---------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 50000 and 50100 get no handling and leave the popup open, and so does any
        // other code not listed below.
        if (requestCode == 50000 || requestCode == 50100)
        {
            // 无需处理
        }
        else if (requestCode == 50200)//展示引导用户点击发送好友的分享成功
        {
            // A result code of 200 from the share page counts as success and becomes 10200 for the
            // caller. Anything else, including a cancel, becomes 10201.
            if (resultCode == 200)
            {
                setResult(10200);
            }
            else
            {
                setResult(10201);
            }
            finish();
        }
        else if (requestCode == 50300)
        {
            if (resultCode == 200)
            {
                // A successful post-payment share broadcasts the main reload action. Then the
                // share page's result code is passed back unchanged whatever its value.
                sendBroadcast(new Intent("sunpig.action_main_reload"));
            }
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // In guide-to-share mode the back key is consumed: the result is set to 10201 but the
        // popup does not finish, so it closes only through the close button or the share flow.
        if (redpacketMode == 2 && keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(10201);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

//---------------------------------------------------------------------------------------------------------------------

    @Override
    public int layoutResId()
    {
        int layoutId;
        // The mode is stored here, and the branches in init, onKeyDown and the close button's
        // handler all read this stored value.
        redpacketMode = getIntent().getIntExtra("pw_rp_mode", -1);
        switch (redpacketMode)
        {
            case 0://现金红包
                layoutId = R.layout.activity_gz_pw4_redpacekt_cash;
                break;
            case 1://分享有礼
                layoutId = R.layout.activity_gz_pw4_share_gift;
                break;
            case 2://引导用户分享
                layoutId = R.layout.activity_gz_pw4_guide_user_to_share;
                break;
            case 3://支付成功后分享
                layoutId = R.layout.activity_gz_pw4_pay_complete_share;
                break;
            case 4://下单提示
                layoutId = R.layout.activity_gz_pw4_convert_integral_tip;
                break;
            case 5://霸王卡
                layoutId = R.layout.activity_gz_pw4_overlord_card;
                break;
            case 6://赠送霸王卡dialog
                layoutId = R.layout.activity_gz_pw4_overlord_card_dialog;
                break;
            case 7:
                layoutId = R.layout.activity_gz_pw4_redpacekt_register;//注册优惠券
                break;
            // A missing extra (-1) or any unknown mode returns 0 as the layout id.
            default:
                layoutId = 0;
                break;
        }
        return layoutId;
    }

    @Override
    public void init()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // These three views are looked up in every mode. Every layout must contain
        // agprc_btn_close, because its listener is set below without a check; the root and the
        // confetti view may be absent.
        agprcBtnClose = findViewById(R.id.agprc_btn_close);
        agprcRoot = findViewById(R.id.agprc_root);
        agprcKonfettiView = findViewById(R.id.agprc_konfetti_view);

        if (redpacketMode == 0)//现金红包
        {
            agprcUnopenBtnOpen = findViewById(R.id.agprc_unopen_btn_open);
            agprcUnopenTvDesc = findViewById(R.id.agprc_unopen_tv_desc);
            agprcUnopenRoot = findViewById(R.id.agprc_unopen_root);
            agprcOpenedTvCashValue = findViewById(R.id.agprc_opened_tv_cash_value);
            agprcOpenedRoot = findViewById(R.id.agprc_opened_root);

            // Only mode 0 gets this listener. initCash, called later in init, builds the rotation
            // that a tap starts.
            agprcUnopenBtnOpen.setOnClickListener(v ->
            {
                if (animUpOpenBtnRotate != null)
                {
                    animUpOpenBtnRotate.start();
                }
            });
        }
        else if (redpacketMode == 1)//分享赚钱
        {
            agpsgItemTvValue = findViewById(R.id.agpsg_item_tv_value);
            agpsgItemTvName = findViewById(R.id.agpsg_item_tv_name);
            agpsgBtnReceived = findViewById(R.id.agpsg_btn_received);
            // The received button only closes the popup and sets no result.
            agpsgBtnReceived.setOnClickListener(v ->
            {
                finish();
            });
        }
        else if (redpacketMode == 2)//引导用户分享
        {
            agpgutsBtnToShare = findViewById(R.id.agpguts_btn_to_share);
        }
        else if (redpacketMode == 3)//支付成功后分享
        {
            agppcsBtnToShare = findViewById(R.id.agppcs_btn_to_share);
        }
        else if (redpacketMode == 4)//下单提示
        {
            agpcitTvContent = findViewById(R.id.agpcit_tv_content);
            agpcitBtnGo = findViewById(R.id.agpcit_btn_go);
            // ScrollingMovementMethod lets long tip text scroll inside the view instead of being
            // cut off.
            agpcitTvContent.setMovementMethod(new ScrollingMovementMethod());
        }
        else if (redpacketMode == 5)//霸王卡
        {

        }
        else if (redpacketMode == 6)//赠送霸王卡dialog
        {
            clubNames = findViewById(R.id.tv_overlord_card_dialog_clubName);
            membercardName = findViewById(R.id.tv_overlord_card_dialog_cardName);
            givePhones = findViewById(R.id.tv_overlord_card_dialog_info);
            tv_dialog_btn = findViewById(R.id.tv_overlord_card_dialog_btn);

        }
        else if (redpacketMode == 7)
        {//注册优惠券
            tvCouponsName = findViewById(R.id.tv_coupons_name);
            tvCouponsValue = findViewById(R.id.tv_coupons_value);
            tvCouponsArriveValue = findViewById(R.id.tv_arrive_value);
            tvCheckCoupons = findViewById(R.id.tv_coupons_check);
            tvCouponsValidTime = findViewById(R.id.tv_coupons_used_time);

        }

        agprcBtnClose.setOnClickListener(v ->
        {
            // Closing in guide mode reports 10201, the same code as a share that did not succeed.
            if (redpacketMode == 2)
            {
                setResult(10201);
            }
            finish();
        });

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false);
        GzSlidr.init(this);

        Intent intent = getIntent();
        if (redpacketMode == 0)//现金红包
        {
            // If the extras are missing, the value is 0 and the type is null.
            initCash(intent.getDoubleExtra("pw_rp_cash_value", 0d), intent.getStringExtra("pw_rp_cash_type"));
        }
        else if (redpacketMode == 1)//分享有礼
        {
            // The gift list must be stored as a parcelable array list under this key. A missing
            // key gives null, which initShareGift treats as an empty list.
            ArrayList<MainNewerGiftAndCashBean> giftList = intent.getParcelableArrayListExtra("pw_rp_share_gift_list");
            initShareGift(giftList);
        }
        else if (redpacketMode == 2)//引导用户分享
        {
            initGuideUser2Share();
        }
        else if (redpacketMode == 3)//支付成功后分享
        {
            //是否首单分享
            boolean isFirstShareOrder = intent.getBooleanExtra("pw_rp_share_isfirst_order", false);
            int isFirstShareOrderType = intent.getIntExtra("pw_rp_share_isfirst_order_type", -1);
            String isFirstShareOrderId = intent.getStringExtra("pw_rp_share_isfirst_order_id");
            GzLog.e(TAG, "init: 初始化支付成功后分享 \nisFirstShareOrder=" + isFirstShareOrder + "  isFirstShareOrderType=" + isFirstShareOrderType + " isFirstShareOrderId=" + isFirstShareOrderId);
            initShareForPayComplete(isFirstShareOrder, isFirstShareOrderType, isFirstShareOrderId);
        }
        else if (redpacketMode == 4)//下单提示积分商城跳转
        {
            boolean btnShow = intent.getBooleanExtra("pw_convert_integral_tip_btn_show", false);
            initConvertIntegralTip(btnShow);
        }
        else if (redpacketMode == 6)//赠送霸王卡dialog
        {
            Bundle extras = getIntent().getExtras();
            // Mode 6 expects a nested Bundle under "pw_rp_mode_bundle" that holds the card under
            // "pw_rp_data". requireNonNull throws NullPointerException when the intent carries no
            // extras at all.
            Object arrBundle = Objects.requireNonNull(extras).get("pw_rp_mode_bundle");
            detailBean = ((Bundle) arrBundle).getParcelable("pw_rp_data");
            initBwkDialogData(detailBean.getDepartmentName(), detailBean.getBrandName(), detailBean.getMembershipcardName(), detailBean.getGiveMobile());

            tv_dialog_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Each card field is copied into its own extra for the detail screen. The
                    // department name goes under the "memberCardName" key and the brand name under
                    // "clubName".
                    startActivity(new Intent(GzPw4RedpacektCashActivity.this, MyOverlordCardDetailActivity.class)
                            .putExtra("overlord_card_detail_membershipcardName", detailBean.getMembershipcardName())
                            .putExtra("overlord_card_detail_days", detailBean.getDays())
                            .putExtra("overlord_card_detail_memberCardName", detailBean.getDepartmentName())
                            .putExtra("overlord_card_detail_startTime", detailBean.getStartTime())
                            .putExtra("overlord_card_detail_endTime", detailBean.getEndTime())
                            .putExtra("overlord_card_detail_giveMobile", detailBean.getGiveMobile())
                            .putExtra("overlord_card_detail_regdate", detailBean.getRegdate())
                            .putExtra("overlord_card_detail_bagStatus", detailBean.getBagStatus())
                            .putExtra("overlord_card_detail_clubName", detailBean.getBrandName())
                            .putExtra("overlord_card_detail_bagId", detailBean.getBagId()));
                    finish();
                }
            });
        }
        else if (redpacketMode == 7)//注册优惠券
        {
            // The registration coupon arrives as a Serializable under "crashData" and is cast
            // directly to LoginCrashInfoBean.
            LoginCrashInfoBean bean = (LoginCrashInfoBean) getIntent().getSerializableExtra("crashData");
            initRegisterCrash(bean);
        }


    }

    @Override
    public void destroy()
    {
        super.destroy();
        // The rotation is cancelled before animOpenedArea because cancelling a started rotation
        // still runs its onAnimationEnd, which fires the confetti and starts animOpenedArea. The
        // block after it then cancels that slide. Each animator is nulled after cancelling, so a
        // later check here skips it.
        if (animUnOpenBtnScale != null)
        {
            animUnOpenBtnScale.cancel();
            animUnOpenBtnScale = null;
        }
        if (animUpOpenBtnRotate != null)
        {
            animUpOpenBtnRotate.cancel();
            animUpOpenBtnRotate = null;
        }
        if (animOpenedArea != null)
        {
            animOpenedArea.cancel();
            animOpenedArea = null;
        }

        // The confetti view is looked up in every mode, so reset runs whenever the layout includes
        // it and stops any particles still streaming.
        if (agprcKonfettiView != null)
        {
            agprcKonfettiView.reset();
        }
    }
}
