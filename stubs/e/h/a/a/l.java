/*
 * Stand-in for the Fenvetix platform SDK's action l: read the daily step goal. See e.h.a.a.a.
 */
package e.h.a.a;

public class l extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetSportGoalsSuccess(int sportGoals);
    }

    @Override
    protected boolean run() {
        ((a) listener).onGetSportGoalsSuccess(com.landicorp.android.ldlklsdkcontroller.a.sportGoal());
        return true;
    }
}
