/*
 * Sends the band's two requests for the current user. bandMain posts only the userId for the home
 * data, and historyData posts one day's totals taken from a BandSevenHistoryDataBean. Both read
 * the userId from GzSpUtil at call time, label the request with its tips text and hand the answer
 * to the caller's GzStringCallback.
 */
package cn.welviren.club.ui.my.band.index;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import java.util.Locale;

/**
 * 我的手环 首页数据 与 手环历史数据上传
 */
public class MyBandModel extends BaseModel {

    //首页数据
    void bandMain(GzStringCallback callback) {
        String tag = "[手环] 首页数据";
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().BAND_MAIN_DATA, callback);
    }

    //上传一天的历史数据 日期 yyyy-MM-dd
    void historyData(BandSevenHistoryDataBean bean, GzStringCallback callback) {
        String tag = "[手环] 历史数据上传";
        // Year, month and day are zero-padded to four, two and two digits, so month 3 and day 9
        // become 03 and 09. The fixed locale keeps the digits Latin whatever the device locale is.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", bean.year, bean.month, bean.dayOfMonth);
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("date", date)
                .params("steps", bean.stepsSum)
                .params("distance", bean.distance)
                .params("calorie", bean.caloria)
                .params("sportTime", bean.sportTime)
                .params("deepSleep", bean.depthSleep)
                .params("lightSleep", bean.lightSleep)
                .post(GzConfig.instance().BAND_HISTORY_DATA_UPLOAD, callback);
    }
}
