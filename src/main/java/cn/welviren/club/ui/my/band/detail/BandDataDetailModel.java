/*
 * Builds the band-data HTTP requests. Each method posts through GzOkgo with a log tag and the
 * stored userId, and the caller's GzStringCallback receives the result. Uploads carry the measured
 * values with timestamps, and the heart-rate and blood-pressure history calls page through
 * records. The sleep and step calls share one private helper that sends a start and end date.
 */
package cn.welviren.club.ui.my.band.detail;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BandDataDetailModel extends BaseModel {

    //上传实时心率数据
    void bandDataUpload$HearRate(String heart, String date, String endDate,
                                                  GzStringCallback callback) {
        String tag = "[手环] 数据 心率测量结果上传";
        // heart, date and endDate are sent exactly as the caller formatted them; this method adds
        // only userId.
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("heart", heart)
                .params("date", date)
                .params("endDate", endDate)
                .post(GzConfig.instance().BAND_DATA_HEART_RATE_UPLOAD, callback);
    }

    //上传实时血压数据
    void bandDataUpload$Blood(int highBlood, int lowBlood, GzStringCallback callback) {
        // Blood pressure has no separate start time: date is the moment of upload, formatted as
        // yyyy-MM-dd HH:mm:ss. The heart-rate upload, by contrast, receives its dates already
        // formatted from the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String date = format.format(new Date(System.currentTimeMillis()));
        String tag = "[手环] 数据 血压测量结果上传";
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("date", date)
                .params("lowBlood", lowBlood)
                .params("highBlood", highBlood)
                .post(GzConfig.instance().BAND_DATA_BLOOD_UPLOAD, callback);
    }



    //获取历史血压记录
    void bandData$Blood(int page, GzStringCallback callback) {
        String tag = "[手环] 数据 血压记录";
        // Page size is fixed at 15 records and sent as a string, while page is passed as the
        // caller's int.
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("num", "15")
                .params("page", page)
                .post(GzConfig.instance().BAND_DATA_RECORD_$_BLOOD, callback);
    }

    //获取历史心率数据
    void bandData$HearRate(int page, GzStringCallback callback) {
        String tag = "[手环] 数据 心率记录";
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("num", "15")
                .params("page", page)
                .post(GzConfig.instance().BAND_DATA_RECORD_$_HEART_RATE, callback);
    }

    //获取睡眠数据
    void bandData$Sleep(String startDate, String endDate,
                                         GzStringCallback callback) {
        String tag = "[手环] 数据 睡眠记录";
        // Differs from the step query only in endpoint and log tag.
        bandData(GzConfig.instance().BAND_DATA_RECORD_$_SLEEP,
                tag,
                startDate, endDate,
                callback);
    }

    //获取步行数据
    void bandData$Step(String startDate, String endDate,
                                        GzStringCallback callback) {
        String tag = "[手环] 数据 步行记录";
        bandData(GzConfig.instance().BAND_DATA_RECORD_$_STEPS,
                tag,
                startDate, endDate,
                callback);
    }

    /**
     * Shared by the sleep and step queries. The dates pass through unchanged, so the caller
     * decides their format.
     */
    private void bandData(String api, String tag, String startDate, String endDate,
                          GzStringCallback callback) {
        GzOkgo
                .instance()
                .tips(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("startDate", startDate)
                .params("endDate", endDate)
                .post(api, callback);
    }
}
