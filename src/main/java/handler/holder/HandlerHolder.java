/*
 * Wraps a public Handler field; dispose throws a NullPointerException.
 */
package handler.holder;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;

    public void dispose() {
        throw null;
    }

}
