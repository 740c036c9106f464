/*
 * Builds three POST requests for the enterprise group card screens through the shared GzOkgo
 * builder. Each request carries the stored user id from GzSpUtil and hands the raw string response
 * to the caller's GzStringCallback. The two list calls are paged with a fixed page size of 15, and
 * the restore call sends a single id instead of paging.
 */
package cn.welviren.club.ui.my.enterprise;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class EnterpriseAccountModel extends BaseModel {

    //[企业团卡]  使用记录
    protected void history(int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[企业团卡] 使用记录")
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().ENTERPRISE_USING_HISTORY, callback);
    }

    //[企业团卡]  首页列表
    protected void indexList(int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[企业团卡]  首页列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().ENTERPRISE_INDEX_LIST, callback);
    }

    //[企业团卡] 恢复卡种
    protected void restoreSettings(int id, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[企业团卡] 恢复卡种")
                .params("userId", GzSpUtil.instance().userId())
                .params("type", id)
                .post(GzConfig.instance().ENTERPRISE_RESTORE, callback);
    }

}
