/*
 * Stand-in for the Fenvetix platform SDK's action o: set the band's clock. See e.h.a.a.a.
 */
package e.h.a.a;

import java.util.Date;

public class o extends e.h.a.a.a {
    private Date date;

    public void l(Date date) {
        this.date = date;
    }

    public interface a extends e.h.a.a.a.Listener {
        void onSetDateTimeSuccess();
    }

    @Override
    protected boolean run() {
        manager.setDate(date);
        ((a) listener).onSetDateTimeSuccess();
        return true;
    }
}
