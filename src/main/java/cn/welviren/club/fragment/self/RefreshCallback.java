package cn.welviren.club.fragment.self;

/**
 * The older Me tab (FmUserSelf): the user-info answer, or why it failed.
 */
public interface RefreshCallback {

    void onUserInfoLoaded(String result);

    void onUserInfoError(String message);
}
