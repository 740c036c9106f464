/*
 * Stand-in for a Fenvetix platform SDK band action: read one past night's sleep, by its index. See BandAction.
 */
package com.fenvetix.platform.action;

import com.fenvetix.platform.device.entity.SleepNewRecord;

public class GetHistorySleepRecordAction extends BandAction {
    private int index;

    public void setRecordIndex(int index) {
        this.index = index;
    }

    public interface Callback extends BandAction.Listener {
        void onGetHistorySleepRecord(SleepNewRecord record);
    }

    @Override
    protected boolean run() {
        SleepNewRecord record = manager.getDailySummaryAt(index);
        if (record == null) return false;
        ((Callback) listener).onGetHistorySleepRecord(record);
        return true;
    }
}
