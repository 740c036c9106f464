package cn.welviren.club.fragment.data;

import e.j.a.j.e_2;

/**
 * onError carries no response, only the fact that the request failed.
 */
public interface IFmUserDataExpendView {

    void onLoaded(e_2<String> response);

    void onError();
}
