/*
 * Sends what 62 carrying the speed byte and auto flag from setSpeed; a reply is awaited, but
 * handleResult ignores it.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class SetBtSpeedCommand  extends BandCommand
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
        Bundle data = message.getData();
        data.putByte("KEY_SET_BT_SPEED_PARAM", speed);
        data.putBoolean("KEY_SET_BT_SPEED_AUTO_FLAG", autoFlag);
        message.what = 62;
        message.setTarget(null);
        message.setData(data);
        return message;
    }
    /**
     * Without setSpeed, the message carries speed 0 and auto flag false.
     */
    private boolean autoFlag = false;
    private byte speed;
    /**
     * Sets both values together; createMessage reads them when it is called.
     */
    public void setSpeed(byte speed, boolean autoFlag) {
        this.speed = speed;
        this.autoFlag = autoFlag;
    }
}
