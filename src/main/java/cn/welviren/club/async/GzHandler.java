/*
 * Handler subclass whose handleMessage only passes each message to the base Handler, adding no
 * handling of its own.
 */
package cn.welviren.club.async;

import android.os.Handler;
import android.os.Message;

public class GzHandler extends Handler {

    private static final String TAG = "GzHandler";

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

    }
}
