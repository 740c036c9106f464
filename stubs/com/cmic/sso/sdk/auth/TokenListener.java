package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's one-key sign-in SDK listener (com.cmic.sso.sdk.auth.TokenListener,
 * not served).
 */
public interface TokenListener {

    void onGetTokenComplete(int resultCode, JSONObject result);
}
