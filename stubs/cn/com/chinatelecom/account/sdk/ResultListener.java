package cn.com.chinatelecom.account.sdk;

/**
 * Stand-in for China Telecom's one-key sign-in SDK listener
 * (cn.com.chinatelecom.account.sdk.ResultListener, not served): the answer as JSON text.
 */
public interface ResultListener {

    void onResult(String result);
}
