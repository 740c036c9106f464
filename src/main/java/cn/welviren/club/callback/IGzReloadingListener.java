/*
 * Single no-argument callback, onReload, asking the receiver to load again.
 */
package cn.welviren.club.callback;

public interface IGzReloadingListener {

    void onReload();

}
