package cn.welviren.club.ui.buy.desc;

import e.j.a.j.e_2;

public interface IDescView {
    /**
     * Receives the unparsed string response; parsing is up to the implementer.
     */
    void onLoaded(e_2<String> response);
    void onLoadFailed();
}
