/*
 * Two callbacks: a show-or-hide boolean, and a no-argument success notification.
 */
package cn.welviren.club.callback;

public interface IHomeLocCallback {

    void onTitltActivitiesShow(boolean isShow);

    void onLocSuccessful();

}
