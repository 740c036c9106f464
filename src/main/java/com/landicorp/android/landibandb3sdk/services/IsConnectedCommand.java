/*
 * Requests what 60 with no payload and stores the boolean reply for isConnected.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class IsConnectedCommand extends BandCommand {
    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();
        // getBoolean returns false when the key is absent, so a reply without it reads as not
        // connected.
        connected = data.getBoolean("KEY_IS_CONNNECT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  60;
        message.setTarget(null);
        return message;
    }


    public boolean connected;

    public boolean isConnected() {
        return connected;
    }


}
