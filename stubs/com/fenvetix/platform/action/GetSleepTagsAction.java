/*
 * Stand-in for a Fenvetix platform SDK band action: read the indexes of the past nights' sleep. See BandAction.
 */
package com.fenvetix.platform.action;

public class GetSleepTagsAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetSleepRecordIndexSuccess(byte[] bytes);
    }

    @Override
    protected boolean run() {
        ((Callback) listener).onGetSleepRecordIndexSuccess(manager.getSecondaryBytes());
        return true;
    }
}
