/*
 * Stand-in for the Fenvetix platform SDK's action k: read the indexes of the past days' steps. See e.h.a.a.a.
 */
package e.h.a.a;

public class k extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetSportRecordIndexSuccess(byte[] bytes);
    }

    @Override
    protected boolean run() {
        ((a) listener).onGetSportRecordIndexSuccess(manager.getRawBytes());
        return true;
    }
}
