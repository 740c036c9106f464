/*
 * Requests what 10 with no payload and stores the integer reply for getGoal.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class GetSportGoalsCommand extends BandCommand
{
    public int goal;
    @Override
    public void handleResult(Message message)
    {
        Bundle bundle = message.getData();
        // getInt returns 0 when the key is absent, so a missing goal reads as 0.
        goal = bundle.getInt("KEY_GET_SPORT_GOALS_RESULT");
    }

    @Override
    public boolean needsResult() {
        return true;
    }

    @Override
    public Message createMessage() {
        Message message = Message.obtain();
        message.what = 10;
        message.setTarget(null);
        return message;
    }

    public int getGoal()
    {
        return goal;
    }


}
