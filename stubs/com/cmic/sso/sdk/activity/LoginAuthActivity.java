package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for China Mobile's one-key auth page (com.cmic.sso.sdk.activity.LoginAuthActivity, not
 * served). The stand-in SDK never opens it; its login button does nothing.
 */
public class LoginAuthActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
