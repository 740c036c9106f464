/*
 * Receives a loaded list response as raw text, or a bare failure signal.
 */
package cn.welviren.club.fragment.moments.likes;

import com.lzy.okgo.model.Response;

/**
 * Description: 圈子[ 我的 ] 相关接口
 */
public interface IFmMineFavoLikeView {
    void onLoaded(Response<String> resp);

    void onFailed();
}
