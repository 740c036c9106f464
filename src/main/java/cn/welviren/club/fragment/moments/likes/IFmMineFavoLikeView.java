package cn.welviren.club.fragment.moments.likes;

import e.j.a.j.e_2;

/**
 * Description: 圈子[ 我的 ] 相关接口
 */
public interface IFmMineFavoLikeView {
    /**
     * Receives the raw response; parsing is left to the view.
     */
    void onLoaded(e_2<String> resp);

    /**
     * Called on a request error, without an isDataAvailable() check.
     */
    void onFailed();
}
