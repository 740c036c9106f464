/*
 * Hosts a private chat screen: it reads the title, target user id and a disconnect flag from the
 * launching intent's data Uri, then asks the server whether the current user and the target are
 * still friends. init() must run initTitle() before checkRelation(), because the relation check
 * reads the targetId parsed from the Uri. A missing target or a relationship other than 2 shows a
 * non-cancelable dialog whose button closes the activity. Going back by key or title button
 * disconnects the RongIM client only when the Uri asked for it.
 */
package cn.welviren.club.ui.moments.im;

import android.net.Uri;
import android.text.TextUtils;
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
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

public class GzConversationActivity extends BaseActivityWrapper {

    private static final String TAG = "GzConversationActivity";


    //                  数据对象
    //-----------------------------------------------------
    private GzNorDialog norDialog;
    /**
     * True only when the Uri's disconnct parameter is exactly "0"; read by back().
     */
    private boolean isDisconnct = false;
    /**
     * Set from the Uri's targetId parameter; stays null when the activity starts without data.
     */
    private String targetId;
    private GzConversationModel model;


    //                  View
    //-----------------------------------------------------
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;


    //                   初始化
    //-----------------------------------------------------

    @Override
    public int layoutResId() {
        return R.layout.activity_gz_conversation;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        norDialog = GzNorDialog.attach(this);
        model = new GzConversationModel();
        initTitle();
        checkRelation();
    }



    //                   加工数据
    //-----------------------------------------------------
    private void checkRelation() {
        // With no target the relation request cannot be made, so the user is told and the screen
        // closes once the dialog is acknowledged.
        if (TextUtils.isEmpty(targetId)) {
            norDialog.msg("私聊对象用户异常!")
                     .cancelable(false)
                     .btnOk("知道了", (dialog, view) -> {
                         dialog.dismiss();
                         finish();
                     })
                     .play();
            return;
        }
        model.checkRelation(targetId, new GzStringCallback() {
            @Override
            public void onError(Response<String> rsp) {
                super.onError(rsp);
                GzLog.e(TAG, "onError: [圈子] 检查用户关系 失败\n" + rsp.body());
            }

            @Override
            public void onSuccess(Response<String> rsp) {
                super.onSuccess(rsp);
                if (!isDataAvailable()) return;
                GzLog.e(TAG, "onSuccess: [圈子] 检查用户关系\n" + rsp.body());
                BaseRespose rspBean = new com.google.gson.Gson().fromJson(rsp.body(), BaseRespose.class);
                // Only a status-0 body is inspected for relationship; a non-zero status, a network
                // error or a parse failure is just logged and the chat stays open.
                if (rspBean.status == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(rsp.body());
                        //relationship
                        int relation = jsonObject.getInt("relationship");
                        // Any relationship value other than 2 ends the chat, so 0 or 1 shows the
                        // dialog; a missing key throws JSONException, which is only logged.
                        if (relation != 2) {
                            norDialog.msg("您与该用户已不是好友\n不能继续私聊!")
                                     .cancelable(false)
                                     .btnOk("知道了", (dialog, view) -> {
                                         dialog.dismiss();
                                         finish();
                                     })
                                     .play();
                        }
                    } catch (JSONException e) {
                        GzLog.e(TAG, "onError: [圈子] 检查用户关系 json解析失败\n" + e.getMessage());
                    }
                } else {
                    GzLog.e(TAG, "onError:[圈子] 检查用户关系 服务器返回异常 \n"
                            + "status=" + rspBean.status + " msg=" + rspBean.msg);
                }
            }
        });
    }

    private void initTitle() {
        Uri uri = getIntent().getData();
        String title = "私聊";
        if (null != uri) {
            // The title keeps its fixed default unless the Uri supplies a title parameter.
            if (uri.getQueryParameter("title") != null) title = uri.getQueryParameter("title"); //好友名称
            String disconnct = uri.getQueryParameter("disconnct");      //设置断开
            targetId = uri.getQueryParameter("targetId");               //发消息的家伙id
            // Null-safe check: a missing or empty disconnct parameter leaves the flag false.
            isDisconnct = !TextUtils.isEmpty(disconnct) && disconnct.equals("0");
        }
        layoutTitleTvTitle.setText(title);
    }


    //                   事件点击的处理
    //-----------------------------------------------------
    void back() {
        // Only the disconnect flag from the Uri decides whether RongIM is disconnected; finish()
        // runs either way.
        if (isDisconnct) {
            //断开融云连接
            RongIM.getInstance().disconnect();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so back() decides about disconnecting; other keys return false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                back();
                break;
            case R.id.layout_title_btn_right:
                break;
        }
    }


}
