/*
 * Drives a countdown shown on a TextView, and also offers two static helpers that reformat
 * "yyyy-MM-dd" strings. Call setStartTip and setEndTip before start(): string concatenation turns
 * an unset tip into the text "null".
 */
package cn.welviren.club.utils;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerUtils extends CountDownTimer {

    private static final String TAG = "TimerUtils";
    private TextView btnGetYzm;
    private OnTickFinished listener;
    private String tip;
    private String endTip;
    private long interval;


    public TimerUtils(long millisInFuture, long countDownInterval, TextView btnGetYzm) {
        super(millisInFuture, countDownInterval);
        this.interval = countDownInterval;
        this.btnGetYzm = btnGetYzm;
    }

    /**
     * Returns "" when the string does not parse. Otherwise it returns the month and day as "M/dd".
     * For example, month 03 and day 05 give month index 2 plus 1, so the result is "3/05".
     */
    public static String ConverToStringDateString(String time) {
        String text = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            GzLog.e(TAG, "ConverToStringDateString:＋＋" + sdf.toString());
            d = sdf.parse(time);
            text = d.getDate() < 10 ? new DecimalFormat("00").format(d.getDate()) : d.getDate() + "";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return d.getMonth() + 1 + "/" + text;
    }

    public static String Translate(String time) {
        String text = "";
        Date d = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            d = sdf.parse(time);
            // Pads days below 10 to two digits with the "00" pattern, so day 7 becomes "07".
            text = d.getDate() < 10 ? new DecimalFormat("00").format(d.getDate()) : d.getDate() + "";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Log.e(TAG, "mmmmmmmm" + d.getYear() + "年" + d.getMonth() + "月" + d.getDay() + "日");
        // Date.getYear counts years since 1900 and getMonth is zero-based, which is why 1900 and 1
        // are added back. Month 11 with day 7 gives "<year>.11.07".
        return (d.getYear() + 1900) + "." + (d.getMonth() + 1) + "." + text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division counts the remaining time in interval units. With an interval of 1000
        // and 59400 ms left, the view shows tip + "59s".
        btnGetYzm.setText(tip + millisUntilFinished / interval + "s");
    }

    @Override
    public void onFinish() {
        // The listener runs before the final text is set, so any text it writes to the view is
        // replaced by endTip + "0s".
        if (listener != null) listener.onFinish();
        btnGetYzm.setText(endTip + "0s");
    }

    public void setOnTickFinishedListener(OnTickFinished listener) {
        this.listener = listener;
    }

    public void setStartTip(String tip) {
        this.tip = tip;
    }

    public void setEndTip(String endTip) {
        this.endTip = endTip;
    }

    public interface OnTickFinished {
        void onFinish();
    }
}
