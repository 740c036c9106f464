/*
 * Stand-in for a Fenvetix platform SDK band action: read the indexes of the past days' steps. See BandAction.
 */
package com.fenvetix.platform.action;

public class GetSportTagsAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetSportRecordIndexSuccess(byte[] bytes);
    }

    @Override
    protected boolean run() {
        ((Callback) listener).onGetSportRecordIndexSuccess(manager.getRawBytes());
        return true;
    }
}
