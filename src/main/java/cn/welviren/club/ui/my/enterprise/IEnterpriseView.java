/*
 * View callbacks: the raw response string on success, or a bare failure notice.
 */
package cn.welviren.club.ui.my.enterprise;

import com.lzy.okgo.model.Response;

public interface IEnterpriseView {

    void onLoaded(Response<String> result);

    void onFailed();

}
