/*
 * Issues the gym home requests, each posting the locally stored user id to an endpoint taken from
 * GzConfig. The main and GG data requests share the tag "sunpig_club_main", so cancelClubData
 * aborts both with one OkGo cancelTag call. The user-info request has no tag, so that call leaves
 * it running.
 */
package cn.welviren.club.fragment.club;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class FmCurClubModel extends BaseModel {

    public void userInfo(GzStringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("健身房首页获取基本信息")
                .post(GzConfig.instance().MAIN_USER_BASIC_INFO, callback);
    }

    public void modelClubData(StringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tag("sunpig_club_main")
                .tips("[健身房] 主数据")
                .post(GzConfig.instance().CLUB_MAIN_DATA, callback);
    }

    public void modelClubDataGG(StringCallback callback){
        // The GG request also sends the stored brand id as clubId and the stored store id, and is
        // sent through postg rather than post.
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId",GzSpUtil.instance().brandId())
                .params("storeId",GzSpUtil.instance().storeId())
                .tag("sunpig_club_main")
                .tips("[健身房鬼工] 主数据")
                .postg(GzConfig.instance().CLUB_MAIN_DATA_G,callback);
    }

    public void cancelClubData() {
        OkGo.getInstance().cancelTag("sunpig_club_main");
    }

    public void vigorInfo(GzStringCallback callback) {
        // Tagged with BaseModel's getTag rather than the shared tag, so cancelClubData leaves this
        // request running.
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .tips("[健身房] 健身活力值")
                .post(GzConfig.instance().CLUB_VIGOR_INFO, callback);
    }

}
