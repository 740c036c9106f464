package cn.welviren.club.ui.my.band.detail;

import e.j.a.j.e_2;

public interface IBandData {

    /**
     * Callbacks for heart rate: countdown end, upload, blood and rate loading, failure.
     */
    interface HeartRateView {

        void onCountDownFinish();

        void onUploadComplete(e_2<String> result);

        void onLoaded$Blood$Hr(e_2<String> result);

        void onFailed();
    }
}
