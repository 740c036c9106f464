/*
 * Stand-in for the Fenvetix platform SDK's action f_2: read the band's versions. See e.h.a.a.a.
 */
package e.h.a.a;

import app.device.type.DeviceInfo2;

public class f_2 extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetDeviceInfoSuccess(DeviceInfo2 info);
    }

    @Override
    protected boolean run() {
        DeviceInfo2 info = manager.getDeviceInfo();
        if (info == null) return false;
        ((a) listener).onGetDeviceInfoSuccess(info);
        return true;
    }
}
