/*
 * Hands over the message TextView so the receiver can set its text.
 */
package cn.welviren.club.callback;

import android.widget.TextView;

public interface GzNorDialogMsgViewListener {

    void onMsg(TextView tvMsg);

}
