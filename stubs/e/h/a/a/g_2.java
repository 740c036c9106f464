/*
 * Stand-in for the Fenvetix platform SDK's action g_2: measure the heart rate once. See e.h.a.a.a.
 */
package e.h.a.a;

public class g_2 extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetHeartRateSuccess(int heartRate);
    }

    @Override
    protected boolean run() {
        ((a) listener).onGetHeartRateSuccess(com.landicorp.android.ldlklsdkcontroller.a.heartRate());
        return true;
    }
}
