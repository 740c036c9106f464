package cn.welviren.club.ui.my.enterprise;

import e.j.a.j.e_2;

/**
 * Callbacks for the enterprise card screen: one for a loaded response and one for a failed
 * request.
 */
public interface IEnterpriseView {

    void onLoaded(e_2<String> result);

    void onFailed();

}
