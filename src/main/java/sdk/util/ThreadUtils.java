package sdk.util;

/**
 * Thread helpers used by the SDK's init thread.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Sleeps for the given milliseconds; an interrupt ends the sleep early and keeps the
     * thread's interrupted flag.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
