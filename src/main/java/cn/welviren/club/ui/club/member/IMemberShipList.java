package cn.welviren.club.ui.club.member;

import e.j.a.j.e_2;

/**
 * Callbacks for the membership card list request. onLoadFailed carries no message, so the screen
 * shows a fixed text.
 */
public interface IMemberShipList {
    void onListLoaded(e_2<String> data);

    void onLoadFailed();
}
