/* Stand-in for the carriers' one-key login SDK entry (org.ox.face.OxClientEntry). No carrier can be
 * reached here, so it refuses: init and every action answer REFUSED and no result is delivered,
 * and the app falls back to code and password sign-in. */
package org.ox.face;

import android.content.Context;

import org.ox.base.OxNotifier;

public final class OxClientEntry {

    /** Returned by init and requestAction: the SDK is not available. */
    public static final int REFUSED = -1;

    private OxClientEntry() {
    }

    public static int init(Context context, String appId, OxNotifier notifier) {
        return REFUSED;
    }

    public static int requestAction(String action, OxNotifier notifier) {
        return REFUSED;
    }

    public static void finishAuthActivity() {
    }
}
