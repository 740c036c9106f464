/*
 * Requests what 20 with the index from setRecordIndex and rebuilds the Parcelable LDSleepRecord
 * from the reply for getSleepRecord.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;

public class GetHistorySleepRecordCommand extends BandCommand
{
    @Override
    public void handleResult(Message message) {
        Bundle bundle = message.getData();
        // The class loader has to be set before getParcelable so LDSleepRecord can be rebuilt from
        // the reply.
        bundle.setClassLoader(LDSleepRecord.class.getClassLoader());
        sleepRecord = bundle.getParcelable("KEY_GET_HISTORY_SLEEP_RECORD_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        Bundle data = message.getData();
        // recordIndex is 0 when setRecordIndex was never called, so index 0 is requested.
        data.putInt("KEY_GET_HISTORY_SLEEP_RECORD_PARAM", recordIndex);
        message.setData(data);
        message.what = 20;
        message.setTarget(null);
        return message;
    }

    private int recordIndex;
    private LDSleepRecord sleepRecord;

    /**
     * null until a reply carrying the key has been handled.
     */
    public LDSleepRecord getSleepRecord() {
        return sleepRecord;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }
}
