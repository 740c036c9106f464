/*
 * Contract for one band request: build its Message, say whether a reply is awaited, and read that
 * reply.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Message;

public abstract class BandCommand
{
    public abstract void handleResult(Message message);
    public abstract Message createMessage();
    public abstract boolean needsResult();
}
