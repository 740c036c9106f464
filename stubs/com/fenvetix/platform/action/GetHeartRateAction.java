/*
 * Stand-in for a Fenvetix platform SDK band action: measure the heart rate once. See BandAction.
 */
package com.fenvetix.platform.action;

public class GetHeartRateAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetHeartRateSuccess(int heartRate);
    }

    @Override
    protected boolean run() {
        ((Callback) listener).onGetHeartRateSuccess(com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController.heartRate());
        return true;
    }
}
