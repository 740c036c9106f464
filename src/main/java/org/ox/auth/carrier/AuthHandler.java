package org.ox.auth.carrier;

import android.content.Context;

import org.json.JSONObject;

/**
 * One carrier's one-key sign-in (China Mobile, Unicom, Telecom). OneKeyLogin asks through the
 * request* names, which lead to the supplier's own methods.
 */
public interface AuthHandler {

    void init(Context context, JSONObject options);

    void login(String taskId, AuthCallback callback);

    void preLogin(String taskId, AuthCallback callback);

    void getMobileAuthToken(String taskId, AuthCallback callback);

    default void requestPreLogin(String taskId, AuthCallback callback) {
        preLogin(taskId, callback);
    }

    default void requestOneKeyToken(String taskId, AuthCallback callback) {
        login(taskId, callback);
    }

    default void requestMobileAuthToken(String taskId, AuthCallback callback) {
        getMobileAuthToken(taskId, callback);
    }
}
