/*
 * Drives the band's heart-rate and blood-pressure detail screen. It uploads measurement results
 * and loads paged history through BandDataDetailModel, then relays each response to the attached
 * IBandData.HeartRateView. The mode given to the constructor selects heart rate (2) or blood
 * pressure (any other value), and it fixes both the countdown length and the tip wording. A
 * MeasureCountDownTimer built in the constructor writes the remaining seconds into the TextView
 * supplied by attachTimerView, then shows a final tip and tells the view the countdown ended. The
 * presenter also builds styled header and average texts, and it fills each reading's heart field
 * from a comma-separated list of values.
 */
package cn.welviren.club.ui.my.band.detail;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandDataMeasureBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：手环数据详细-心率
 */
public class BandData$HeartRatePresenter extends BasePresenter<IBandData.HeartRateView> {

    private static final String TAG = "BandData$HeartRatePrese";

    /**
     * Tip label the countdown writes into. It stays null until attachTimerView is called, and both
     * timer callbacks skip the text update while it is null.
     */
    private TextView tvTip;
    private BandDataDetailModel model = new BandDataDetailModel();

    //界面状态 2-心率界面  其他-血压界面
    private int mode;
    /**
     * Created once in the constructor with the mode's duration. Nothing in this class starts it;
     * cutdownTimer cancels it.
     */
    public MeasureCountDownTimer timer;

