/*
 * Builds a 60-second countdown with one-second ticks for a "send code again" TextView and returns
 * it without starting it, so the caller must call `start()`. Each tick disables the view, greys it
 * and shows the seconds left. The finish callback restores the color and text and enables the view
 * again.
 */
package cn.welviren.club.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 描述：发送验证码倒计时
 */

public class GzTimeCountDown {

    /**
     * 倒计时,固定为60秒,间隔1秒
     * @param millsFuture 未使用
     * @param countDownInterval 未使用
     * @param btnCountDown view
     */
    public static CountDownTimer attachSign(long millsFuture, long countDownInterval, TextView btnCountDown) {
        // The duration and interval are fixed at 60000 ms and 1000 ms; both arguments are ignored.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnCountDown.isEnabled()) btnCountDown.setEnabled(false);
                btnCountDown.setTextColor(0xff939393);
                // Whole seconds by integer division: 42700 ms left shows "重新发送42".
                btnCountDown.setText(String.format(Locale.getDefault(), "重新发送%d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnCountDown.setTextColor(0xff8bb92b);
                btnCountDown.setText("点击重新获取");
                btnCountDown.setEnabled(true);
            }
        };
        return countDownTimer;
    }

}
