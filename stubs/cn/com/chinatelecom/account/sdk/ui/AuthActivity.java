package cn.com.chinatelecom.account.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for China Telecom's auth page (cn.com.chinatelecom.account.sdk.ui.AuthActivity, not
 * served). The stand-in SDK never opens it; its login handler sits in field e, as in the SDK.
 */
public class AuthActivity extends Activity {
    private final b e = new b();
}
