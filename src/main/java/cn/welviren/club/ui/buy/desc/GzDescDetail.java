/*
 * Shows one of several description texts, chosen by the sunpig_desc_type intent extra. init binds
 * the views and attaches a GzDescPresenter with this activity as its IDescView. parseDescType then
 * sets the title. For types 0 to 3 it asks the presenter to load the text; for type 4 it shows a
 * title and HTML content taken from the intent. Loaded replies come back through onLoaded, which
 * reads a different JSON key per type, and onLoadFailed shows a toast and a placeholder.
 */
package cn.welviren.club.ui.buy.desc;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

import com.lzy.okgo.model.Response;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述详情: 购买说明、优惠券规则、兑换说明、红包(优惠券)使用须知, 或传入的标题与内容
 */
public class GzDescDetail extends BaseActivityWrapper implements IDescView
{
    private static final String TAG = "GzDescDetail";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aopdd_des_detail_tv_content)
    TextView aopddDesDetailTvContent;

    /**
     * Created and attached in init before parseDescType, which calls it.
     */
    private GzDescPresenter presenter;
    /**
     * 描述信息类型:
     * 0 购买说明；1 优惠券规则；2 兑换说明；
     * 3 优惠券(红包) 使用须知, 参数 : redpacket_coupon_id
     * 4 传入的标题与内容 : desc_title ,desc_content
     */
    private int sunpigDescType;


    /**
     * 解析描述类型
     */
    private void parseDescType()
    {
        Intent it = getIntent();
        // Any value outside 0 to 4, including the -1 default, leaves the title and content unset
        // and sends no request.
        sunpigDescType = it.getIntExtra("sunpig_desc_type", -1);
        if (sunpigDescType == 0)
        {//购买说明
            layoutTitleTvTitle.setText(resString(R.string.order_pay_des_detail));
            String agreementType = it.getStringExtra("sunpig_desc_agreement_type");
            String storeId = it.getStringExtra("sunpig_desc_store_id");
            String clubId = it.getStringExtra("sunpig_desc_club_id");
            // The reply arrives in onLoaded, which reads agreementType again from the intent for
            // this type.
            presenter.descOrderPay(agreementType, storeId, clubId);
        }
        else if (sunpigDescType == 1)
        {//优惠券规则
            // The title is two string resources joined with no separator.
            layoutTitleTvTitle.setText(String.format(Locale.CHINESE, "%s%s", resString(R.string.order_pay_coupon), resString(R.string.self_coupon_role)));
            presenter.descCoupon();
        }
        else if (sunpigDescType == 2)
        {//兑码说明
            layoutTitleTvTitle.setText(resString(R.string.self_redeem_verify_rule));
            presenter.descRedeemCode();
        }
        //优惠券使用须知
        else if (sunpigDescType == 3)
        {
            String id = it.getStringExtra("redpacket_coupon_id");
            layoutTitleTvTitle.setText("使用须知");
            presenter.descRedpacketAttention(id);
        }
        else if (sunpigDescType == 4)
        {
            String title = it.getStringExtra("desc_title");
            layoutTitleTvTitle.setText(title);
            String content = it.getStringExtra("desc_content");
            // Null or empty content shows the placeholder; this type never sends a request, so
            // onLoaded is not reached for it.
            if (TextUtils.isEmpty(content))
                aopddDesDetailTvContent.setText("暂无");
            else
            {
                // Html.fromHtml renders the tags in the content instead of showing them as text.
                aopddDesDetailTvContent.setText(Html.fromHtml(content));
            }
        }
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        // ScrollingMovementMethod lets long text scroll inside the TextView.
        aopddDesDetailTvContent.setMovementMethod(new ScrollingMovementMethod());

        presenter = new GzDescPresenter();
        // parseDescType calls the presenter right away, so the presenter must be created and
        // attached first.
        presenter.attach(this);

        parseDescType();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_order_pay_des_detail;
    }

    @Override
    public void onLoaded(Response<String> r)
    {
        // Parsed once for the envelope fields: type 0 checks errorCode, while the other types
        // check status.
        BaseRespose respose = new com.google.gson.Gson().fromJson(r.body(), BaseRespose.class);
        // Shown for type 0 when the reply has no usable agreement.
        String agreement = "无";
        if (sunpigDescType == 0)
        {
            String agreementType = getIntent().getStringExtra("sunpig_desc_agreement_type");

            if (respose.errorCode == 0)
            {
                try
                {
                    JSONObject jo = new JSONObject(r.body());
                    // Only a non-empty agreement replaces the default; a missing key throws and
                    // the default stays.
                    if (!TextUtils.isEmpty(jo.getString("agreement")))
                    {
                        agreement = jo.getString("agreement");
                    }
                } catch (JSONException colect)
                {
                    //解析失败时显示默认内容
                }
            }
            // For agreementType shower, the fixed local text replaces whatever came from the
            // server, even when errorCode was non-zero.
            if (agreementType.equals("shower"))
            {
                agreement = "1.本店购买淋浴次数，请于购买时显示的有效期内使用，且需在会籍卡有效期间内进行使用。如会籍卡到期，剩余淋浴次数不可使用；当会籍卡再次生效后，淋浴次数可继续使用。\n" +
                        "2.购买淋浴仅限于本人使用。\n" +
                        "以上购买说明仅与购买门店有关\n如有纠纷与示例平台无关";
            }

            aopddDesDetailTvContent.setText(agreement);
        }
        else
        {
            if (respose.status == 0)
            {
                // Types 1 and 2 both read the rule key; type 3 reads notice instead.
                if (sunpigDescType == 1 || sunpigDescType == 2)
                {
                    try
                    {
                        JSONObject jo = new JSONObject(r.body());
                        String ruleString = jo.getString("rule");
                        aopddDesDetailTvContent.setText(TextUtils.isEmpty(ruleString) ? "暂无数据" : ruleString);
                    } catch (JSONException colect)
                    {
                        aopddDesDetailTvContent.setText("暂无数据");
                        GzLog.e(TAG, "onLoaded: 优惠券规则 json解析异常\n" + colect.getMessage());
                    }
                }
                else if (sunpigDescType == 3)
                {
                    GzLog.e(TAG, "onSuccess: 红包(优惠券)使用须知\n" + r.body());
                    try
                    {
                        JSONObject jo = new JSONObject(r.body());
                        String server_agreement = jo.getString("notice");
                        aopddDesDetailTvContent.setText(TextUtils.isEmpty(server_agreement) ? "暂无数据" : server_agreement);
                    } catch (JSONException e1)
                    {
                        aopddDesDetailTvContent.setText("暂无数据");
                        GzLog.e(TAG, "onSuccess: 红包(优惠券)使用须知 数据解析失败\n" + e1.getMessage());
                    }
                }
            }
            else
            {
                // A non-zero status only shows the server message, and the content view keeps
                // whatever it held.
                GzToastTool.instance(this).show(respose.msg);
            }
        }
    }

    @Override
    public void onLoadFailed()
    {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
        // Replaces any earlier content with the placeholder.
        aopddDesDetailTvContent.setText("无");
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }
}
