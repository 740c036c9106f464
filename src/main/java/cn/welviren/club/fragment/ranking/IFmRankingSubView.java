/*
 * Receives the ranking list response, or the error body when the request fails.
 */
package cn.welviren.club.fragment.ranking;

import com.lzy.okgo.model.Response;

public interface IFmRankingSubView {

    void onLoaded(Response<String> response);

    void onLoadFailed(String err);


}
