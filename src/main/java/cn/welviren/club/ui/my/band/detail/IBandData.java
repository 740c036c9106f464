/*
 * Groups view callbacks; HeartRateView receives countdown end, upload, blood and heart-rate
 * results, and failure.
 */
package cn.welviren.club.ui.my.band.detail;

import com.lzy.okgo.model.Response;

public interface IBandData {

    interface HeartRateView {

        void onCountDownFinish();

        void onUploadComplete(Response<String> result);

        void onLoaded$Blood$Hr(Response<String> result);

        void onFailed();
    }
}
