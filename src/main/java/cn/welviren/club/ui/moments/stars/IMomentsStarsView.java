package cn.welviren.club.ui.moments.stars;

import e.j.a.j.e_2;

/**
 * View for the follow, fan and like lists: a raw response or a failure.
 */
public interface IMomentsStarsView {

    void onLoaded(e_2<String> response);

    void onFailed();
}
