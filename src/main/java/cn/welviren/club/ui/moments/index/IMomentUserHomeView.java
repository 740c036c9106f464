package cn.welviren.club.ui.moments.index;

import e.j.a.j.e_2;

public interface  IMomentUserHomeView
{
    void onLoaded(e_2<String> res);

    void onLoadFailed();

    void onRemarked();

    void onPreBadgeList(e_2<String> res);

    /**
     * Receives relationType after a follow call; 1 and 2 both mean followed.
     */
    void onFollowedOrNot(int relationType);
}
