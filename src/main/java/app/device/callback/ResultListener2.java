/*
 * Reports a connection outcome as a success flag plus an error code.
 */
package app.device.callback;

public interface ResultListener2 {
    public void onResult(boolean isOk, int err);
}
