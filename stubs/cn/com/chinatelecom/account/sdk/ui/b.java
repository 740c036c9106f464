package cn.com.chinatelecom.account.sdk.ui;

import android.view.View;

/**
 * Stand-in for the login-button handler inside China Telecom's auth page
 * (cn.com.chinatelecom.account.sdk.ui.b, not served; the name is the SDK's shortened one, which
 * AuthLoginManager reads by reflection). The stand-in page never logs in.
 */
public class b implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
