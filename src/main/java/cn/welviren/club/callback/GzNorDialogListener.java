/*
 * Passes the DialogInterface so the receiver can dismiss or inspect it.
 */
package cn.welviren.club.callback;

import android.content.DialogInterface;

public interface GzNorDialogListener {

    void onDialogClick(DialogInterface dialog);

}
