package cn.welviren.club.ui.overlord.overlord_list;

import e.j.a.j.e_2;

public interface IMyOverlordCardList {
    void onListLoaded(e_2<String> response);

    void onListLoadedOne(e_2<String> response);
    /**
     * Takes no argument, unlike the two load callbacks, which receive the response.
     */
    void onLoadFailed();
}
