/*
 * Stand-in for the Fenvetix platform SDK's action i_2: read the indexes of the past nights' sleep. See e.h.a.a.a.
 */
package e.h.a.a;

public class i_2 extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetSleepRecordIndexSuccess(byte[] bytes);
    }

    @Override
    protected boolean run() {
        ((a) listener).onGetSleepRecordIndexSuccess(manager.getSecondaryBytes());
        return true;
    }
}
