/*
 * Callback interface for sendRawCommand: a no-argument onAction hook plus inherited ErrorListener
 * error reporting.
 */
package card.reader.command;

public interface ActionCallback extends ErrorListener {

    void onAction();
};
