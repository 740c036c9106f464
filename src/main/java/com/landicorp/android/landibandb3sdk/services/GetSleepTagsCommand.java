/*
 * Requests what 18 with no payload and keeps the byte array reply as tags.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class GetSleepTagsCommand extends  BandCommand
{


    /**
     * Public, and also returned by getTags; null until a reply is handled or when the reply lacks
     * the key.
     */
    public byte[] tags;
    @Override
    public void handleResult(Message message) {
        Bundle data = message.getData();;
        tags = data.getByteArray("KEY_GET_SLEEP_TAGS_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what =  18;
        message.setTarget(null);
        return message;
    }

    public byte[] getTags() {
        return tags;
    }
}
