/*
 * Outcome listener for activateAsync and connectAsync, which call it on the main thread with
 * either success or failure.
 */
package card.reader.command;

/**
 * 异步操作监听
 */
public interface OperationListener {
    void onSuccess();

    void onFailure();
}
