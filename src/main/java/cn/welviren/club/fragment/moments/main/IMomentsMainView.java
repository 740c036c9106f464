package cn.welviren.club.fragment.moments.main;

import e.j.a.j.e_2;

/**
 * onLoaded gets the raw response, which the view parses itself.
 */
public interface IMomentsMainView {

    void onLoaded(e_2<String> response);

    void onLoadFailed();

}
