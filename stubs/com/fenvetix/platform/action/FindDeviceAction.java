/*
 * Stand-in for a Fenvetix platform SDK band action: make the band vibrate, to find it. See BandAction.
 */
package com.fenvetix.platform.action;

public class FindDeviceAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onSearchDeviceSuccess();
    }

    @Override
    protected boolean run() {
        manager.send(com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController.FIND);
        ((Callback) listener).onSearchDeviceSuccess();
        return true;
    }
}
