/*
 * Requests what 4 with no payload and rebuilds the Parcelable LDDeviceInfo under KEY_DEVICE_INFO
 * for getDeviceInfo.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDDeviceInfo;

public class GetDeviceInfoCommand extends BandCommand
{
    @Override
    public void handleResult(Message message) {

        // A null message leaves deviceInfo as it was, which is null if no earlier reply arrived.
        if(message==null)
            return;
        Bundle bundle = message.getData();
        // The class loader lets getParcelable rebuild LDDeviceInfo; without it, unmarshalling the
        // SDK type can fail.
        bundle.setClassLoader(LDDeviceInfo.class.getClassLoader());
        deviceInfo = bundle.getParcelable("KEY_DEVICE_INFO");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what = 4;
        message.setTarget(null);
        return message;
    }


    private LDDeviceInfo deviceInfo;

    public LDDeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

}
