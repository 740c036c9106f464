/*
 * Sends the two laboratory requests as POSTs through GzOkgo. Each carries the stored user id as
 * memberId and passes the response to the caller's GzStringCallback.
 */
package cn.welviren.club.ui.settings;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class SettingLaboratoryModel extends BaseModel {


    /**
     * Posts to SETTING_LABORATORY_ACTIVITY for the laboratory activity details; the result comes
     * back through callback.
     */
    public void LaboratoryActivity(GzStringCallback callback) {
        GzOkgo.instance()
                .params("memberId", GzSpUtil.instance().userId())
                .tips("实验室活动详情")
                .post(GzConfig.instance().SETTING_LABORATORY_ACTIVITY, callback);
    }

    /**
     * Same request shape as above, but posts to SETTING_LABORATORY_INTEGRAL to fetch points.
     */
    public void LaboratoryIntegral(GzStringCallback callback) {
        GzOkgo.instance()
                .params("memberId", GzSpUtil.instance().userId())
                .tips("获取积分")
                .post(GzConfig.instance().SETTING_LABORATORY_INTEGRAL, callback);
    }


}