    BandData$HeartRatePresenter(int mode) {
        this.mode = mode;
        // Heart rate counts down 20 seconds and blood pressure 40, so mode 2 gives 20 * 1000 =
        // 20000 ms, with a tick every 1000 ms.
        int timerDuration = mode == 2 ? 20 : 40;
        timer = new MeasureCountDownTimer(timerDuration * 1000);
    }


    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    //上传血压检测结果
    void bandDataUpload$BloodMeasure(int high, int low) {
        // Success reaches the view only while isDataAvailable() holds, and the method returns
        // early otherwise; errors go to onFailed without that check.
        model.bandDataUpload$Blood(high, low, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onUploadComplete(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }
        });
    }

    //上传心率检测结果
    void bandDataUpload$HeartRate(String heart, long currentTimeStamp) {
        // The start time comes from the caller's timestamp and the end time from the clock at
        // upload, both formatted as yyyy-MM-dd HH:mm:ss, so the upload carries when the
        // measurement began and when it was sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String date = format.format(new Date(currentTimeStamp));
        String endDate = format.format(new Date(System.currentTimeMillis()));
        model.bandDataUpload$HearRate(heart, date, endDate, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onUploadComplete(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }
        });
    }

    /**
     * Requests one page of blood-pressure history, with the page size fixed at 15 by the model.
     * The heart-rate history below uses the same view callback, onLoaded$Blood$Hr.
     */
    void detailBand$BloodMeasure(int page) {
        model.bandData$Blood(page, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                getMvpView().onLoaded$Blood$Hr(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }
        });
    }

    void detailBand$HeartRate(int page) {
        model.bandData$HearRate(page, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded$Blood$Hr(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }
        });
    }

    //处理心率测量提示
    //关联视图textview
    public void attachTimerView(TextView tv) {
        // Can be called before or after the timer starts; later ticks write into whichever label
        // was attached last.
        this.tvTip = tv;
    }

    //取消倒计时
    public void cutdownTimer() {
        if (timer != null) {
            // CountDownTimer.cancel stops further onTick and onFinish calls, so the view gets no
            // onCountDownFinish after this.
            timer.cancel();
        }
    }

    //测量倒计时
    public class MeasureCountDownTimer extends CountDownTimer {

        MeasureCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long mills) {
            // Integer division truncates, so 19999 ms left shows 19. The first tick of a 20000 ms
            // timer can therefore read 19 rather than 20.
            long time = mills / 1000;
            GzLog.e(TAG, "onTick: 倒计时开始\n" + time + "   hash=" + (tvTip != null ? tvTip.hashCode() : 0));
            if (tvTip != null)
                tvTip.setText(String.format(Locale.CHINESE, "%s测量预计需要等待%d秒",
                        mode == 2 ? "心率" : "血压", time));
        }

        @Override
        public void onFinish() {
            GzLog.e(TAG, "onFinish: 倒计时结束\n" + (tvTip != null ? tvTip.hashCode() : 0));

            //可以提示了
            if (tvTip != null) {
                // Picks the finished-tip string resource by mode, using the presenter's context.
                String txt = (mode == 2 ?
                        context.getResources().getString(R.string.band_data_measure_tip_heart_rate)
                        : context.getResources().getString(R.string.band_data_measure_tip_blood));
                tvTip.setText(txt);
            }

            // The view is notified even when no tip label was attached.
            getMvpView().onCountDownFinish();
        }
    }

    public MeasureCountDownTimer getTimer() {
        return timer;
    }

    //文字样式转换
    //#.详细心率数据头部文字
    SpannableString hearRateHeaderTxtStyle(String origin, String num, float scale, boolean bold) {
        // Scales, and optionally bolds, only the first occurrence of num; when num is absent the
        // text comes back unstyled. For origin "HR 72 bpm" and num "72", the index is 3 and both
        // spans cover 3 to 5.
        SpannableString spannable = new SpannableString(origin);
        int index = origin.indexOf(num);

        if (index > -1) {
            spannable.setSpan(new RelativeSizeSpan(scale), index, index + num.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold)
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + num.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    SpannableString heartRateAveDataTxtStyle(String origin, String... keys) {
        SpannableString spannable = new SpannableString(origin);
        // Returns the plain text when origin is empty, when there are no keys, or when the first
        // key is not found. Once those checks pass, a missing line break throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(origin)) return spannable;
        if (keys == null) return spannable;
        if (keys.length < 1) return spannable;
        if (!origin.contains(keys[0])) return spannable;

        if (!origin.contains("\n")) {
            throw new IllegalArgumentException("加上换行符!");
        }

        // Everything from the first line break to the end becomes grey_500. Later spans overlap it
        // only where keys sit after the break.
        int indexEnter = origin.indexOf("\n");
        Resources res = context.getResources();
        spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_grey_500)),
                indexEnter, origin.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // For "120/80mmHg\navg" with keys "/" and "mmHg": "120" (0 to 3) becomes double size in
        // grey_900, and "/" (3 to 4) takes the fixed colour. "80" (4 to 6) becomes double size in
        // the fixed colour, "mmHg" (6 to 10) turns grey_900, and "\navg" turns grey_500.
        int indexNum = origin.indexOf(keys[0]);
        spannable.setSpan(new RelativeSizeSpan(2.0f), 0, indexNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_grey_900)), 0, indexNum,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(0xff001008), indexNum, indexNum + keys[0].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (keys.length >= 2) {
            // keys[1] and keys[2] are located with lastIndexOf and must lie after the key before
            // them, or setSpan rejects the reversed or negative range. Keys beyond the third are
            // ignored.
            int lastIndexNum = origin.lastIndexOf(keys[1]);

            spannable.setSpan(new RelativeSizeSpan(2.0f), indexNum + keys[0].length(), lastIndexNum,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xff001008), indexNum + keys[0].length(), lastIndexNum,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_grey_900)), lastIndexNum,
                    lastIndexNum + keys[1].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (keys.length == 3) {
                int lastIndexThird = origin.lastIndexOf(keys[2]);
                spannable.setSpan(new RelativeSizeSpan(2.0f), lastIndexNum + keys[1].length(), lastIndexThird,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(0xff001008), lastIndexNum + keys[1].length(), lastIndexThird,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_grey_900)), lastIndexThird,
                        lastIndexThird + keys[2].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }

    //处理实时测量的心率平均值
    void parseAverHeartRateRealtimeResult(List<BandDataMeasureBean> list) {
        //处理实时心率测量结果，计算平均心率
        if (mode == 2) {
            // Entries are modified in place. An entry whose hearts has no comma keeps its existing
            // heart value; otherwise heart becomes the truncated integer mean, e.g. "70,80,91"
            // sums to 241 and 241 / 3 gives 80. A non-numeric entry makes Integer.parseInt throw
            // NumberFormatException, and nothing changes outside heart-rate mode.
            for (BandDataMeasureBean bean : list) {
                if (!TextUtils.isEmpty(bean.hearts) && bean.hearts.contains(",")) {
                    String[] aves = bean.hearts.split(",");
                    int sum = 0;
                    for (String av : aves) {
                        sum = sum + Integer.parseInt(av);
                    }
                    bean.heart = sum / aves.length;

                    GzLog.e(TAG, "parseAverHeartRateRealtimeResult: 处理实时测量结果\n" +
                            "sum=" + sum + "  heart=" + bean.heart);
                }
            }
        }
    }
}
