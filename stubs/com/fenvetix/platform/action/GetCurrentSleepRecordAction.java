/*
 * Stand-in for a Fenvetix platform SDK band action: read last night's sleep. See BandAction.
 */
package com.fenvetix.platform.action;

import com.fenvetix.platform.device.entity.SleepNewRecord;

public class GetCurrentSleepRecordAction extends BandAction {

    public interface Callback extends BandAction.Listener {
        void onGetTodaySleepRecord(SleepNewRecord record);
    }

    @Override
    protected boolean run() {
        SleepNewRecord record = manager.getDailySummary();
        if (record == null) return false;
        ((Callback) listener).onGetTodaySleepRecord(record);
        return true;
    }
}
