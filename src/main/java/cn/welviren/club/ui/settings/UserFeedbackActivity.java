/*
 * Screen where the user writes a feedback title and body and posts them to the server. init binds
 * the views, styles the title bar and attaches character counters and a loading dialog. The right
 * title button calls submitFeedback, which checks the title, then posts userId, title and content;
 * on status 0 it clears both fields and shows a notice whose OK closes the screen. Leaving by the
 * back button or the back key asks for confirmation through dialogHave whenever either field still
 * holds text.
 */
package cn.welviren.club.ui.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.lzy.okgo.model.Response;

import java.util.Locale;

public class UserFeedbackActivity extends BaseActivityWrapper {
    private static final String TAG = "UserFeedbackActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.auf_et_title)
    EditText aufEtTitle;
    @BindView(R.id.auf_tv_title_count)
    TextView aufTvTitleCount;
    @BindView(R.id.auf_et_con)
    EditText aufEtCon;
    @BindView(R.id.auf_tv_con_count)
    TextView aufTvConCount;

    private GzLoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void init() {
        // Binding must come first, because every later line in init touches a bound view.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_feedback));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleBtnRight.setText(resString(R.string.self_feedback_push));

        // Each watcher rewrites its counter on every edit, so typing 5 characters in the title
        // shows 5/20; this code only displays the 20 and 200 figures and does not itself cut
        // longer text.
        aufEtTitle.addTextChangedListener(titleWatcher);
        aufEtCon.addTextChangedListener(conWatcher);

        loadingDialog = GzLoadingDialog.attach(this);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_btn_back:
                // checkNone is true when either field has text, so unsent input brings up the
                // discard prompt with a cancel button, while empty fields close the screen at
                // once.
                if (checkNone()) {
                    dialogHave(R.string.self_feedback_giveup, true);
                } else {
                    finish();
                }
                break;
            case R.id.layout_title_btn_right:
                GzJAnalysisHelper.eventCount(this,"意见反馈_按钮_发送");
                submitFeedback();
                break;
        }
    }

    TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            aufTvTitleCount.setText(String.format(Locale.getDefault(), "%d/20", s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher conWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            aufTvConCount.setText(String.format(Locale.getDefault(), "%d/200", s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true while the discard prompt is open stops the default back handling from
        // closing the screen; in the other branch finish() has already run and false lets the
        // event continue.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkNone()) {
                dialogHave(R.string.self_feedback_giveup, true);
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Returns true if the title or the content is non-empty; the text is not trimmed here, so a
     * field holding only spaces still brings up the discard prompt.
     */
    boolean checkNone() {
        return !TextUtils.isEmpty(aufEtTitle.getText()) || !TextUtils.isEmpty(aufEtCon.getText());
    }

    /**
     * Shows a message dialog whose OK button dismisses it and finishes the activity; dismissHaving
     * adds a cancel button with no listener, used for the discard prompt but not for the success
     * notice, where OK is the only choice.
     */
    void dialogHave(int msgResId, boolean dismissHaving) {
        GzNorDialog dialog = GzNorDialog.attach(this).msg(resString(msgResId));
        if (dismissHaving) {
            dialog.btnCancel("取消", null);
        }
        dialog.btnOk("确定", (norDialog, v) -> {
            norDialog.dismiss();
            finish();
        }).play();
    }

    //提交反馈
    private void submitFeedback() {
        // Returns before the loading dialog starts, so neither a request nor the spinner begins
        // when the title is missing.
        if (TextUtils.isEmpty(aufEtTitle.getText().toString().trim())) {
            GzToastTool.instance(this).show("请填写标题!");
            return;
        }

        final String userId = GzSpUtil.instance().userId();
        // The emptiness check runs on the trimmed text, so a title of only spaces is refused.
        final String title = aufEtTitle.getText().toString().trim();
        // Content is optional: an empty body is sent as an empty string, otherwise as its trimmed
        // text.
        final String content = TextUtils.isEmpty(aufEtCon.getText())
                ? ""
                : aufEtCon.getText().toString().trim();
        // Started before the request and cancelled in onFinish, which OkGo calls after both
        // success and error, so the spinner closes either way.
        loadingDialog.start();

        GzOkgo.instance()
                .params("userId", userId)
                .params("title", title)
                .params("content", content)
                .tips("意见反馈")
                .post(GzConfig.instance().SELF_USER_FEEDBACK, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 意见反馈Failed\n" + response.body());
                        GzToastTool.instance(UserFeedbackActivity.this).show(R.string.loading_data_failed);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Skips parsing and all UI updates once the activity can no longer take
                        // data.
                        if (!isDataAvailable()) return;
                        BaseRespose respose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                        // Status 0 counts as success; any other status shows the server's msg in a
                        // toast and keeps the typed text so the user can send again.
                        if (respose.status == 0) {
                            aufEtCon.setText("");
                            aufEtTitle.setText("");
                            dialogHave(R.string.self_feedback_tip, false);
                        } else {
                            GzToastTool.instance(UserFeedbackActivity.this).show(respose.msg);
                        }
                    }
                });
    }
}
