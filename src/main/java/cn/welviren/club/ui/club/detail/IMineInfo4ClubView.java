/*
 * Callbacks through which a club detail screen receives a failure signal or raw string responses
 * of three kinds.
 */
package cn.welviren.club.ui.club.detail;

import com.lzy.okgo.model.Response;

public interface IMineInfo4ClubView {

    void onFailed();

    void onLoaded(Response<String> response);

    void onLoadedJiaqi(Response<String> response);

    void onOverLordCardDetail(Response<String> response);

}
