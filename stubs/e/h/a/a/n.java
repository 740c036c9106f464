/*
 * Stand-in for the Fenvetix platform SDK's action n: read today's steps. See e.h.a.a.a.
 */
package e.h.a.a;

import com.fenvetix.platform.device.entity.SportDayRecord;

public class n extends e.h.a.a.a {

    public interface a extends e.h.a.a.a.Listener {
        void onGetSportSportRecord(SportDayRecord record);
    }

    @Override
    protected boolean run() {
        SportDayRecord record = manager.getSportData();
        if (record == null) return false;
        ((a) listener).onGetSportSportRecord(record);
        return true;
    }
}
