/*
 * Turns raw topic dates into display strings and runs the two topic requests, passing the results
 * to the attached view. Both request methods give the model a callback that reports failure
 * through onLoadFailed. On success, if the inherited isDataAvailable check passes, the callback
 * hands the raw response to onLoaded, so the attached view must implement IMomentsMainView. Date
 * formatting reads only the year before the first '-' of each string.
 */
package cn.welviren.club.ui.moments.topic;

import android.text.TextUtils;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.main.FmMomentsPresenter;
import cn.welviren.club.fragment.moments.main.IMomentsMainView;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

import java.util.Locale;

public class MomentTopicPresenter extends FmMomentsPresenter {

    private static final String TAG = "MomentTopicPresenter";

    private MomentTopicModel model = new MomentTopicModel();

    /**
     * 参与时间转换
     *
     * @return 参与时间: 2018-01-01至2018-12-31
     */
    public String parseJoinTopicValidDate(String beginTime, String endTime) {
        String date = null;
        // Runs when either date is present. If one of them is null or empty, substring on it
        // throws and the catch block formats both values as they were given.
        if (!TextUtils.isEmpty(beginTime) || !TextUtils.isEmpty(endTime)) {
            try {
                // The year is the text before the first '-', so "2018-01-01" gives 2018; a value
                // with no '-' throws and is caught below.
                int start = Integer.parseInt(beginTime.substring(0, beginTime.indexOf("-")));
                int end = Integer.parseInt(endTime.substring(0, endTime.indexOf("-")));
                int diff = end - start;
                // A span of 50 years or more is shown as unlimited: 2018 to 2099 gives 81. By
                // contrast, 2018 to 2018 gives 0 and both dates are shown.
                if (diff >= 50) {
                    date = "参与时间: 无限制";
                } else {
                    date = String.format(
                            Locale.getDefault(),
                            "参与时间: %s至%s",
                            beginTime, endTime);
                }
            } catch (Exception e) {
                GzLog.e(TAG, "parseJoinTopicValidDate: 异常\n" + e.getMessage());
                date=String.format(
                        Locale.getDefault(),
                        "参与时间: %s至%s",
                        beginTime, endTime);
            }
        }
        // Null when both dates are empty.
        return date;
    }

    /**
     * 参与时间转换
     *
     * @param type      话题状态, 为 3 时显示结束时间
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 开始时间: 2018-01-01 或 结束时间: 2018-12-31
     */
    public String parseJoinTopicValidDate(int type, String beginTime, String endTime) {
        String date = "";
        // Unlike the two-argument overload, both dates must be present here; otherwise the empty
        // string is returned.
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            try {
                int start = Integer.parseInt(beginTime.substring(0, beginTime.indexOf("-")));
                int end = Integer.parseInt(endTime.substring(0, endTime.indexOf("-")));
                int diff = end - start;
                if (diff >= 50) {
                    date = "参与时间: 无限制";
                } else {
                    // Status 3 shows the end date, and any other status shows the start date.
                    if (type == 3) {
                        date = String.format(
                                Locale.getDefault(),
                                "结束时间: %s",
                                endTime);
                    } else {
                        date = String.format(
                                Locale.getDefault(),
                                "开始时间: %s",
                                beginTime);
                    }
                }
            } catch (Exception e) {
                // On a parse failure, only the start date is shown under the generic label,
                // whatever the type.
                GzLog.e(TAG, "parseJoinTopicValidDate: 异常\n" + e.getMessage());
                date = String.format(
                        Locale.getDefault(),
                        "参与时间: %s",
                        beginTime);
            }
        }
        return date;
    }


    void topicDetail(int page, String topicId, String date, String msgInfoId) {
        model.topicDetail(page, topicId, date, msgInfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are forwarded without the isDataAvailable check that is applied on
                // success.
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Drops the response when the inherited check fails; the cast needs the attached
                // view to implement IMomentsMainView.
                if (!isDataAvailable()) return;
                ((IMomentsMainView) getMvpView()).onLoaded(response);
            }
        });
    }

    /**
     * Uses the same callback shape as topicDetail, for the paged topic list.
     */
    void topics(int page, String type) {
        model.topics(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                ((IMomentsMainView) getMvpView()).onLoaded(response);
            }
        });
    }
}
