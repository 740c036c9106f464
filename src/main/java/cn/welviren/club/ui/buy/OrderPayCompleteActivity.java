/*
 * Shows the result screen after an order or course payment completes. init binds the views, reads
 * the order type and id from the launching intent, and broadcasts reload actions so other screens
 * refresh: a card reload for type 4, and main and order-list reloads for every other type. It then
 * asks the server whether this is a first order. When the reply has status 0 and isFirst is 2 or
 * 3, a red-packet popup is started for result with request code 4020, and a result of 200 for that
 * request hides the share button. The back key and the title back button both go through
 * ActsUtils, while the home button also broadcasts a switch to tab index 0.
 */
package cn.welviren.club.ui.buy;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.my.order.detail.OrderDeatilModel;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付完成或 课程支付完成
 */
public class OrderPayCompleteActivity extends BaseActivityWrapper
{
    private static final String TAG = "OrderPayCompleteActivit";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aopc_btn_check_order)
    TextView aopcBtnCheckOrder;
    @BindView(R.id.aopc_btn_back_home_page)
    TextView aopcBtnBackHomePage;
    @BindView(R.id.aopc_tv_pay_result)
    TextView aopcTvPayResult;
    @BindView(R.id.aopc_btn_share_redpacket)
    ImageView aopcBtnShareRedpacket;

    /**
     * Sends the first-order check; one instance lives as long as this activity.
     */
    private OrderDeatilModel model = new OrderDeatilModel();
    //订单类型
    private int sunpigPayOrderType;
    //订单id
    private String sunpigPayOrderId;

    /**
     * 检查是不是首单
     */
    private void checkFirstGift()
    {
        // Sends the payment type translated by convertOrderType, not the raw value, so an unmapped
        // type goes out as -1; the id is null if the launching intent had no such extra.
        model.checkOrderIsFirst(
                convertOrderType(),
                sunpigPayOrderId,
                new GzStringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> r)
                    {
                        super.onSuccess(r);
                        // Parsing, and so any popup launch, happens only when isDataAvailable
                        // returns true.
                        if (isDataAvailable())
                            parseFirstGiftData(r.body());
                    }
                }
        );
    }

    /**
     * isFirst 为 2 或 3 时打开红包弹窗
     */
    private void parseFirstGiftData(String json)
    {
        BaseRespose res = new com.google.gson.Gson().fromJson(json, BaseRespose.class);
        // A non-zero status ends here silently, without reading isFirst.
        if (res.status != 0) return;
        try
        {
            JSONObject jo = new JSONObject(json);
            // getInt throws JSONException when isFirst is missing or not convertible to an int;
            // the catch below only logs, so no popup opens.
            int isFirst = jo.getInt("isFirst");
            if (isFirst == 2 || isFirst == 3)
            {
                // Values 2 and 3 open the same popup in mode 3, differing only in the first-order
                // flag (false for 2, true for 3); the raw payment type, not the converted one, is
                // passed along.
                Intent intent = new Intent(this, GzPw4RedpacektCashActivity.class)
                        .putExtra("pw_rp_mode", 3)
                        .putExtra("pw_rp_share_isfirst_order", isFirst == 3)
                        .putExtra("pw_rp_share_isfirst_order_id", sunpigPayOrderId)
                        .putExtra("pw_rp_share_isfirst_order_type", sunpigPayOrderType);
                // onActivityResult matches this request code to hide the share button.
                startActivityForResult(intent, 4020);
            }
        } catch (JSONException e)
        {
            GzLog.e(TAG, "parseFirstGiftData: 解析检查是否首单数据异常\n" + e.getMessage());
        }
    }

    /**
     * 把支付订单类型转换为首单检查所用的订单类型, 未知类型为 -1
     */
    int convertOrderType()
    {
        // Maps the payment type from the intent to the code the first-order check expects, e.g.
        // payment type 3 becomes 4 and 1 becomes 6; any type not listed, including the -1 default
        // from init, stays -1.
        int type = -1;
        switch (sunpigPayOrderType)
        {
            case 0:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 4;
                break;
            case 1:
                type = 6;
                break;
            case 4:
                type = 5;
                break;
            case 5:
                type = 3;
                break;
            case 11:
                type = 7;
                break;
            case 12:
                type = 8;
                break;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4020 with result 200 hides the share button.
        if (requestCode == 4020 && resultCode == 200)
            aopcBtnShareRedpacket.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed without calling super or finish, so leaving depends on
        // afterCompletedCheckoutTitleBack; every other key returns false from this method.
        boolean processed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            ActsUtils.instance().afterCompletedCheckoutTitleBack();
            processed = true;
        }
        return processed;
    }

    @Override
    public void init()
    {
        // Binding must run first because every later step touches the bound views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // setElevation exists only from API 21, hence the version check; zero elevation removes
        // the title bar's shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            layoutTitleRoot.setElevation(0.0f);

        // The check-order button is always hidden on this screen.
        aopcBtnCheckOrder.setVisibility(View.GONE);
        layoutTitleTvTitle.setText(resString(R.string.order_pay_success));

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, which convertOrderType also leaves as -1.
        sunpigPayOrderType = intent.getIntExtra("sunpig_pay_order_type", -1);
        sunpigPayOrderId = intent.getStringExtra("sunpig_pay_order_id");

        if (sunpigPayOrderType == 4)
        {
            sendBroadcast(new Intent("sunpig.action_tkcard_reload"));
        }
        else
        {
            sendBroadcast(new Intent("sunpig.action_main_reload"));
            sendBroadcast(new Intent("sunpig.action_order_list"));
        }

        // Runs last so the order type and id fields are already set when the request is built.
        checkFirstGift();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_order_pay_complete;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.aopc_btn_check_order, R.id.aopc_btn_share_redpacket, R.id.aopc_btn_back_home_page})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "下单成功_按钮_返回");
                ActsUtils.instance().afterCompletedCheckoutTitleBack();
                // Unlike the hardware back key, the title button also finishes this activity
                // itself.
                finish();
                break;
            case R.id.aopc_btn_check_order:
                // Only records the event; no navigation follows.
                GzJAnalysisHelper.eventCount(this, "下单成功_按钮_查看订单");
                break;
            case R.id.aopc_btn_back_home_page:
                //返回首页
                sendBroadcast(new Intent("sunpig.action_home_toggle_tab").putExtra("toggle_target_index", 0));
                // The tab-switch broadcast is sent before ActsUtils handles the return home, and
                // this activity then finishes.
                ActsUtils.instance().exitWhenOrderCheckoutCompletedBackHome(this);
                finish();
                break;
        }
    }
}
