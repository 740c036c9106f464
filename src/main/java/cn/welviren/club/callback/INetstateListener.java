/*
 * Single callback passing the network connection state as a boolean.
 */
package cn.welviren.club.callback;

public interface INetstateListener {

    void onNetState(boolean isConcation);

}
