/*
 * Requests what 14 with no payload and rebuilds the Parcelable LDSportRecord from the reply bundle
 * for getSportRecord.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;

public class GetCurrentSportRecordCommand extends BandCommand {
    @Override
    public void handleResult(Message message) {
        Bundle bundle = message.getData();
        // The class loader has to be set before getParcelable so the bundle can rebuild the SDK
        // type; otherwise unmarshalling it can fail.
        bundle.setClassLoader(LDSportRecord.class.getClassLoader());
        // null when the key is absent from the reply.
        sportRecord = bundle.getParcelable("KEY_GET_CURRENT_SPORT_RECORD_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what = 14;
        message.setTarget(null);
        return message;
    }


    private LDSportRecord sportRecord;

    public LDSportRecord getSportRecord() {
        return sportRecord;
    }
}
