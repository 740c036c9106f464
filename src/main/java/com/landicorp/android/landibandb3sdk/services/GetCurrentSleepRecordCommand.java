/*
 * Requests what 19 with no payload and rebuilds the Parcelable LDSleepRecord from the reply bundle
 * for getSleepRecord.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;

public class GetCurrentSleepRecordCommand extends BandCommand
{
    @Override
    public void handleResult(Message message) {
        Bundle bundle = message.getData();
        // The class loader has to be set before getParcelable so the bundle can rebuild the SDK
        // type; otherwise unmarshalling it can fail.
        bundle.setClassLoader(LDSleepRecord.class.getClassLoader());
        // getParcelable returns null when the key is absent, and getSleepRecord then returns null.
        sleepRecord = bundle.getParcelable("KEY_GET_CURRENT_SLEEP_RECORD_RESULT");
    }


    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what = 19;
        message.setTarget(null);
        return message;
    }


    private LDSleepRecord sleepRecord;

    public LDSleepRecord getSleepRecord() {
        return sleepRecord;
    }
}
