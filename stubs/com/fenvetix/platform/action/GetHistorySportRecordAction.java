/*
 * Stand-in for a Fenvetix platform SDK band action: read one past day's steps, by its index. See BandAction.
 */
package com.fenvetix.platform.action;

import com.fenvetix.platform.device.entity.SportDayRecord;

public class GetHistorySportRecordAction extends BandAction {
    private int index;

    public void setRecordIndex(int index) {
        this.index = index;
    }

    public interface Callback extends BandAction.Listener {
        void onGetHistorySportRecord(SportDayRecord record);
    }

    @Override
    protected boolean run() {
        SportDayRecord record = manager.getSportDataAt(index);
        if (record == null) return false;
        ((Callback) listener).onGetHistorySportRecord(record);
        return true;
    }
}
