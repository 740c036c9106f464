package org.ox.base;

import android.app.Activity;

/**
 * Stand-in for the one-key sign-in SDK's own auth page (org.ox.base.OxLoginActivity, not served),
 * which the Unicom supplier opens after a number was pre-fetched. The stand-in SDK never obtains a
 * number, so nothing opens it; AuthLoginManager lays it out from the host's umcsdk_* layout if it
 * ever is opened.
 */
public class OxLoginActivity extends Activity {
}
