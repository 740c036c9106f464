/*
 * Posts a request for one page of trend rows of the given type for the stored user id, with the
 * page size fixed at 15, to the DATA_BODY_TREND address. The callback receives the raw string
 * response.
 */
package cn.welviren.club.fragment.data.body;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class FmBodyDataTrendModel extends BaseModel {

    public void trendData(int page, String type, StringCallback callback) {
        GzOkgo.instance()
                .params("type", type)
                .params("userId", GzSpUtil.instance().userId())
                .params("page", String.valueOf(page))
                .params("rows", "15")
                .tips("[数据] 体测数据 趋势")
                .post(GzConfig.instance().DATA_BODY_TREND, callback);
    }
}
