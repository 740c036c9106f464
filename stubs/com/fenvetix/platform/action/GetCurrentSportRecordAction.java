/*
 * Stand-in for a Fenvetix platform SDK band action: read today's steps. See BandAction.
 */
package com.fenvetix.platform.action;

import com.fenvetix.platform.device.entity.SportDayRecord;

public class GetCurrentSportRecordAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetSportSportRecord(SportDayRecord record);
    }

    @Override
    protected boolean run() {
        SportDayRecord record = manager.getSportData();
        if (record == null) return false;
        ((Callback) listener).onGetSportSportRecord(record);
        return true;
    }
}
