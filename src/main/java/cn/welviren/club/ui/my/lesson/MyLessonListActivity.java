/*
 * Shows the user's booked lessons for one chosen day under a calendar, and lets the user pick a
 * date, cancel a booking or open the appraisal screen. Calendar changes arrive in
 * onCalendarChanged, which stores the day in selector_time and asks MyLessonPresenter for that
 * day's lessons and the month's date states. The title's date picker and the start-date extra both
 * move the calendar through setDate. Answers come back through the IMyLessonView methods, which
 * clear and refill the data list the adapter shows. Cancellations go through one shared dialog and
 * end in reload(), which repeats both requests for selector_time.
 */
package cn.welviren.club.ui.my.lesson;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.MyLessonListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MyLessonListBean;
import cn.welviren.club.bean.MyLessonParseBean;
import cn.welviren.club.bean.TuankeCanceledBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.calendar.NCalendar;
import cn.welviren.club.widget.calendar.OnCalendarChangedListener;
import cn.welviren.club.widget.datepicker.CustomDatePicker;

import org.joda.time.LocalDate;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyLessonListActivity extends BaseActivityWrapper implements
        IMyLessonView, OnCalendarChangedListener, CustomDatePicker.ResultHandler, MyLessonListAdapter.IListener {

    private static final String TAG = "MyLessonListActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amll_recycler_view)
    RecyclerView amllRecyclerView;
    @BindView(R.id.amll_month_pager)
    NCalendar amllMonthPager;

    private MyLessonPresenter presenter;
    private MyLessonListAdapter lessonListAdapter;
    private List<MyLessonListBean> data = new ArrayList<>();
    private CustomDatePicker datePicker;
    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;
    /**
     * Selected day as year-month-day text. reload() splits it on "-" and reads the first two
     * parts, so once set it must keep at least a year and a month field. initTitle writes it
     * zero-padded; onCalendarChanged writes it without padding.
     */
    private String selector_time = "";

    /**
     * Takes the starting day from the "sunpig_lesson_start_date" extra in yyyy-MM-dd form. It
     * falls back to today when the extra is empty or fails to parse, because ddt keeps its
     * current-time value when the catch runs.
     */
    private void initTitle() {
        String ystr = getIntent().getStringExtra("sunpig_lesson_start_date");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date ddt = new Date(System.currentTimeMillis());
        if (!TextUtils.isEmpty(ystr)) {
            try {
                ddt = sdf.parse(ystr);
            } catch (ParseException e) {
                GzLog.e(TAG, "initTitle: 我的课程 解析日期错误\n" + e.getMessage());
            }
        }
        selector_time = sdf.format(ddt);
        GzLog.e(TAG, "initTitle: 跳转到指定日期\n" + selector_time);
        // setDate is posted, so it runs on the view's queue after init() returns, by which time
        // loadingDialog and the date picker also exist.
        amllMonthPager.post(() -> amllMonthPager.setDate(selector_time));
    }


    /**
     * Shows the month text with a pull-down arrow on its right, 5dp from the text. setBounds is
     * needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing
     * for a drawable with empty bounds.
     */
    private void setTitle(String title) {
        layoutTitleTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        layoutTitleTvTitle.setCompoundDrawablePadding(ViewUtils.dp2px(getResources(), 5.0F));
        Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_my_lesson_title_pull);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        layoutTitleTvTitle.setCompoundDrawables(null, null, drawableRight, null);
        layoutTitleTvTitle.setText(title);
    }


    @Override
    public void handle(String time) {
        GzLog.e(TAG, "handle: 选择年月\n" + time);
        amllMonthPager.setDate(time.substring(0, 10));
    }


    @Override
    public int layoutResId() {
        return R.layout.activity_my_lesson_list;
    }


    @Override
    public void init() {
        // Views must be bound first, because every step below uses the bound fields.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        amllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        amllRecyclerView.setHasFixedSize(true);
        // The adapter holds the same data list that onLoaded clears and refills, so changes only
        // appear after notifyDataSetChanged.
        lessonListAdapter = new MyLessonListAdapter(this, data);
        lessonListAdapter.addListener(this);
        amllRecyclerView.setAdapter(lessonListAdapter);
        presenter = new MyLessonPresenter();
        presenter.attach(this);
        // The calendar listener is registered before initTitle, so it is already in place when
        // initTitle moves the calendar.
        amllMonthPager.setOnCalendarChangedListener(this);
        initTitle();
        datePicker = CustomDatePicker.instance(this);
        datePicker.setSelectedResultListener(this);
        datePicker.showOnlyYear$Month(false);
        datePicker.setIsLoop(true);
        datePicker.setTitle("选择日期");
        loadingDialog = GzLoadingDialog.attach(this);
        // norDialog is one instance shared by every confirmation and result prompt, so each use
        // resets its title and message before play().
        norDialog = GzNorDialog.attach(this)
                .msg("确定取消预约该课程吗?");
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title, R.id.layout_title_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "我的课程_按钮_返回");
                // Result code 1003 is set on both back paths, this button and onKeyDown.
                setResult(1003);
                finish();
                break;
            case R.id.layout_title_tv_title:
                datePicker.showNow();
                GzJAnalysisHelper.eventCount(this, "我的课程_下拉_年月");
                break;
            case R.id.layout_title_btn_right:
                break;
        }
    }


    /**
     * Repeats both requests for the stored day: that day's lessons, and the month's date states
     * built from the year and month parts of selector_time. For "Y-3-5" the split gives "Y", "3"
     * and "5", and only the first two go to formatMonth4MyLesson. Unlike onCalendarChanged, it
     * does not start the loading dialog.
     */
    void reload() {
        presenter.lessonList(GzCharTool.formatDate4MyLesson(selector_time));
        String[] timearr = selector_time.split("-");
        presenter.calendarDateStatus(GzCharTool.formatMonth4MyLesson(timearr[0], timearr[1]));
    }


    @Override
    public void onLoaded(Response<String> result) {
        // The loading dialog is closed before parsing, so it is dismissed for both success and
        // error statuses.
        loadingDialog.cancel();
        GzLog.e(TAG, "onLoaded: 课程列表\n" + result.body());
        MyLessonParseBean rsp = new Gson().fromJson(result.body(), MyLessonParseBean.class);
        // A body that parses to null does nothing more, and the list keeps its previous rows.
        if (rsp != null) {
            if (rsp.status == 0) {
                // Rows are appended by group in a fixed order: booked, then awaiting appraisal,
                // then appraised. Within the booked group the confirm list comes first, then coach
                // entries, then lesson entries. Each bean's copy() turns it into a
                // MyLessonListBean for the adapter.
                if (!data.isEmpty()) data.clear();
                //已预约
                if (rsp.getConfirmListArray() != null)
                    for (MyLessonParseBean.ConfirmListArrayBean bean : rsp.getConfirmListArray())
                        data.add(bean.copy());
                if (rsp.getCoachList_class() != null)
                    for (MyLessonParseBean.CoachListClassBean bean : rsp.getCoachList_class())
                        data.add(bean.copy());
                if (rsp.getLessonList_class() != null)
                    for (MyLessonParseBean.LessonListClassBean bean : rsp.getLessonList_class())
                        data.add(bean.copy());
                //待评价
                if (rsp.getCoachList_noEvaluated() != null)
                    for (MyLessonParseBean.CoachListNoEvaluatedBean bean : rsp.getCoachList_noEvaluated())
                        data.add(bean.copy());
                if (rsp.getLessonList_noEvaluated() != null)
                    for (MyLessonParseBean.LessonListNoEvaluatedBean bean : rsp.getLessonList_noEvaluated())
                        data.add(bean.copy());
                //已评价
                if (rsp.getCoachList_Evaluated() != null)
                    for (MyLessonParseBean.CoachListEvaluatedBean bean : rsp.getCoachList_Evaluated())
                        data.add(bean.copy());
                if (rsp.getLessonList_Evaluated() != null)
                    for (MyLessonParseBean.LessonListEvaluatedBean bean : rsp.getLessonList_Evaluated())
                        data.add(bean.copy());
                GzLog.e(TAG, "onLoaded: 数据集合\n" + data.size());
                // toMonth() runs on both status branches and also in onLoadFailed, whatever the
                // outcome.
                amllMonthPager.toMonth();
                // placeholder item shown when the list is empty
                if (data.isEmpty()) data.add(new MyLessonListBean(-1));
                lessonListAdapter.notifyDataSetChanged();
            } else {
                // A non-zero status leaves the previous rows on screen and only shows the server
                // message.
                GzToastTool.instance(this).show(rsp.msg);
                amllMonthPager.toMonth();
            }
        }
    }


    @Override
    public void onLoadedInfo(Response<String> response) {

    }


    @Override
    public void onCalendarChanged(LocalDate date) {
        // The title shows year and month; for example, year Y and month 3 reads "Y年3月".
        setTitle(String.format(Locale.getDefault(), "%d年%d月", date.getYear(), date.getMonthOfYear()));
        // Month and day are not zero-padded here, so month 3, day 5 gives "Y-3-5", unlike the
        // yyyy-MM-dd text from initTitle. Both forms go through formatDate4MyLesson.
        selector_time = date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth();
        presenter.lessonList(GzCharTool.formatDate4MyLesson(selector_time));
        presenter.calendarDateStatus(GzCharTool.formatMonth4MyLesson(String.valueOf(date.getYear()), String.valueOf(date.getMonthOfYear())));
        // The dialog starts after both requests are queued and is closed by onLoaded or
        // onLoadFailed; onCalendarDateState never closes it.
        loadingDialog.start();
    }


    @Override
    public void onCalendarDateState(Response<String> result) {
        GzLog.e(TAG, "onCalendarDateState: 日历日期状态\n" + result.body());
        // The TypeToken keeps the String type argument, which a plain class literal would erase,
        // so Gson knows the list's element type.
        Type type = new TypeToken<BaseListRespose<String>>() {}.getType();
        BaseListRespose<String> rsop = new Gson().fromJson(result.body(), type);
        if (rsop.status == 0) {
            List<String> ls = rsop.getList();
            // A null list leaves the calendar's current date states as they are.
            if (ls != null) amllMonthPager.setDateStatus(ls);
        } else {
            GzToastTool.instance(this).show(rsop.msg);
        }
    }


    @Override
    public void onCancelCourseCompleted(Response<String> result, int type) {
        // Closes the dialog that was started when the user confirmed the cancel.
        loadingDialog.cancel();
        TuankeCanceledBean rsp = new Gson().fromJson(result.body(), TuankeCanceledBean.class);
        if (rsp.status == 0) {
            // On success, a broadcast with action "sunpig.action_club_main_reload" is sent before
            // the result prompt appears.
            sendBroadcast(new Intent("sunpig.action_club_main_reload"));
            // The title is cleared because the shared dialog may still hold a title from an
            // earlier prompt.
            norDialog.title("");
            // Type 0 gets a plain message. Any other type gets a title plus the formatted string
            // filled with the server's getSubCount() value.
            if (type == 0) {
                norDialog.msg("取消成功");
            } else {
                norDialog.title("取消成功").msg(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_tuanke_cancel_reserve), rsp.getSubCount()));
            }
            // reload() fetches the list again only after the user dismisses the result prompt.
            norDialog.btnOk("知道了", (d, v) -> {
                d.dismiss();
                reload();
            }).play();
        } else {
            GzToastTool.instance(this).show(rsp.msg);
        }
    }


    @Override
    public void onLoadFailed(String msg) {
        // The null checks let this run even when a failure arrives before init() has set the
        // dialog and calendar.
        if (loadingDialog != null) loadingDialog.cancel();
        if (amllMonthPager != null) amllMonthPager.toMonth();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /*
     *  课程列表 item 事件回调
     */


    //课程评价
    @Override
    public void onAppriseClick(int courseType, String seatNo, String storeId) {
        // Request code 4000 is matched in onActivityResult. The seat number travels under the
        // "sunpig_course_id" key.
        startActivityForResult(
                new Intent(this, UserAppraiseActivity.class)
                        .putExtra("sunpig_course_type", courseType)
                        .putExtra("sunpig_course_id", seatNo)
                        .putExtra("sunpig_store_id", storeId),
                4000);
    }


    //团操取消
    @Override
    public void onTkCancel(String seatNo, String storeId) {
        // Confirming closes the prompt, starts the loading dialog and hands the seat and store ids
        // to the presenter.
        norDialog.title("").msg("确定取消该节团操课吗?")
                .btnCancel("取消", null)
                .btnOk("确定", (d, v) -> {
                    d.dismiss();
                    loadingDialog.start();
                    presenter.calcelTuanke(seatNo, storeId);
                }).play();
    }

    //私教取消
    @Override
    public void onCoachCancel(String seatId) {
        // Same flow as onTkCancel, except that the presenter's cancelLesson receives the seat id
        // with 0 as its second argument.
        norDialog.title("").msg("确定取消该节私教吗?")
                .btnCancel("取消", null)
                .btnOk("确定", (d, v) -> {
                    d.dismiss();
                    loadingDialog.start();
                    presenter.cancelLesson(seatId, 0);
                })
                .play();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the appraisal screen's request 4000 returning 4001 triggers a refresh; other
        // results are ignored.
        if (requestCode == 4000 && resultCode == 4001) {
            reload();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it sets result 1003 like the title button. Other keys return
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1003);
            finish();
            return true;
        }
        return false;
    }
}
