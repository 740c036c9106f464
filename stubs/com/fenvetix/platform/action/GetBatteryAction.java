/*
 * Stand-in for a Fenvetix platform SDK band action: read the battery level. See BandAction.
 */
package com.fenvetix.platform.action;

public class GetBatteryAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetBatterySuccess(int level);
    }

    @Override
    protected boolean run() {
        ((Callback) listener).onGetBatterySuccess(com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController.battery());
        return true;
    }
}
