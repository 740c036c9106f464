/*
 * Stand-in for a Fenvetix platform SDK band action: set the band's clock. See BandAction.
 */
package com.fenvetix.platform.action;

import java.util.Date;

public class SetDateAction extends BandAction {
    private Date date;

    public void setDate(Date date) {
        this.date = date;
    }

    public interface Callback extends BandAction.Listener {
        void onSetDateTimeSuccess();
    }

    @Override
    protected boolean run() {
        manager.setDate(date);
        ((Callback) listener).onSetDateTimeSuccess();
        return true;
    }
}
