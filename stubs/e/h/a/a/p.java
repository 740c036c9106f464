/*
 * Stand-in for the Fenvetix platform SDK's action p: set the daily step goal. See e.h.a.a.a.
 */
package e.h.a.a;

public class p extends e.h.a.a.a {
    private String goal;

    public void l(String goal) {
        this.goal = goal;
    }

    public interface a extends e.h.a.a.a.Listener {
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
        com.landicorp.android.ldlklsdkcontroller.a.sportGoal(steps);
        ((a) listener).onSetSportGoalsSuccess();
        return true;
    }
}
