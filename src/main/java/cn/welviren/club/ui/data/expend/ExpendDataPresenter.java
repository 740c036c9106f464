/*
 * Serves three expend-data screens. It requests month data, paged detail lists and per-device
 * records through ExpendDataDetailModel, and sends each answer to the matching ExpendDataCallback
 * method. It also prepares what those screens show: bindTitle sets a mode's title and bar colours,
 * updateHistory builds one blank entry per day of a month, and showHistory fills the data panel
 * and the record list for the chosen day. Success callbacks reach the view only when
 * isDataAvailable holds and a view is attached. Error callbacks need only the attached view.
 */
package cn.welviren.club.ui.data.expend;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.welviren.club.adapter.ExpendDataDescAdapter;
import cn.welviren.club.adapter.ExpendDataDescListAdapter;
import cn.welviren.club.bean.ExpendDataDetailBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import com.lzy.okgo.model.Response;

/**
 * 消耗数据: 月度直方图 (ExpendDataDetailActivity), 消耗详情列表 (UserDataExpendDetailActivity) 和
 * 无氧器械使用详情 (UserDataExpendNoyxInDetailActivity) 的请求与显示协助.
 * <p>
 * Modes of the month chart: 1 上课时长 (团课), 2 上课次数 (私教), 3 重量 (力量), 4 距离 (有氧).
 */
public class ExpendDataPresenter extends BasePresenter<ExpendDataCallback> {

    /**
     * Sends every request of this presenter, and is the model returned by getModel4Tag.
     */
    private final ExpendDataDetailModel model = new ExpendDataDetailModel();

    /**
     * 直方图颜色, set by bindTitle for the mode.
     */
    public int barColor = Color.parseColor("#FFB00B");
    /**
     * After any bindTitle call this equals barColor, so the two colours match from then on.
     */
    public int barHighlightColor = Color.parseColor("#FF8A00");
    public int barTextColor = Color.parseColor("#87899B");

    /**
     * Up to two decimals, trailing zeros dropped: 3.456 gives "3.46", 3.0 gives "3".
     */
    public final DecimalFormat dateFormat = new DecimalFormat("######.##");

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 标题与直方图颜色
     */
    public void bindTitle(int mode, TextView title) {
        // For example, mode 3 sets the title "力量运动" and the bar colour #92D20B. A mode outside
        // 1..4 sets the title "消耗" and keeps the current barColor.
        switch (mode) {
            case 1:
                title.setText("团课");
                barColor = Color.parseColor("#FFCE2B");
                break;
            case 2:
                title.setText("私教");
                barColor = Color.parseColor("#70E0E7");
                break;
            case 3:
                title.setText("力量运动");
                barColor = Color.parseColor("#92D20B");
                break;
            case 4:
                title.setText("有氧运动");
                barColor = Color.parseColor("#5B9EFE");
                break;
            default:
                title.setText("消耗");
                break;
        }
        barHighlightColor = barColor;
    }

