/*
 * Stand-in for the Fenvetix platform SDK's band actions (e.h.a.a.*), which the first commit
 * lacks. An action is given the app's DeviceManager (j), a listener (i), and is run (k) when ready
 * (f). It asks the band through DeviceManager -> LandiB3Driver -> the band stand-in, and answers
 * its listener at once; with no band connected it fails.
 */
package e.h.a.a;

import app.device.DeviceManager;

public abstract class a {

    /** What every action's listener hears. */
    public interface Listener {
        void onActionFailed();

        default void onActionProgress() {
        }
    }

    protected DeviceManager manager;
    protected Listener listener;

    public void i(Listener listener) {
        this.listener = listener;
    }

    public void j(DeviceManager manager) {
        this.manager = manager;
    }

    /** Ready when it has a manager and a listener. */
    public boolean f() {
        return manager != null && listener != null;
    }

    public void k() {
        listener.onActionProgress();
        if (manager.getStatus() != 1 || !run()) {
            listener.onActionFailed();
        }
    }

    /** Asks the band and answers the listener; false when the band gave nothing. */
    protected abstract boolean run();
}
