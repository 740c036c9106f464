package cn.welviren.club.ui.moments.block_list;

import e.j.a.j.e_2;

/**
 * Callbacks for the block list screen. Responses reach the view unparsed.
 */
public interface IMomentBlockListView {

    void onLoaded(e_2<String> rsp);

    void onFailed();

    void onUserRemoved(e_2<String> rsp);


}
