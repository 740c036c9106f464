/*
 * Single callback passing whether GPS is open as a boolean.
 */
package cn.welviren.club.callback;

public interface ILocationStateListener {

    void onGpsState(boolean opened);

}
