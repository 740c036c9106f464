/*
 * Stand-in for a Fenvetix platform SDK band action: set the daily step goal. See BandAction.
 */
package com.fenvetix.platform.action;

public class SetSportGoalsAction extends BandAction {
    private String goal;

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public interface Callback extends BandAction.Listener {
        void onSetSportGoalsSuccess();
    }

    @Override
    protected boolean run() {
        int steps;
        try {
            steps = Integer.parseInt(goal);
        } catch (NumberFormatException e) {
            return false;
        }
        com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController.sportGoal(steps);
        ((Callback) listener).onSetSportGoalsSuccess();
        return true;
    }
}
