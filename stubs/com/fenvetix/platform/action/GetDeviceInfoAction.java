/*
 * Stand-in for a Fenvetix platform SDK band action: read the band's versions. See BandAction.
 */
package com.fenvetix.platform.action;

import app.device.type.DeviceInfo2;

public class GetDeviceInfoAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetDeviceInfoSuccess(DeviceInfo2 info);
    }

    @Override
    protected boolean run() {
        DeviceInfo2 info = manager.getDeviceInfo();
        if (info == null) return false;
        ((Callback) listener).onGetDeviceInfoSuccess(info);
        return true;
    }
}
