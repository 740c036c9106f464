/*
 * Builds a message with what set to 61 that carries the address set through setAddress, then keeps
 * the boolean reply so getResult can report it after handleResult has run.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class ConnectDeviceSyncCommand  extends BandCommand
{
    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();
        // Bundle.getBoolean returns false when KEY_RESULT is absent, so a reply without it reads
        // as failure.
        result = data.getBoolean("KEY_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain(null, 61);
        Bundle data = new Bundle();
        data.putString("KEY_CONNECT_DEVICE_SYNC_PARAM_ADDRESS", address);
        message.setData(data);
        return message;
    }

    private String address;
    private boolean result;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns false until handleResult has stored a reply.
     */
    public boolean getResult() {
        return result;
    }

}
