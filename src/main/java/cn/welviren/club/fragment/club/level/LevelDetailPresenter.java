/*
 * Requests a member's level detail and reports the answer to the attached view. A single POST
 * carries the stored member id and the level type. The callback runs the shared base handling
 * first, then passes errors and usable answers on to the view.
 */
package cn.welviren.club.fragment.club.level;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 等级明细 presenter. type: 0 = 消费等级, 1 = 健身等级 (FmLevelDetail's typeStore / typeHealth).
 */
public class LevelDetailPresenter extends BasePresenter<LevelDetailView> {

    /**
     * A plain BaseModel serves only as the request tag holder, returned by getModel4Tag.
     */
    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void loadLevelDetail(int type) {
        // The request is tagged with the model's tag, so requests made under that tag can be
        // handled as one group.
        GzOkgo.instance().tag(model.getTag())
                .tips("[等级] 明细")
                .params("memberId", GzSpUtil.instance().userId())
                .params("type", String.valueOf(type))
                .post(GzConfig.instance().CLUB_USER_LEVEL_DETAIL, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) getMvpView().onLoadFailed(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only an answer that the base handling marks as usable is handed to the
                        // view; other answers produce no call at all.
                        if (isDataAvailable()) getMvpView().onLoaded(response);
                    }
                });
    }
}
