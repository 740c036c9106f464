/*
 * Stand-in for a Fenvetix platform SDK band action: read the daily step goal. See BandAction.
 */
package com.fenvetix.platform.action;

public class GetSportGoalsAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetSportGoalsSuccess(int sportGoals);
    }

    @Override
    protected boolean run() {
        ((Callback) listener).onGetSportGoalsSuccess(com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController.sportGoal());
        return true;
    }
}
