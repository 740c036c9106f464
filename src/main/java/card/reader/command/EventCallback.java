/*
 * Callback interface for sendStringRequest: a no-argument onEvent hook plus inherited
 * ErrorListener error reporting.
 */
package card.reader.command;

public interface EventCallback extends ErrorListener{
    void onEvent();
};
