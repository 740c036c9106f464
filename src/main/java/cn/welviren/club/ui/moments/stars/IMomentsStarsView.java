/*
 * Receives a list reply from the server, or notice of a failure.
 */
package cn.welviren.club.ui.moments.stars;

import com.lzy.okgo.model.Response;

public interface IMomentsStarsView {

    void onLoaded(Response<String> response);

    void onFailed();
}
