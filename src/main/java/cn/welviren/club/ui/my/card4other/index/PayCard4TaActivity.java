/*
 * Collects a phone number to buy a club card for someone else, checks it through the presenter,
 * and routes the user by the result. Tapping next step trims and checks the input, starts the
 * loading dialog and calls verifyUserIdentity. The presenter answers through onLoadFailed or
 * onVerifyComplete, and each of them cancels that dialog. A passing status shows a confirm dialog
 * or opens the club selection screen directly, passing the phone under the "paycard_target_phone"
 * extra.
 */
package cn.welviren.club.ui.my.card4other.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.PayCard4OtherBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.my.card4other.clubs.PayCard4TaSelectClubActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * 为TA买卡 - 身份校验 页面
 */
public class PayCard4TaActivity extends BaseActivityWrapper implements PayCardVerifyUserView {

    /**
     * Tag for the raw response logged in onVerifyComplete.
     */
    private static final String TAG = "PayCard4TaActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.apc4t_et_phone)
    EditText apc4tEtPhone;
    @BindView(R.id.apc4t_btn_next_step)
    TextView apc4tBtnNextStep;

    /**
     * The presenter and both dialogs are null until init runs, so the click handler and callbacks
     * depend on init having run first.
     */
    private PayCardVerifyUserPresenter presenter;
    private GzNorDialog norDialog;
    private GzLoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_pay_card_4_ta;
    }

    @Override
    public void init() {
        // Binding must come first, because the view fields used on the following lines stay null
        // until it runs.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText(resString(R.string.home_near_title_buy_card_for_other));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // attach hands this activity to the presenter, which reports back through the
        // PayCardVerifyUserView methods below.
        presenter = new PayCardVerifyUserPresenter();
        presenter.attach(this);
        norDialog = GzNorDialog.attach(this);
        loadingDialog = GzLoadingDialog.attach(this);
    }


    /**
     * Only the two listed ids reach this method; the switch has no default, so any other id does
     * nothing.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.apc4t_btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.apc4t_btn_next_step:
                //手机号为空时提示
                String sPhone = apc4tEtPhone.getText().toString().trim();
                // Trimming before the check means input of only spaces counts as empty, so a toast
                // shows and no request is sent.
                if (TextUtils.isEmpty(sPhone)) {
                    GzToastTool.instance(this).show("手机号不能为空");
                    return;
                }

                GzJAnalysisHelper.eventCount(this, "我的_为Ta买卡_下一步");
                // The dialog started here is cancelled by whichever callback arrives, onLoadFailed
                // or onVerifyComplete.
                loadingDialog.start();
                // The trimmed phone travels with the request and comes back as the second argument
                // of onVerifyComplete.
                presenter.verifyUserIdentity(sPhone);
                break;
        }
    }

    @Override
    public void onLoadFailed() {
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onVerifyComplete(String resp, String phone) {
        loadingDialog.cancel();
        // Logs the full response body at error level.
        GzLog.e(TAG, "onVerifyComplete: 代人买卡 校验成功\n" + resp);
        // Only status 0 passes; any other status shows the server's msg. Within a pass, the target
        // phone's store is checked before the purchaser's store, so when both store ids are
        // non-empty only the first dialog appears.
        PayCard4OtherBean.Indentity bean = new Gson().fromJson(resp, PayCard4OtherBean.Indentity.class);
        if (bean.status == 0) {
            //1. 该手机号用户已有会籍门店，弹窗提示
            if (!TextUtils.isEmpty(bean.getStoreIdByPhone())) {
                // Confirming here clears the input and opens club selection. Cancel has
                // no listener.
                norDialog.msg(String.format(Locale.getDefault(),
                        "用户%s已有会籍在\"%s\"\n确认为Ta代买该店会籍卡吗?", phone, bean.getStoreNameByPhone()))
                        .btnCancel("取消", null)
                        .btnOk("确定", (dialog, view) -> {
                            // The analytics event is counted before the dialog closes and
                            // navigation starts.
                            GzJAnalysisHelper.eventCount(this, "我的_为Ta买卡_下一步_B有会籍续卡_确定");
                            dialog.dismiss();
                            apc4tEtPhone.setText("");
                            startActivity(new Intent(this, PayCard4TaSelectClubActivity.class)
                                    .putExtra("paycard_target_phone", phone));
                        })
                        .play();
            }
            //2. 购买人已有会籍门店，弹窗提示，可手动选择门店
            else if (!TextUtils.isEmpty(bean.getStoreIdByPurchaser())) {
                // Here the button labelled confirm is wired as the cancel button: it only
                // dismisses and clears the input, without opening another screen. Only the manual
                // select button opens club selection.
                norDialog.msg(String.format(Locale.getDefault(),
                        "您的会籍为\"%s\"确认为Ta代买该店会籍卡吗?", bean.getStoreNameByPurchaser()))
                        .btnCancel("确认", (dialog, view) -> {
                            dialog.dismiss();
                            apc4tEtPhone.setText("");
                        })
                        .btnOk("手动选择", (dialog, view) -> {
                            dialog.dismiss();
                            apc4tEtPhone.setText("");
                            startActivity(new Intent(this, PayCard4TaSelectClubActivity.class)
                                    .putExtra("paycard_target_phone", phone));
                        })
                        .play();
            }
            //3. 进入选择门店页，买卡程序
            else {
                // The field is cleared before leaving, so it is empty on return. Keep the
                // "paycard_target_phone" key the same in every startActivity call.
                apc4tEtPhone.setText("");
                startActivity(new Intent(this, PayCard4TaSelectClubActivity.class)
                        .putExtra("paycard_target_phone", phone));
            }

        } else {//不通过
            // The loading dialog was already cancelled at the top of this method, so only the
            // toast is left to show.
            GzToastTool.instance(this).show(bean.msg);
        }
    }

}
