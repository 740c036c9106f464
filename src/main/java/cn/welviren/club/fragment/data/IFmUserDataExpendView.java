/*
 * Callbacks that hand FmUserData_Expend the raw response or a failure.
 */
package cn.welviren.club.fragment.data;

import com.lzy.okgo.model.Response;

public interface IFmUserDataExpendView {

    void onLoaded(Response<String> response);

    void onError();
}
