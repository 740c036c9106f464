/*
 * Builds a message with what set to 6 that carries param under KEY_FIND_DEVICE_PARAM; a reply is
 * awaited, but handleResult ignores it.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class FindDeviceCommand extends BandCommand
{
    /**
     * Public, and also set through setParam; whichever value is there when createMessage runs is
     * sent, including null.
     */
    public byte[] param;
    @Override
    public void handleResult(Message message)
    {

    }

    @Override
    public Message createMessage()
    {
        Message message = Message.obtain();
        Bundle data = message.getData();
        data.putByteArray("KEY_FIND_DEVICE_PARAM", param);
        message.what =  6;
        message.setTarget(null);
        message.setData(data);
        return message;
    }

    @Override
    public boolean needsResult()
    {
        return true;
    }

    public void setParam( byte[] param) {
        this.param = param;
    }
}
