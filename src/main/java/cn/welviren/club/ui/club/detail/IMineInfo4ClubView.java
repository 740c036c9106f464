package cn.welviren.club.ui.club.detail;

import e.j.a.j.e_2;

/**
 * Callbacks through which the presenter hands this view either a failure or the raw string body of
 * a response.
 */
public interface IMineInfo4ClubView {

    void onFailed();

    void onLoaded(e_2<String> response);

    void onLoadedJiaqi(e_2<String> response);

    void onOverLordCardDetail(e_2<String> response);

}
