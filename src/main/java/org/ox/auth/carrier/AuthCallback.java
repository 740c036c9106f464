package org.ox.auth.carrier;

import java.util.Map;

/**
 * Result of a carrier request. The suppliers answer through onAuthResult and OneKeyLogin's
 * listeners override onResult: each name hands over to the other, so a listener overrides one.
 */
public interface AuthCallback {

    default void onAuthResult(String taskId, Map<String, Object> result, String ext) {
        onResult(taskId, result, ext);
    }

    default void onResult(String taskId, Map<String, Object> result, String ext) {
        onAuthResult(taskId, result, ext);
    }
}
