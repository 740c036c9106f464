/*
 * Stand-in for the Fenvetix platform SDK's action d_2: make the band vibrate, to find it. See e.h.a.a.a.
 */
package e.h.a.a;

public class d_2 extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onSearchDeviceSuccess();
    }

    @Override
    protected boolean run() {
        manager.send(com.landicorp.android.ldlklsdkcontroller.a.FIND);
        ((a) listener).onSearchDeviceSuccess();
        return true;
    }
}
