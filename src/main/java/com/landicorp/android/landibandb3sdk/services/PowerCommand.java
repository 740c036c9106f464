/*
 * Sends what 43 with no payload and awaits a reply, but handleResult reads nothing from it.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Message;

public class PowerCommand  extends  BandCommand
{

    @Override
    public void handleResult(Message message) {

    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  43;
        message.setTarget(null);
        return message;
    }
}
