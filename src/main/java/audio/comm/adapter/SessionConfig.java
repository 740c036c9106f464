/*
 * Accessor pair whose getters both throw a NullPointerException when called.
 */
package audio.comm.adapter;

import device.sdk.audio.comm.model.AudioResult;
import device.sdk.audio.comm.model.AudioStatus;

public class SessionConfig {
    public AudioResult getPrimary() {
        throw null;
    }

    public AudioStatus getSecondary() {
        throw null;
    }
}
