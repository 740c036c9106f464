/*
 * Stand-in for the Fenvetix platform SDK's action h_2: read one past night's sleep, by its index. See e.h.a.a.a.
 */
package e.h.a.a;

import com.fenvetix.platform.device.entity.SleepNewRecord;

public class h_2 extends e.h.a.a.a {
    private int index;

    public void l(int index) {
        this.index = index;
    }

    public interface a extends e.h.a.a.a.Listener {
        void onGetHistorySleepRecord(SleepNewRecord record);
    }

    @Override
    protected boolean run() {
        SleepNewRecord record = manager.getDailySummaryAt(index);
        if (record == null) return false;
        ((a) listener).onGetHistorySleepRecord(record);
        return true;
    }
}
