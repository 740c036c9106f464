/*
 * Callback with two outcomes: onSuccess receives a path string, onFailed nothing.
 */
package cn.welviren.club.callback;

public interface GzAssetsToLocalListener {

    void onSuccess(String path);

    void onFailed();

}
