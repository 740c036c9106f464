package cn.welviren.club.ui.login.club;

import e.j.a.j.e_2;

/**
 * Callbacks the presenter uses to hand back a loaded response or a failure text.
 */
public interface IALoginView
{
    void onDataLoaded(e_2<String> responseData);

    /**
     * msg may be empty, because some presenter paths pass "".
     */
    void onLoadFailed(String msg);
}
