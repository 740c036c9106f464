/*
 * Callback interface for sendWithParams: a no-argument onDone hook plus inherited ErrorListener
 * error reporting.
 */
package card.reader.command;

public interface DoneCallback extends ErrorListener {
    /**
     * 此时已经完成
     */
    void onDone();
};
