package cn.welviren.club.ui.my.band.detail;

import e.j.a.j.e_2;

/**
 * 手环步行 & 睡眠详情描述
 */

public interface IBandDataDetailView {

    /**
     * Receives the raw result; the activity parses it as steps or sleep by its mode.
     */
    void onLoaded$Steps(e_2<String> result);

    void onLoadFailed();

}
