/*
 * Callbacks a block-list view receives for loads, failures and user removals.
 */
package cn.welviren.club.ui.moments.block_list;

import com.lzy.okgo.model.Response;

public interface IMomentBlockListView {

    void onLoaded(Response<String> rsp);

    void onFailed();

    void onUserRemoved(Response<String> rsp);


}
