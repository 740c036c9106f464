package cn.welviren.club.fragment.home;

import e.j.a.j.e_2;

/**
 * 首页 [附近门店] 旧版页面回调 (FmHome_Near)
 */
public interface NearView {

    void onDataLoaded(e_2<String> response);

    void onLoadFailed(String errorMsg);
}
