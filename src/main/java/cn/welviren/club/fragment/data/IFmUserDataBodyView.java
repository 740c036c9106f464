/*
 * Callbacks a presenter uses to hand raw HTTP responses or a failure to a view; three of them also
 * carry an indexPost value.
 */
package cn.welviren.club.fragment.data;

import com.lzy.okgo.model.Response;

public interface IFmUserDataBodyView {

    void onLoaded(Response<String> response);

    void onLoadedOther(Response<String> response, int indexPost);

    void onLoadedUnfold(Response<String> response, int indexPost);

    void onError(int indexPost);
}
