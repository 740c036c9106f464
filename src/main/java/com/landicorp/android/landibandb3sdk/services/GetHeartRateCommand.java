/*
 * Requests what 68 with no payload and stores the integer reply for getHeartRate.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class GetHeartRateCommand extends BandCommand {

    @Override
    public void handleResult(Message message) {
            Bundle data = message.getData();
            // getInt returns 0 when the key is absent, so a missing reading shows as a heart rate
            // of 0.
            heartRate = data.getInt("KEY_GET_HEART_RATE_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  68;
        message.setTarget(null);
        return message;
    }

    private int heartRate;

    public int getHeartRate() {
        return heartRate;
    }

}
