/*
 * Sends a phone number to the model's identity check and reports the outcome to the attached view.
 * Failures go to onLoadFailed; a successful body goes to onVerifyComplete along with the checked
 * phone.
 */
package cn.welviren.club.ui.my.card4other.index;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.card4other.PayCard4OneModel;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class PayCardVerifyUserPresenter extends BasePresenter<PayCardVerifyUserView> {

    private PayCard4OneModel model = new PayCard4OneModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 校验用户身份
     *
     * @param phone 用户手机号
     */
    void verifyUserIdentity(final String phone) {
        // The final phone is captured by the callback, so the view receives the number that was
        // checked even if the input changes meanwhile.
        model.checkUserIdentity(phone, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // When isDataAvailable is false, the success result is dropped and the view gets
                // no callback.
                if (isDataAvailable())
                    getMvpView().onVerifyComplete(response.body(), phone);
            }
        });
    }

}
