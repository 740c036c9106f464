/*
 * Serves the band's sleep and step detail screen. Both loaders send BandDataDetailModel a
 * seven-day date window ending on the given day, pass the response to
 * IBandDataDetailView.onLoaded$Steps, and call onLoadFailed on error. The remaining methods build
 * SpannableStrings: one enlarges and colours the day's step count, and the other styles history
 * values and units with a colour chosen by the caller.
 */
package cn.welviren.club.ui.my.band.detail;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import cn.welviren.club.R;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BandDataPresenter extends BasePresenter<IBandDataDetailView> {

    private BandDataDetailModel model = new BandDataDetailModel();

    BandDataPresenter() {
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void detailBandSleep(Date currentTimeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String endDate = format.format(currentTimeStamp);
        // 60 * 60 * 24 * 6 * 1000 is 518,400,000 ms (six days) and still fits in an int. The
        // window therefore runs from six days before the given day through that day, seven dates
        // inclusive, formatted as yyyy-MM-dd.
        String startDate = format.format(new Date(currentTimeStamp.getTime() - 60 * 60 * 24 * 6 * 1000));

        model.bandData$Sleep(startDate, endDate, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A success that arrives after the view is no longer available is dropped; errors
                // still reach onLoadFailed.
                if (!isDataAvailable()) return;
                getMvpView().onLoaded$Steps(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }
        });
    }

    void detailBandSteps(Date currentTimeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String endDate = format.format(currentTimeStamp);
        // Uses the same seven-day window as the sleep query, so both charts cover the same dates
        // for a given day.
        String startDate = format.format(new Date(currentTimeStamp.getTime() - 60 * 60 * 24 * 6 * 1000));

        model.bandData$Step(startDate, endDate, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded$Steps(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }
        });
    }

    //当天步数设置
    SpannableString selectedDateStepDataTxtStyle(String steps) {
        // For steps "8000" the text is "当日总步数: 8000 步". The prefix is seven characters, so indexOf
        // gives 7 and the enlarged, green, bold span covers 7 to 11. Because the first occurrence
        // is used, a steps value that also appears in the fixed prefix would style the prefix
        // instead.
        String origin = String.format(Locale.getDefault(), "当日总步数: %s 步", steps);
        SpannableString spannable = new SpannableString(origin);

        int indexSteps = origin.indexOf(steps);
        spannable.setSpan(new RelativeSizeSpan(1.5f), indexSteps,
                indexSteps + steps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(0xff8bb92b), indexSteps, indexSteps + steps.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), indexSteps, indexSteps + steps.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    //样式转换
    // -- 历史数据
    SpannableString stateDataTxtStyle(int color, String origin, String... keys) {
        // Uses the same guards as the heart-rate version: the text comes back unstyled when origin
        // is empty, when there are no keys, or when the first key is missing. It throws
        // IllegalArgumentException when there is no line break, although the break itself gets no
        // span here.
        SpannableString spannable = new SpannableString(origin);
        if (TextUtils.isEmpty(origin)) return spannable;
        if (keys == null) return spannable;
        if (keys.length < 1) return spannable;
        if (!origin.contains(keys[0])) return spannable;


        if (!origin.contains("\n")) {
            throw new IllegalArgumentException("加上换行符!");
        }

        // Units shrink to 0.83x in grey_900, while the value before the first key grows to 1.66x
        // in the caller's colour. For example, "72bpm\nrest" with the key "bpm" styles "72" (0 to
        // 2) large and "bpm" (2 to 5) small, and leaves the text after the break unstyled.
        int indexFirstKey = origin.indexOf(keys[0]);
        spannable.setSpan(new RelativeSizeSpan(0.83f), indexFirstKey, indexFirstKey + keys[0].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_900)),
                indexFirstKey, indexFirstKey + keys[0].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannable.setSpan(new RelativeSizeSpan(1.66f), 0, indexFirstKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), 0, indexFirstKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only exactly two keys produce a second styled value: the text between the first key and
        // the last occurrence of keys[1] becomes large in the caller's colour, and keys[1] becomes
        // small. With three or more keys, only the first key and the value before it are styled.
        if (keys.length == 2) {
            int indexSecondKey = origin.lastIndexOf(keys[1]);
            spannable.setSpan(new RelativeSizeSpan(0.83f), indexSecondKey, indexSecondKey + keys[1].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_900)),
                    indexSecondKey, indexSecondKey + keys[1].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new RelativeSizeSpan(1.66f), indexFirstKey + keys[0].length(),
                    indexSecondKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), indexFirstKey + keys[0].length(), indexSecondKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }
}
