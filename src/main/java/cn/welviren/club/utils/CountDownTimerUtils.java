/*
 * Runs a countdown on a verification-code TextView. While ticking, the view is disabled and shows
 * the remaining seconds. When the countdown finishes or is cancelled, it restores the original
 * label and makes the view clickable again.
 */
package cn.welviren.club.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }

    public void cancelTime(){
        cancel();
        this.mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors the seconds, so 59999 ms shows as 59.
        mTextView.setText(millisUntilFinished / 1000 +"s后重新发送");

        SpannableString spannableString=new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#FFCC00"));
        // Colors everything except the last five characters, which is the fixed suffix. For
        // "59s后重新发送" (length 8), the span covers indices 0 to 3, which is "59s".
        spannableString.setSpan(span, 0, spannableString.length()-5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }

}
