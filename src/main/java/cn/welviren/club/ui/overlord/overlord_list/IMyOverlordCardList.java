/*
 * Callbacks through which a view receives the raw card response or a failure.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import com.lzy.okgo.model.Response;

public interface IMyOverlordCardList {
    void onListLoaded(Response<String> response);

    void onListLoadedOne(Response<String> response);
    void onLoadFailed();
}
