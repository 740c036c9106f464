package cn.welviren.club.ui.moments.user_moments;

import e.j.a.j.e_2;

/**
 * Callbacks the presenter uses to hand back a finished index load or a failed one.
 */
public interface IUserMomentsIndexView {
    void onLoaded(e_2<String> data) ;

    void onLoadFailed() ;
}
