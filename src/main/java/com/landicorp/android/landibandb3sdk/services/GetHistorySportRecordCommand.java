/*
 * Requests what 16 with the index from setRecordIndex and rebuilds the Parcelable LDSportRecord
 * from the reply for getSportRecord.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;

public class GetHistorySportRecordCommand extends BandCommand
{
    @Override
    public void handleResult(Message message) {
        Bundle bundle = message.getData();
        // The class loader has to be set before getParcelable so LDSportRecord can be rebuilt from
        // the reply.
        bundle.setClassLoader(LDSportRecord.class.getClassLoader());
        sportRecord = bundle.getParcelable("KEY_GET_HISTORY_SPORT_RECORD_RESULT");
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
        data.putInt("KEY_GET_HISTORY_SPORT_RECORD_PARAM", recordIndex);
        message.setData(data);
        message.what = 16;
        message.setTarget(null);
        return message;
    }

    private int recordIndex;
    private LDSportRecord sportRecord;

    /**
     * null until a reply carrying the key has been handled.
     */
    public LDSportRecord getSportRecord() {
        return sportRecord;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }
}
