package cn.welviren.club.fragment.data.body;

import e.j.a.j.e_2;

/**
 * onLoaded gets the raw response, and the view does its own parsing and status checks.
 */
public interface IFmBodyDataTrendView {

    void onLoaded(e_2<String> response);

    void onError();
}
