/*
 * Shows the report screen for one moment. init binds the views, reads the moment passed in the
 * intent, builds a two-column list of report types and asks the presenter to load those types
 * behind a loading dialog. The presenter answers through onReportTypesLoaded, onSubmitResult or
 * onLoadFailed, and each of these first closes that dialog. Submitting sends the moment's id, the
 * trimmed extra text and the chosen type's id. A successful submit shows a tip dialog whose button
 * closes the screen. The selected position is state shared between the adapter's checkboxes and
 * the submit checks.
 */
package cn.welviren.club.ui.moments.report;

import android.app.Dialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.bean.moment.MomentsReportListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.MessageDialog;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 举报
 */
public class MomentsReportActivity extends BaseActivityWrapper implements MomentsReportView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amr_target_user_name)
    TextView amrTargetUserName;
    @BindView(R.id.amr_target_moment)
    TextView amrTargetMoment;
    @BindView(R.id.amr_report_type_list)
    RecyclerView amrReportTypeList;
    @BindView(R.id.amr_report_et_additional)
    EditText amrReportEtAdditional;
    @BindView(R.id.amr_report_btn_submit)
    TextView amrReportBtnSubmit;

    /**
     * Created and attached to this view in init before any load call, so the presenter's callbacks
     * reach this activity.
     */
    private MomentsReportPresenter presenter;
    private List<MomentsReportListBean> reportTypes;
    private MomentsMainListBean moments;
    private UnicoRecyAdapter<MomentsReportListBean> reportAdapter;
    /**
     * Adapter position of the checked type, or -1 when nothing is checked, which blocks submit.
     * submitReport reads reportTypes at this index to get the reportId it sends.
     */
    private int selectedTypeIndex = -1;

    private GzLoadingDialog loadingDialog;
    private MessageDialog tipDialog;


    @Override
    public int layoutResId() {
        return R.layout.activity_moments_report;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.moments_list_more_menu_report));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        reportTypes = new ArrayList<>();
        presenter = new MomentsReportPresenter();
        presenter.attach(this);

        // May be null when the extra is absent. bindTargetUser then leaves the header unset, and
        // submitReport refuses to send.
        moments = getIntent().getParcelableExtra("moments_report_bean");
        bindTargetUser();

        // Both dialogs exist before the first load, so the start call below and the cancel in
        // every callback have an object to act on.
        loadingDialog = GzLoadingDialog.attach(this);
        tipDialog = MessageDialog.create(this);

        initReportTypeList();

        // Closed by whichever callback the presenter invokes for this load.
        loadingDialog.start();
        presenter.loadReportTypes();
    }


    private void bindTargetUser()
    {
        if (moments == null) return;
        // Builds "@" plus the remark name or nickname chosen by GzCharTool, with a trailing space.
        // For example, the nickname "Ann" gives "@Ann ".
        String targetUser = String.format(Locale.getDefault(), "@%s ", GzCharTool.parseRemarkOrNickname(moments.nickName, moments.remarkName));
        String targetMomentsMsg = String.format(Locale.getDefault(), "举报%s的动态", targetUser);
        SpannableString ss = new SpannableString(targetMomentsMsg);
        // Colours only the "@name " part. The span starts where targetUser first occurs in the
        // message and runs for its length. For "举报@Ann 的动态" that is start 2 and end 7.
        ss.setSpan(
                new ForegroundColorSpan(resColor(R.color.color_main_theme_dark)),
                targetMomentsMsg.indexOf(targetUser),
                targetMomentsMsg.indexOf(targetUser) + targetUser.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amrTargetUserName.setText(ss);
    }


    private void initReportTypeList()
    {
        // Two columns, so the types fill each row left to right.
        amrReportTypeList.setLayoutManager(new GridLayoutManager(this, 2));
        amrReportTypeList.setHasFixedSize(true);

        // The adapter holds this same reportTypes object, which is why onReportTypesLoaded clears
        // and refills the list instead of replacing it.
        reportAdapter = new UnicoRecyAdapter<MomentsReportListBean>(this, reportTypes, R.layout.item_moments_report_type_list) {
            @Override
            public void convert(UnicoViewsHolder holder, MomentsReportListBean bean, int position) {
                CheckBox cb = holder.getView(R.id.item_moments_report_cb_type);
                cb.setText(bean.reportName);

                // With nothing selected, every box is unchecked. Otherwise only the box at
                // selectedTypeIndex stays checked, which makes the CheckBoxes act as a single
                // choice.
                if (selectedTypeIndex == -1) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(selectedTypeIndex == position);
                }
                // Set again on every bind, so the listener captures the position this recycled
                // view currently shows.
                cb.setOnClickListener(v -> onTypeChecked(position, v));
            }

            //选中类型
            private void onTypeChecked(int position, View view) {
                selectedTypeIndex = position;
                // Rebinding all rows unchecks the box chosen before. Tapping the chosen box again
                // leaves it checked, because the index does not change.
                notifyDataSetChanged();
            }
        };
        amrReportTypeList.setAdapter(reportAdapter);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.amr_report_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.amr_report_btn_submit:
                // Closes the keyboard opened by the extra-text field before the checks run.
                SysUtils.hideKeyboard(this, amrReportBtnSubmit);
                submitReport();
                break;
        }
    }


    //提交举报
    private void submitReport() {
        //判空等
        if (reportTypes.isEmpty()) {
            // With no types loaded, the submit is refused and a new type load starts, without
            // starting the loading dialog.
            GzToastTool.instance(this).show("类型数据为空");
            presenter.loadReportTypes();
            return;
        }
        if (moments == null) {
            GzToastTool.instance(this).show("数据异常, 建议重新打开此页面");
            return;
        }
        // Checked last, after the list and the moment are known to be present, so the index is
        // used only against a non-empty list.
        if (selectedTypeIndex == -1) {
            GzToastTool.instance(this).show("请选择举报类型");
            return;
        }

        // The analytics event is counted only when all three checks pass.
        GzJAnalysisHelper.eventCount(this, "圈子_举报_举报事件");

        // Trimmed, so extra text made only of whitespace is sent as an empty string.
        String addi = amrReportEtAdditional.getText().toString().trim();
        loadingDialog.start();
        // The answer arrives through onSubmitResult or onLoadFailed, and both close the loading
        // dialog started above.
        presenter.postReport(moments.getMsginfoId(), addi, reportTypes.get(selectedTypeIndex).reportId);
    }


    //类型列表请求结果
    @Override
    public void onReportTypesLoaded(Response<String> hr) {
        loadingDialog.cancel();

        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // MomentsReportListBean elements.
        Type type = new TypeToken<BaseListRespose<MomentsReportListBean>>() {
        }.getType();
        BaseListRespose<MomentsReportListBean> typeRsp =
                new Gson()
                        .fromJson(hr.body(), type);
        // A status of 0 means success. Any other status shows the server's msg as a toast.
        if (typeRsp.status == 0) {
            List<MomentsReportListBean> list = typeRsp.getList();
            // A null list leaves the current types and selection as they are.
            if (list != null) {
                if (!reportTypes.isEmpty()) reportTypes.clear();
                reportTypes.addAll(list);
                reportAdapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(typeRsp.msg);
        }
    }


    //提交举报结果
    @Override
    public void onSubmitResult(Response<String> hr) {
        loadingDialog.cancel();
        // Only status and msg are read from the reply.
        BaseRespose rsp = new Gson().fromJson(hr.body(), BaseRespose.class);

        if (rsp.status == 0) {
            // The screen stays open until the tip's button is tapped. The button dismisses the
            // dialog and finishes the activity.
            tipDialog.setMessage(R.string.sunpig_tip_moments_report_success)
                    .setPositiveButton("知道了", (dialog, which) -> dismissAndFinish(dialog, which)).show();
        } else {
            GzToastTool.instance(this).show(rsp.msg);
        }
    }


    private void dismissAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }


    @Override
    public void onLoadFailed() {
        // Shared by the type load and the submit, so this only closes the dialog and shows a
        // generic failure message.
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }
}
