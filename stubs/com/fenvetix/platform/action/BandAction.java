/*
 * Stand-in for the Fenvetix platform SDK's band actions, which no registry serves. An action
 * is given the app's DeviceManager (setDeviceManager), a listener (setListener), and is run
 * (execute) when ready (isReady). It asks the band through DeviceManager -> LandiB3Driver -> the
 * band stand-in, and answers its listener at once; with no band connected it fails.
 */
package com.fenvetix.platform.action;

import app.device.DeviceManager;

public abstract class BandAction {

    /** What every action's listener hears. */
    public interface Listener {
        void onActionFailed();

        default void onActionProgress() {
        }
    }

    protected DeviceManager manager;
    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDeviceManager(DeviceManager manager) {
        this.manager = manager;
    }

    /** Ready when it has a manager and a listener. */
    public boolean isReady() {
        return manager != null && listener != null;
    }

    public void execute() {
        listener.onActionProgress();
        if (manager.getStatus() != 1 || !run()) {
            listener.onActionFailed();
        }
    }

    /** Asks the band and answers the listener; false when the band gave nothing. */
    protected abstract boolean run();
}
