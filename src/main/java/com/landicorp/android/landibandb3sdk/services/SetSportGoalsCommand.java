/*
 * Sends what 9 with the goal from setGoal under KEY_SET_SPORT_GOALS_PARAM; a reply is awaited but
 * ignored.
 */
package com.landicorp.android.landibandb3sdk.services;

import android.os.Bundle;
import android.os.Message;

public class SetSportGoalsCommand extends BandCommand
{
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
        // goal is 0 when setGoal was never called, so a goal of 0 is sent.
        data.putInt("KEY_SET_SPORT_GOALS_PARAM", goal);
        message.what = 9;
        message.setTarget(null);
        message.setData(data);
        return message;
    }

    public int goal;

    public void setGoal(int goal) {
        this.goal = goal;
    }
}
