package cn.welviren.club.fragment.ranking;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class FmRankingSubModel extends BaseModel {

    /**
     * type
     * page    int    是    页码
     * num    int    是    每页展示条数
     * monthType
     * userId    用户id
     * @param type
     * @param monthType
     * @param page
     * @param callback
     */
    public void rankingSubList(int type,int monthType,int page, StringCallback callback) {
        // Every value is sent as a string, and the page size is fixed at 15.
        GzOkgo.instance()
                .params("type", String.valueOf(type))
                .params("page", String.valueOf(page))
                .params("num", "15")
                .params("monthType", String.valueOf(monthType))
                .params("userId", GzSpUtil.instance().userId())
                .tips("[我的排名] 列表")
                .post(GzConfig.instance().CLUB_RANKING_SUB_LIST, callback);
    }

}
