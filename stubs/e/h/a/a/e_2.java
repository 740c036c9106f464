/*
 * Stand-in for the Fenvetix platform SDK's action e_2: read the battery level. See e.h.a.a.a.
 */
package e.h.a.a;

public class e_2 extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetBatterySuccess(int level);
    }

    @Override
    protected boolean run() {
        ((a) listener).onGetBatterySuccess(com.landicorp.android.ldlklsdkcontroller.a.battery());
        return true;
    }
}
