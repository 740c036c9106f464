/*
 * Sends what 2 with no payload and awaits a reply that handleResult ignores.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Message;

public class SyncCommand extends BandCommand
{

    @Override
    public void handleResult(Message message)
    {

    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  2;
        message.setTarget(null);
        return message;
    }
}
