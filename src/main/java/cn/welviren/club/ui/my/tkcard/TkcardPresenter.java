/*
 * Loads the 团操卡 top-up offer and the pages of its records for the current user and store, posting
 * both through GzOkgo under the model's tag. Each GzStringCallback passes a success to the
 * attached TkcardDataView only while isDataAvailable() holds and a view is attached, and reports a
 * failure through onLoadFailed. The tag is set by attach() in BasePresenter, which gives the
 * view's class name to this model through getModel4Tag and attachTag when the view has a context.
 * For requests to carry the tag, attach must run before a load.
 */
package cn.welviren.club.ui.my.tkcard;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 团操卡: loads the top-up offer (balance and cards) and the pages of the card's records, and
 * hands each answer to the attached view while it is still there.
 */
public class TkcardPresenter extends BasePresenter<TkcardDataView> {

    private static final String TAG = "TkcardPresenter";

    /**
     * One model per presenter, so every request this presenter makes shares the same tag.
     */
    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 团操卡余额及可充值的卡
     */
    public void loadData() {
        GzOkgo.instance()
                .tag(model.getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .tips("[团操卡] 充值信息")
                .post(GzConfig.instance().SELF_TKCARD_INFO, new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The base callback runs first, and the view is checked only afterwards,
                        // because destroyView may have cleared it while the request was running.
                        super.onSuccess(response);
                        if (isDataAvailable() && null != getMvpView())
                            getMvpView().onTkcardDataLoaded(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: [团操卡]充值信息Failed\n" + response.body());
                        // A failure reaches the view whenever one is attached, and the error body
                        // is logged before that.
                        if (null != getMvpView()) getMvpView().onLoadFailed();
                    }
                });
    }

    /**
     * 团操卡收支明细, one page of records
     */
    public void loadRecords(int pageIndex) {
        // pageIndex goes out unchanged as the page parameter. Each call asks for exactly one page,
        // and the answer comes back through onDataLoaded.
        GzOkgo.instance()
                .tag(model.getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("page", pageIndex)
                .tips("[团操卡] 收支明细")
                .post(GzConfig.instance().SELF_TKCARD_RECORD, new GzStringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable() && null != getMvpView())
                            getMvpView().onDataLoaded(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: [团操卡]收支明细Failed\n" + response.body());
                        if (null != getMvpView()) getMvpView().onLoadFailed();
                    }
                });
    }
}
