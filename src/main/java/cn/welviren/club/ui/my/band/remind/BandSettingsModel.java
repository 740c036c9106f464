/*
 * Posts the band step target to the configured endpoint, sending the stored user id and the target
 * count, and passes the server response to the caller's callback.
 */
package cn.welviren.club.ui.my.band.remind;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class BandSettingsModel
{

    /*设置 - 步数目标设置*/
    void stepsTarget(int targetSteps, GzStringCallback callback)
    {
        GzOkgo.instance()
              .tips("[手环] 步数目标设置")
              .params("userId", GzSpUtil.instance().userId())
              .params("target", targetSteps)
              .post(GzConfig.instance().BAND_STEPS_TARGET, callback);
    }
}
