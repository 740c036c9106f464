/*
 * Callbacks for the older nearby-store home page: raw data, or error text.
 */
package cn.welviren.club.fragment.home;

import com.lzy.okgo.model.Response;

/**
 * 首页 [附近门店] 旧版页面回调 (FmHome_Near)
 */
public interface NearView {

    void onDataLoaded(Response<String> response);

    void onLoadFailed(String errorMsg);
}
