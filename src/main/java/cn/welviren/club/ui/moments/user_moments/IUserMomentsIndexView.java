/*
 * Callbacks through which the presenter hands a feed response or a failure to the screen.
 */
package cn.welviren.club.ui.moments.user_moments;

import com.lzy.okgo.model.Response;

public interface IUserMomentsIndexView {
    void onLoaded(Response<String> data) ;

    void onLoadFailed() ;
}
