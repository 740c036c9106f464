/*
 * Requests what 15 with no payload and rebuilds the Parcelable LDStepSize from the reply for
 * getStepSize.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDStepSize;

public class GetStepSizeCommand extends BandCommand
{
    @Override
    public void handleResult(Message message) {
        Bundle bundle = message.getData();
        // The class loader has to be set before getParcelable so LDStepSize can be rebuilt; null
        // results when the key is absent.
        bundle.setClassLoader(LDStepSize.class.getClassLoader());
        stepSize = bundle.getParcelable("KEY_GET_STEP_SIZE_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what = 15;
        message.setTarget(null);
        return message;
    }


    public LDStepSize stepSize;

    public LDStepSize getStepSize()
    {
        return stepSize;
    }
}
