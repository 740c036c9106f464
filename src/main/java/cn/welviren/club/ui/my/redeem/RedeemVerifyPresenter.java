/*
 * Presenter that sends redeem-code requests through a RedeemVerifyModel and passes the raw string
 * responses to the attached IRedeemVerifyView. Each public method hands the model a
 * GzStringCallback. On error, the callback logs the body and calls onLoadFailed. On success, it
 * calls a view method only if isDataAvailable() holds. redeemVerify stores the code it sends, and
 * redeemSelectClub later reuses it, so a club can be chosen only for a code that was verified
 * first.
 */
package cn.welviren.club.ui.my.redeem;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class RedeemVerifyPresenter extends BasePresenter<IRedeemVerifyView> {
    private static final String TAG = "RedeemVerifyPresenter";

    private RedeemVerifyModel model;
    /**
     * Set by each redeemVerify call and read by redeemSelectClub; it stays null until the first
     * verification.
     */
    private String verifingRedeemCode;

    public RedeemVerifyPresenter() {
        model = new RedeemVerifyModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * Sends the page as a decimal string, for example 2 becomes "2". Success goes to onVerified,
     * the same view method redeemVerify uses.
     */
    public void redeemRecord(int page) {
        model.redeemRecord(String.valueOf(page), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 兑换码兑换记录\n" + response.body());
                // Unlike onSuccess, the failure path reaches the view without the isDataAvailable
                // check.
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onVerified(response);
                }
            }
        });
    }

    /**
     * Sends the same model request as redeemRecord, but success is delivered to onVerifieds so the
     * view can handle it separately.
     */
    public void redeemRecords(int page) {
        model.redeemRecord(String.valueOf(page), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 兑换码兑换记录\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onVerifieds(response);
                }
            }
        });
    }

    /**
     * 使用最近一次验证的兑换码选择门店
     */
    public void redeemSelectClub(String departmentId) {
        // Pairs the chosen department with the code from the most recent redeemVerify, not with a
        // code passed in by the caller.
        model.redeemSureClub(verifingRedeemCode, departmentId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 兑换码选择门店Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onSelectedClub(response);
                }
            }
        });
    }

    public void redeemVerify(String code) {
        // Stored before the request is sent, so the code is kept even if verification then fails.
        this.verifingRedeemCode = code;
        model.redeemVerify(code, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 兑换码验证Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onVerified(response);
                }
            }
        });
    }
}
