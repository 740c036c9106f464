/*
 * Shows the member's leave screen and sends a leave request. On start it binds views, disables the
 * submit button, asks the presenter for leave details and builds a date picker whose earliest day
 * is today, or tomorrow from 10:00 on. The presenter answers through the view callbacks. The
 * detail reply fills the header, caps the day counter at the remaining leave days and enables
 * submitting only when that count is positive. Submitting sends the chosen start date, day count
 * and membership id, then finishes the screen once the server returns status 0.
 */
package cn.welviren.club.ui.club.leave;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.UserLeaveDataBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PayCountManager;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.datepicker.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 请假主界面
 */
public class UserLeaveActivity extends BaseActivityWrapper
        implements CustomDatePicker.ResultHandler, ILeaveView
{
    private static final String TAG = "UserLeaveActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;

    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;

    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.aul_leave_head_iv_cover)
    CornerImageView aulLeaveHeadIvCover;
    @BindView(R.id.aul_leave_head_tv_card_name)
    TextView aulLeaveHeadTvCardName;
    @BindView(R.id.aul_leave_head_tv_count)
    TextView aulLeaveHeadTvCount;
    @BindView(R.id.aul_leave_head_tv_term)
    TextView aulLeaveHeadTvTerm;
    @BindView(R.id.aul_leave_tv_start_date)
    TextView aulLeaveTvStartDate;
    @BindView(R.id.layout_order_pay_count)
    LinearLayout layoutOrderPayCount;
    @BindView(R.id.aul_leave_tv_des)
    TextView aulLeaveTvDes;

    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    @BindView(R.id.aul_leave_bottom_btn_ok)
    TextView aulLeaveBottomBtnOk;
    @BindView(R.id.aul_leave_tip_start_date)
    TextView aulLeaveTipStartDate;

    /**
     * Created at the end of init; its result comes back through handle.
     */
    private CustomDatePicker datePicker;

    private UserLeavePresenter presenter;

    /**
     * Stays empty until a leave detail reply with data arrives, and submitting does nothing while
     * it is empty.
     */
    private String memberShipId = "";

    private PayCountManager payCountManager;
    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;

    @Override
    public int layoutResId()
    {
        return R.layout.activity_user_leave;
    }


    /**
     * Returns the earliest allowed leave start date as yyyy-MM-dd, read from the device clock each
     * time it is called. Before 10:00 local time it is today; at 10:00 or later it is the next
     * day. For example, 09:59 gives today's date and 10:00 gives tomorrow's date.
     */
    private String checkLeaveRule()
    {
        Calendar calendar = Calendar.getInstance();

        //验证请假规则,
        Date today = new Date(System.currentTimeMillis());
        calendar.setTime(today);
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 24小时制
        if (hour >= 10)
        {
            //是当前时间的后一天
            today.setTime(System.currentTimeMillis() + 3600L * 24L * 1000L);
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date1 = sdf1.format(today);
        return date1;
    }

    private void initDatePicker()
    {
        String now = checkLeaveRule() + " 00:00";
        // Parses the first four characters as the year and adds 5 as an int before the rest of the
        // string is joined on. The upper bound is therefore the same day and time five years
        // later, still in "yyyy-MM-dd 00:00" form.
        String end = Integer.parseInt(now.substring(0, 4)) + 5 + now.substring(4, now.length());
        datePicker = new CustomDatePicker(this, now, end);
        datePicker.setSelectedResultListener(this);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(true);
        datePicker.setTitle("请假开始时间");
    }

    @Override
    public void handle(String time)
    {
        // Keeps only the first ten characters, the yyyy-MM-dd part, so the picker's result must be
        // at least that long.
        String start = time.substring(0, 10);
        aulLeaveTvStartDate.setText(start);
    }


    @Override
    public void init()
    {
        // Binding must come first, because every step below uses the bound fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.club_header_leave_now));
        layoutTitleBtnRight.setText(resString(R.string.leave_record_list));
        aulLeaveBottomBtnOk.setText(resString(R.string.pick_date_title_ok));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));

        aulLeaveTvDes.setMovementMethod(new ScrollingMovementMethod()); //使内容控件可以滚动

        payCountManager = PayCountManager.init(this, layoutOrderPayCount);
        // Until the detail reply sets real limits, the counter is held at 0 and the submit button
        // stays disabled.
        payCountManager.maxCount(0); //默认0请假天数
        payCountManager.setCurrentValue(0);
        aulLeaveBottomBtnOk.setSelected(true);
        aulLeaveBottomBtnOk.setEnabled(false); //默认禁用

        presenter = new UserLeavePresenter();
        // The presenter is attached before the request is made, so the reply reaches this screen's
        // callbacks.
        presenter.attach(this);
        loadingDialog = GzLoadingDialog.attach(this);
        norDialog = GzNorDialog.attach(this);

        // The dialog is closed by onLeaveDetail or onLoadFailed.
        loadingDialog.start();
        presenter.leaveDetail();

        initDatePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1020 is the request code used to open the record list below. Data is reloaded only when
        // that screen returns result code 1021.
        if (requestCode == 1020
                && resultCode == 1021)
        {
            //刷新数据
            presenter.leaveDetail();
        }
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.aul_leave_tv_start_date, R.id.aul_leave_bottom_btn_ok})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "请假_按钮_返回");
                finish();
                break;
            case R.id.layout_title_btn_right:
                GzJAnalysisHelper.eventCount(this, "请假_按钮_请假记录");
                Intent intent = new Intent(this, UserLeaveRecordActivity.class);
                startActivityForResult(intent, 1020);
                break;
            case R.id.aul_leave_tv_start_date:
                // The minimum date is recomputed on each click, so a screen left open past 10:00
                // moves the earliest selectable day forward.
                datePicker.show(checkLeaveRule() + " 00:00");
                break;
            //请假提交
            case R.id.aul_leave_bottom_btn_ok:
                // The check order is: the membership id is loaded, then the day count is positive,
                // then a start date is present. Only after all three does the loading dialog start
                // and the request go out.
                if (memberShipId != null && !memberShipId.equals(""))
                {
                    // The counter value is read again in the submit call below. Both reads return
                    // the same value because nothing happens between them.
                    Integer leaveDay = payCountManager.currentValue();
                    if (leaveDay <= 0)
                    {
                        GzToastTool.instance(this).show("请假天数为0!");
                        return;
                    }
                    String startTime = aulLeaveTvStartDate.getText().toString().trim();
                    if (TextUtils.isEmpty(startTime))
                    {
                        GzToastTool.instance(this).show("您还未选择日期");
                        return;
                    }
                    GzJAnalysisHelper.eventCount(this, "请假_按钮_确定");
                    loadingDialog.start();
                    presenter.leaveSubmit(startTime, payCountManager.currentValue(), memberShipId);
                }
                break;
        }
    }


    //======================================================================
    // 数据回调
    //======================================================================
    @Override
    public void onSuccess(Response<String> data)
    {
        // This callback answers leave submission, and the presenter's leaveCancel also routes
        // here, so the message always says the submission succeeded.
        loadingDialog.cancel();
        GzLog.e(TAG, "onSuccess: 提交请假\n" + data.body());

        BaseRespose base = new Gson().fromJson(data.body(), BaseRespose.class);
        // A status of 0 means success. Confirming the dialog closes this screen. Any other status
        // shows the server's msg in a toast.
        if (base.status == 0)
        {
            norDialog.msg(resString(R.string.leave_submit_success))
                    .btnCancel("", null)
                    .btnOk("确定", (dg, v) ->
                    {
                        dg.dismiss();
                        finish();
                    })
                    .play();
        } else
        {
            GzToastTool.instance(this).show(base.msg);
        }
    }

    @Override
    public void onRecordLoaded(Response<String> data)
    {
        //请假记录回调
    }

    @Override
    public void onLeaveDetail(Response<String> data)
    {
        loadingDialog.cancel();
        GzLog.e(TAG, "onLeaveDetail: 请假界面信息\n" + data.body());
        // The anonymous TypeToken subclass keeps the generic argument UserLeaveDataBean at
        // runtime, so Gson can build the nested data object instead of a plain map.
        Type type = new TypeToken<BaseDataRespose<UserLeaveDataBean>>()
        {
        }.getType();
        BaseDataRespose<UserLeaveDataBean> respose = new Gson().fromJson(data.body(), type);
        if (respose.status == 0)
        {
            UserLeaveDataBean dataBean = respose.getData();
            // A status 0 reply with no data leaves the screen in its initial disabled state.
            if (dataBean != null)
            {
                memberShipId = dataBean.getMemberShipId();
                aulLeaveHeadTvTerm.setText(String.format(Locale.CHINESE, "会籍到期: %s", dataBean.getExpiryDate()));
                int leaveDays = dataBean.getLeaveDays();
                aulLeaveHeadTvCount.setText(String.format(Locale.getDefault(), "剩余请假%d天", leaveDays));
                // The cap is set before the current value, so the default of 1 falls inside the
                // new range.
                payCountManager.maxCount(leaveDays); //请假天数（可请假天数）
                payCountManager.setCurrentValue(1); //默认1天（当前值）

                // The selected state is the inverse of having days left: it is set when leaveDays
                // is 0 or less.
                aulLeaveBottomBtnOk.setSelected(!(leaveDays > 0));
                // With no days left, the date field is hidden and the counter is locked at 0, so
                // the submit checks in onClick could not pass either way.
                if (leaveDays <= 0)
                {
                    aulLeaveBottomBtnOk.setEnabled(false); //可请假天数为0, 不允许请假
                    aulLeaveTvStartDate.setVisibility(View.GONE);
                    aulLeaveTipStartDate.setText(resString(R.string.leave_days_zero));
                    payCountManager.setCurrentValue(0);
                    payCountManager.setEnable(false);
                } else
                {
                    aulLeaveBottomBtnOk.setEnabled(true);
                    payCountManager.setEnable(true);
                }

                // Prints at most two decimal places and drops trailing zeros. For example, 200.0
                // is shown as "200" and 199.5 as "199.5".
                DecimalFormat decimalFormat = new DecimalFormat("#####.##");
                aulLeaveHeadTvCardName.setText(String.format(Locale.getDefault(),
                        "%s\n%s元",
                        dataBean.getMemberShipName(), decimalFormat.format(dataBean.getMemberShipPrice())));
                aulLeaveTvDes.setText(dataBean.getLeaveExplain());

                aulLeaveHeadIvCover.setImageResource(ViewUtils.initMemberCardDetailCover(dataBean.getMemberShipType()));
            }

        } else
        {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    public void onLoadFailed(String err)
    {
        // The err text is ignored, and a fixed failure string is shown instead.
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }
}
