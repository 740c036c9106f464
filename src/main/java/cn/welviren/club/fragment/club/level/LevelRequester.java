package cn.welviren.club.fragment.club.level;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 等级明细请求, for screens without a presenter (the credit-point page asks for type 2, 信用).
 * type: 0 = 消费等级, 1 = 健身等级, 2 = 信用积分.
 */
public class LevelRequester {

    private final BaseModel model = new BaseModel();

    public void requestLevelDetail(int type, GzStringCallback callback) {
        GzOkgo.instance().tag(model.getTag())
                .tips("[等级] 明细 type=" + type)
                .params("memberId", GzSpUtil.instance().userId())
                .params("type", String.valueOf(type))
                .post(GzConfig.instance().CLUB_USER_LEVEL_DETAIL, callback);
    }
}
