package card.reader.command;

/**
 * Base of the reader callbacks: a failed command reports its status code and message here.
 */
public interface ErrorListener {
    void onError(int code, String message);
}
