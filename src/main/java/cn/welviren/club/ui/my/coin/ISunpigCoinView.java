package cn.welviren.club.ui.my.coin;

import e.j.a.j.e_2;

/**
 * A single onLoaded receives every coin request's response, untagged.
 */
public interface ISunpigCoinView {

    void onFailed();

    void onLoaded(e_2<String> response);
}
