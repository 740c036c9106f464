/*
 * Callback interface for sendResultCommand: a no-argument onResult hook plus inherited
 * ErrorListener error reporting.
 */
package card.reader.command;

public interface ResultCallback extends ErrorListener {
    void onResult();
}
