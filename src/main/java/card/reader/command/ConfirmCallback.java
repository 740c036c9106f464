/*
 * Callback interface for sendCommand: a no-argument onConfirm hook plus inherited ErrorListener
 * error reporting.
 */
package card.reader.command;

public interface ConfirmCallback extends ErrorListener {
    void onConfirm();
}
