/*
 * Callback interface for sendStatusCommand: a no-argument onStatus hook plus inherited
 * ErrorListener error reporting.
 */
package card.reader.command;

public interface StatusCallback extends ErrorListener {
    void onStatus();
};
