/*
 * Sends an APDU set through setApdu in a message with what set to 41, and keeps the byte array
 * reply for getResult.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class ExecApduCommand extends BandCommand {


    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();
        // getByteArray returns null when the key is absent, so getResult also returns null when
        // the reply has no data.
        result = data.getByteArray("KEY_EXEC_APDU_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        // Message.getData creates the message's bundle on first use, so the APDU goes straight
        // into that bundle; setData then puts the same bundle back.
        Bundle data = message.getData();
        data.putByteArray("KEY_EXEC_APDU_PARAM", apdu);
        message.what = 41;
        message.setTarget(null);
        message.setData(data);
        return message;
    }

    private byte[] apdu;
    private byte[] result;

    public void setApdu(byte[] apdu) {
        this.apdu = apdu;
    }

    public byte[] getResult() {
        return result;
    }
}
