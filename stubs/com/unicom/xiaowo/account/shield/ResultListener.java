package com.unicom.xiaowo.account.shield;

/**
 * Stand-in for China Unicom's one-key sign-in SDK listener
 * (com.unicom.xiaowo.account.shield.ResultListener, not served): the answer as JSON text.
 */
public interface ResultListener {

    void onResult(String result);
}
