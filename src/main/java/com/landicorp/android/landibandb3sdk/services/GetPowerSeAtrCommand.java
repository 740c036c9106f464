/*
 * Requests what 42 with no payload and keeps the byte array reply under KEY_POWER_SE_ATR for
 * getPowerSeAtr.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class GetPowerSeAtrCommand extends BandCommand
{


    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();
        // getByteArray returns null when the key is absent, so getPowerSeAtr returns null.
        powerSeAtr = data.getByteArray("KEY_POWER_SE_ATR");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  42;
        message.setTarget(null);
        return message;
    }

    private byte[] powerSeAtr;
    public byte[] getPowerSeAtr() {
        return powerSeAtr;
    }
}
