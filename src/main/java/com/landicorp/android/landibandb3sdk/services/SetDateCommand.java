/*
 * Sends what 7 with the date from setDate stored as a Serializable; a reply is awaited but
 * ignored.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

import java.util.Date;

public class SetDateCommand extends BandCommand {

    @Override
    public void handleResult(Message message)
    {

    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        Bundle data = message.getData();
        // The public date field is put as is, so a null date is sent as null.
        data.putSerializable("KEY_SET_DATE_PARAM", date);
        message.what = 7;
        message.setTarget(null);
        message.setData(data);
        return message;
    }

    public Date date;

    public void setDate(Date date) {
        this.date = date;
    }
}
