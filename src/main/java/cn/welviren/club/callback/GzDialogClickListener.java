/*
 * Receives a click together with its Dialog and the clicked View.
 */
package cn.welviren.club.callback;

import android.app.Dialog;
import android.view.View;

public interface GzDialogClickListener {

    void onClick(Dialog dialog, View view);

}
