/*
 * Requests what 3 with no payload and stores the integer reply under KEY_BATTERY for
 * getBatteryLevel.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class GetBatteryCommand extends  BandCommand
{

    private int batteryLevel;
    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();
        // Bundle.getInt returns 0 when the key is absent, so a reply without it reads as level 0.
        batteryLevel = data.getInt("KEY_BATTERY");
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  3;
        message.setTarget(null);
        return message;
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
