/*
 * Runs the membership card requests for an attached view and routes each reply back to it. Each
 * method gives the model a GzStringCallback. Failures go to onFailed with the response body, and
 * successes reach the view only while isDataAvailable() holds. The view must be attached before
 * any request, because the callbacks call getMvpView().
 */
package cn.welviren.club.ui.product.huiji;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class MemberCardPresenter extends BasePresenter<IMemberCardView> {
    private static final String TAG = "MemberCardPresenter";

    private MemberCardModel model = new MemberCardModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void memberCardDetail(String membercardId) {
        model.memberCardDetail(membercardId, new GzStringCallback() {
            @Override
            public void onError(Response<String> rd) {
                super.onError(rd);
                GzLog.e(TAG, "onError: 会籍卡详情Failed\n" + rd.body());
                getMvpView().onFailed(rd.body());
            }

            @Override
            public void onSuccess(Response<String> rd) {
                super.onSuccess(rd);
                // Success replies are dropped when isDataAvailable() is false; the error path
                // forwards without this check.
                if (isDataAvailable())
                    getMvpView().onCardDetail(rd);
            }
        });
    }

    public void memberCardDetailGg(String cardId, String storeId, String clubId) {
        model.memberCardDetailGg(cardId, storeId, clubId, new GzStringCallback() {
            @Override
            public void onError(Response<String> rd) {
                super.onError(rd);
                GzLog.e(TAG, "onError: 会籍卡详情Failed201912\n" + rd.body());
                getMvpView().onFailed(rd.body());
            }

            @Override
            public void onSuccess(Response<String> rd) {
                super.onSuccess(rd);
                if (isDataAvailable())
                    getMvpView().onCardDetail(rd);
            }
        });
    }

    /**
     * Shares onFailed with the detail calls, so the view cannot tell from that callback which
     * request failed; unlike them, this error path logs nothing.
     */
    public void puyMemberCardSelect(String storeId, String productId, String price) {
        model.puyMemberCardeSelect(storeId, productId, price, new GzStringCallback() {
            @Override
            public void onError(Response<String> rd) {
                super.onError(rd);
                getMvpView().onFailed(rd.body());
            }

            @Override
            public void onSuccess(Response<String> rd) {
                super.onSuccess(rd);
                if (isDataAvailable())
                    getMvpView().onSelectPuyMemberCard(rd);
            }
        });
    }
}
