/*
 * Stand-in for the Fenvetix platform SDK's action m: read last night's sleep. See e.h.a.a.a.
 */
package e.h.a.a;

import com.fenvetix.platform.device.entity.SleepNewRecord;

public class m extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetTodaySleepRecord(SleepNewRecord record);
    }

    @Override
    protected boolean run() {
        SleepNewRecord record = manager.getDailySummary();
        if (record == null) return false;
        ((a) listener).onGetTodaySleepRecord(record);
        return true;
    }
}