    /**
     * Fills history with one empty entry per day of the month of date ("yyyy-MM-dd HH:mm" or
     * "yyyy-MM-dd"); x is the day, showDate is "yyyy-MM-dd" so that answers can be matched.
     */
    public void updateHistory(List<ExpendDataDetailBean> history, String date) {
        history.clear();
        Calendar calendar = Calendar.getInstance();
        try {
            // Only the leading "yyyy-MM-dd" is read. parse(String) ignores trailing text such as "
            // HH:mm".
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            // If the date is null or cannot be parsed, the list stays cleared, so the month has no
            // days.
            return;
        }
        // Calendar.MONTH counts from zero, hence the +1 below. For example, "2020-02-10" gives 29
        // days and month 2, so the entries run from day 1 to 29 with showDate "2020-02-01" up to
        // "2020-02-29".
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int day = 1; day <= days; day++) {
            // Every day starts at 0f, so days without data still have an entry to match answers
            // against.
            history.add(new ExpendDataDetailBean(day, 0f,
                    String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day)));
        }
    }

    /**
     * 显示被选中的一天: 数据区 and that day's records; the record list is hidden when empty.
     */
    public void showHistory(ExpendDataDescAdapter dataAdapter,
                            ExpendDataDescListAdapter historyAdapter,
                            FrameLayout historyRoot,
                            List<ExpendDataDetailBean> history,
                            int position,
                            int mode) {
        // An out-of-range position is ignored and leaves both adapters untouched, and so is any
        // position when history is empty.
        if (position < 0 || position >= history.size()) return;
        ExpendDataDetailBean day = history.get(position);
        // The data adapter's own list is edited in place. For modes outside 1..4 it ends up empty.
        List<String> des = dataAdapter.getData();
        des.clear();
        // Modes 1 and 2 both show class length in minutes. Mode 4 fills two cells: calories and
        // duration. Mode 3 fills four: weight range, duration, count and calories.
        if (mode == 1 || mode == 2) {
            des.add(String.format(Locale.getDefault(), "上课时长\n%s分钟", value(day.getTimeLength())));
        } else if (mode == 4) {
            des.add(String.format(Locale.getDefault(), "总消耗\n%s千卡", value(day.getCalorie())));
            des.add(String.format(Locale.getDefault(), "运动时长\n%s", value(day.getTimeLength())));
        } else if (mode == 3) {
            des.add(String.format(Locale.getDefault(), "最大重量: %s千克\n最小重量: %s千克", value(day.getMaxWeight()), value(day.getMinWeight())));
            des.add(String.format(Locale.getDefault(), "运动时长\n%s", value(day.getTimeLength())));
            des.add(String.format(Locale.getDefault(), "运动次数\n%s次", value(day.getMovementNum())));
            des.add(String.format(Locale.getDefault(), "累计消耗\n%s千卡", value(day.getCalorie())));
        }
        dataAdapter.notifyDataSetChanged();

        List<ExpendDataDetailBean.ResultListBean> records = day.getResultList();
        // A null record list becomes a new empty list, so the adapter is never handed null here.
        historyAdapter.setData(records == null ? new ArrayList<ExpendDataDetailBean.ResultListBean>() : records);
        historyRoot.setVisibility(records == null || records.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String value(String s) {
        // Null and empty strings are shown as "0".
        return s == null || s.isEmpty() ? "0" : s;
    }

    /*
    月度数据
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public void requestDuration(String date) {
        // All four month requests send only the "yyyy-MM" prefix and share one callback shape. The
        // answer reaches onResponse unchanged, whichever mode asked for it.
        model.tuankeDataDetail(month(date), monthCallback());
    }

    public void requestCount(String date) {
        model.coachDataDetail(month(date), monthCallback());
    }

    public void requestWeight(String date) {
        model.noOyxDataDetail(month(date), monthCallback());
    }

    public void requestDistance(String date) {
        model.oyxDataDetail(month(date), monthCallback());
    }

    /**
     * "2018-05-03 10:00" -> "2018-05"
     */
    private static String month(String date) {
        // Null and strings shorter than seven characters pass through as they are.
        return date != null && date.length() >= 7 ? date.substring(0, 7) : date;
    }

    private GzStringCallback monthCallback() {
        return new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onRequestFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A failure calls onRequestFailed without the isDataAvailable check that success
                // requires.
                if (isDataAvailable() && getMvpView() != null) getMvpView().onResponse(response);
            }
        };
    }

    /*
    消耗详情列表
    ////////////////////////////////////////////////////////////////////////////////////////////////
     */
    public void loadGroupClassData(int page) {
        // The page goes straight to the model. All four list loaders report through onDataLoaded
        // or onLoadFailed.
        model.detailTuanke(page, listCallback());
    }

    public void loadCoachClassData(int page) {
        model.detailCoach(page, listCallback());
    }

    public void loadNoOxygenData(int page) {
        model.detailNoOyx(page, listCallback());
    }

    public void loadOxygenData(int page) {
        model.detailOyx(page, listCallback());
    }

    private GzStringCallback listCallback() {
        return new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && getMvpView() != null) getMvpView().onDataLoaded(response);
            }
        };
    }

    /**
     * 无氧器械使用详情
     */
    public void requestDetail(int page, String deviceNo, String date) {
        model.noOyxInDetail(page, deviceNo, date, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the list loaders, a failure here goes to onDataError rather than
                // onLoadFailed.
                if (getMvpView() != null) getMvpView().onDataError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && getMvpView() != null) getMvpView().onDataLoaded(response);
            }
        });
    }
}
