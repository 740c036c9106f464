/*
 * Callbacks a detail screen receives when band data loads or fails.
 */
package cn.welviren.club.ui.my.band.detail;

import com.lzy.okgo.model.Response;

/**
 * 手环步行 & 睡眠详情描述
 */

public interface IBandDataDetailView {

    void onLoaded$Steps(Response<String> result);

    void onLoadFailed();

}
