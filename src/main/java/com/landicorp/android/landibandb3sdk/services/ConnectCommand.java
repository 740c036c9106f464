/*
 * Builds a message with what set to 1 whose bundle holds the address given to setAddress under
 * KEY_ADDRESS; a reply is awaited, but handleResult reads nothing from it.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class ConnectCommand extends BandCommand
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
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        // The address is null unless setAddress ran before createMessage, and null is stored as
        // is.
        data.putString("KEY_ADDRESS", address);
        message.setData(data);
        return message;
    }

    private String address;
    public void setAddress(String address) {
        this.address = address;
    }
}
