/*
 * Laboratory page under settings. init creates a SettingLaboratoryPresenter, attaches this
 * activity as its ISettingLaboratory view and requests the laboratory activity data. The callbacks
 * parse the JSON body with Gson and set isShowDuoDuoNull, and initData then shows either the mall
 * entry or the empty layout. Clicking the text opens the mall page in a web activity.
 */
package cn.welviren.club.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.setting.SettingLaboratoryBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.web.DuoduoMallHtmlActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * @Description : 我的页面-设置页面-实验室页面
 */
public class SettingLaboratoryActivity extends BaseActivityWrapper implements ISettingLaboratory {
    private static final String TAG = "SettingLaboratoryActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_setting_laboratory_text)
    TextView tvSettingLaboratoryText;
    @BindView(R.id.ll_setting_laboratory_null)
    LinearLayout llSettingLaboratoryNull;
    @BindView(R.id.ll_setting_laboratory_show)
    LinearLayout llSettingLaboratoryShow;
    @BindView(R.id.iv_onclick_activity_management)
    ImageView ivOnclickActivityManagement;

    /**
     * Created in init; it holds this activity as the view that receives the request callbacks.
     */
    private SettingLaboratoryPresenter presenter;

    private boolean isShowDuoDuoNull = false; //为true时显示多多商城空页面

    @Override
    public int layoutResId() {
        return R.layout.activity_setting_laboratory;
    }

    /**
     * Chooses one of two states from isShowDuoDuoNull: the empty layout alone, or the content
     * layout together with the clickable text that opens the mall.
     */
    private void initData() {
        if (isShowDuoDuoNull) {
            llSettingLaboratoryNull.setVisibility(View.VISIBLE);
            llSettingLaboratoryShow.setVisibility(View.GONE);
            tvSettingLaboratoryText.setVisibility(View.GONE);
        } else {
            llSettingLaboratoryShow.setVisibility(View.VISIBLE);
            llSettingLaboratoryNull.setVisibility(View.GONE);
            tvSettingLaboratoryText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_laboratory));

        //初始化presenter
        presenter = new SettingLaboratoryPresenter();
        // Attaching before the request ensures the response has a view to deliver to.
        presenter.attach(this);
        presenter.getLaboratoryActivity();
    }


    @Override
    public void onErrors(String s) {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onFailed(String s) {
        // Falls back to the empty layout first, then reports the failure.
        isShowDuoDuoNull = true;
        initData();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onGetIntegral(Response<String> t) {
        // Only a nonzero status is reported, using the server's message; status 0 produces no
        // feedback.
        GzLog.e(TAG, "onClubInfo: 获取积分\n" + t.body());
        BaseRespose respose = new Gson().fromJson(t.body(), BaseRespose.class);
        if (respose.getStatus() != 0) {
            GzToastTool.instance(this).show(respose.getMessage());
        }
    }

    @Override
    public void onGetLaboratory(Response<String> t) {
        GzLog.e(TAG, "onClubInfo: 活动信息\n" + t.body());
        // The anonymous TypeToken subclass preserves the generic argument, so Gson fills the data
        // as SettingLaboratoryBean rather than a generic map.
        Type type = new TypeToken<BaseDataRespose<SettingLaboratoryBean>>() {
        }.getType();
        BaseDataRespose<SettingLaboratoryBean> respose = new Gson().fromJson(t.body(), type);
        // Only 0 and 50038 change the flag. 20027 and 50018 only toast, and any other status does
        // nothing, so the previous flag stands. Because the flag starts false, a first response of
        // 20027 still shows the content layout.
        switch (respose.status) {
            case 0:
                isShowDuoDuoNull = false;
                break;
            case 20027:
                GzToastTool.instance(this).show("会员Id为空");
                break;
            case 50018:
                GzToastTool.instance(this).show("会员不存在");
                break;
            case 50038:
                isShowDuoDuoNull = true;
                break;
        }
        // Runs for every status, so the visible layout always matches the flag after a response.
        initData();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.tv_setting_laboratory_text, R.id.iv_onclick_activity_management})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.tv_setting_laboratory_text:
                // The title and the URL from GzConfig travel to the web activity as the adsTitle
                // and adsUrl extras.
                String adsTitle = "多多商城";
                String adsUrl = GzConfig.getDuoDuoMall();
                startActivity(new Intent(this, DuoduoMallHtmlActivity.class).putExtra("adsTitle", adsTitle).putExtra("adsUrl", adsUrl));
                break;
        }

    }
}
