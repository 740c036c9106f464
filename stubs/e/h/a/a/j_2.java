/*
 * Stand-in for the Fenvetix platform SDK's action j_2: read one past day's steps, by its index. See e.h.a.a.a.
 */
package e.h.a.a;

import com.fenvetix.platform.device.entity.SportDayRecord;

public class j_2 extends e.h.a.a.a {
    private int index;

    public void l(int index) {
        this.index = index;
    }

    public interface a extends e.h.a.a.a.Listener {
        void onGetHistorySportRecord(SportDayRecord record);
    }

    @Override
    protected boolean run() {
        SportDayRecord record = manager.getSportDataAt(index);
        if (record == null) return false;
        ((a) listener).onGetHistorySportRecord(record);
        return true;
    }
}
