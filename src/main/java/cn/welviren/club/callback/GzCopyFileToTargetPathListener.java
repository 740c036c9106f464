/*
 * Callback with two outcomes: onCompleted receives a File, onFailed nothing.
 */
package cn.welviren.club.callback;

import java.io.File;

public interface GzCopyFileToTargetPathListener {

    void onCompleted(File targetFile);

    void onFailed();

}
