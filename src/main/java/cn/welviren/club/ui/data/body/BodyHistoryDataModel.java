/*
 * Posts a paged request for the user's body-test history list, asking for fifteen rows per page.
 */
package cn.welviren.club.ui.data.body;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class BodyHistoryDataModel extends BaseModel {

    public void historyList(int page,GzStringCallback callback){
        // userId is read from stored preferences at call time, and page is sent as a string.
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("page",String.valueOf(page))
                .params("rows","15")
                .tips("[数据] 体测 历史数据列表")
                .post(GzConfig.instance().DATA_HISTORY_LIST,callback);
    }
}
