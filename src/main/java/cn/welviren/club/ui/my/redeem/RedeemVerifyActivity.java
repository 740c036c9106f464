/*
 * Lets the user type a redemption code and send it for verification. When the server returns
 * candidate stores, they appear in a Pw4RedeemCode popup, and picking one sends a store-selection
 * request. Requests go through a RedeemVerifyPresenter attached in init. onVerified handles the
 * code-check response and onSelectedClub the store choice, and each closes the loading dialog that
 * its request opened. A title button opens RedeemRecordActivity.
 */
package cn.welviren.club.ui.my.redeem;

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
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FuzzyResultBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzTextView;
import cn.welviren.club.widget.Pw4RedeemCode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * 功能：券码兑换 - 券码验证
 */

public class RedeemVerifyActivity extends BaseActivityWrapper implements
        Pw4RedeemCode.OnSelectClubOkListener,
        IRedeemVerifyView {

    private static final String TAG = RedeemVerifyActivity.class.getSimpleName();

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arv_et_input_redeem)
    EditText arvEtInputRedeem;
    @BindView(R.id.arv_bottom_btn_next)
    TextView arvBottomBtnNext;
    @BindView(R.id.arv_redeem_rule)
    GzTextView arvRedeemRule;

    /**
     * Popup that lists the stores from a verify response; this activity is its select listener.
     */
    private Pw4RedeemCode pw4RedeemCode;
    private RedeemVerifyPresenter presenter;
    /**
     * Started before each request and cancelled in every result and failure callback shown here.
     */
    private GzLoadingDialog loadingDialog;

    private GzNorDialog norDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_redeem_verify;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleTvTitle.setText(resString(R.string.self_redeem_verify));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleBtnRight.setText(resString(R.string.self_redeem_title_record));

        pw4RedeemCode = new Pw4RedeemCode(this);
        pw4RedeemCode.setOnSelectClubOkListener(this);

        presenter = new RedeemVerifyPresenter();
        presenter.attach(this);

        loadingDialog = new GzLoadingDialog(this);
        norDialog = GzNorDialog.attach(this);

        presenter.redeemRecords(1);

        arvRedeemRule.initRedeemRule();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.arv_bottom_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                // Result code 1002 is set before finishing so that the launching screen receives
                // it in onActivityResult.
                setResult(1002);
                finish();
                break;
            case R.id.layout_title_btn_right:
                startActivity(new Intent(this, RedeemRecordActivity.class));
                break;
            case R.id.arv_bottom_btn_next:
                if (TextUtils.isEmpty(arvEtInputRedeem.getText().toString().trim())) {
                    GzToastTool.instance(this).show(R.string.self_redeem_verify_tip);
                    return;
                }
                // The empty check runs on the trimmed text, and the code that is sent is the
                // trimmed text.
                String code = arvEtInputRedeem.getText().toString().trim();
                // One fixed input text goes to openDebug instead of the server. Any other code
                // shows the loading dialog and is passed to the presenter.
                if (code.equals("<Of Course I Still Love DEBUG>")) {
                    openDebug();
                } else {
                    loadingDialog.start();
                    presenter.redeemVerify(code);
                }
                break;
            default:
                break;
        }
    }

    private void openDebug() {
        // If debug mode is already on, only a toast is shown and no dialog opens.
        if (GzSpUtil.instance().debug()) {
            GzToastTool.instance(this).show("已经处于Debug模式");
            return;
        }
        norDialog.title("警告!")
                .msg("开启debug手动重新启动示例app\n" +
                        "需要开启系统悬浮窗权限\n" +
                        "桌面会多Blocks图标")
                .btnCancel("手滑了", null)
                .btnOk("开", (d, v) -> {
                    d.dismiss();
                    // The flag is stored before the process is killed. The dialog text tells the
                    // user to restart the app by hand.
                    GzSpUtil.instance().putBoolean("sunpig.debug_enable", true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }).play();
    }

    @Override
    public void onVerifieds(Response<String> rd) {
    }

    @Override
    public void onVerified(Response<String> rd) {
        GzLog.e(TAG, "onSelectedClub: 兑换码兑换结果\n" + rd.body());
        loadingDialog.cancel();
        // The TypeToken keeps the FuzzyResultBean element type for Gson.
        Type type = new TypeToken<BaseListRespose<FuzzyResultBean>>() {
        }.getType();
        BaseListRespose<FuzzyResultBean> response = new Gson().fromJson(rd.body(), type);

        // The popup opens only for status 0 with at least one store. A non-zero status, a null
        // list or an empty list all lead to the message dialog, whose OK button also clears the
        // input.
        if (response.status == 0 && response.getList() != null && !response.getList().isEmpty()) {
            pw4RedeemCode.setListData(response.getList());
            // The popup is anchored to the input field.
            pw4RedeemCode.show(arvEtInputRedeem);
        } else {
            norDialog.msg(response.getMsg())
                    .btnOk("知道了", (d, v) -> {
                        d.dismiss();
                        arvEtInputRedeem.setText("");
                    }).play();
        }
    }

    @Override
    public void onLoadFailed(String e) {
        // Closes the loading dialog and keeps the typed code, so the user can send it again.
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onSelectedClub(Response<String> rd) {
        loadingDialog.cancel();

        GzLog.e(TAG, "onSelectedClub: 选择门店兑换结果\n" + rd.body());
        BaseRespose response = new Gson().fromJson(rd.body(), BaseRespose.class);
        // On success the server message appears in a dialog whose OK button clears the input for a
        // new code. On failure only a toast is shown, and the input keeps its text.
        if (response.status == 0) {
            norDialog.msg(response.msg)
                    .btnOk("知道了", (d, v) -> {
                        d.dismiss();
                        arvEtInputRedeem.setText("");
                    })
                    .play();
        } else {
            GzToastTool.instance(this).show(response.msg);
        }
    }

    @Override
    public void onSelectClub(FuzzyResultBean bean, int position) {
        loadingDialog.start();
        // Only the store id is passed from here; the typed code is not sent with it.
        presenter.redeemSelectClub(bean.getStoreid());
    }

}
