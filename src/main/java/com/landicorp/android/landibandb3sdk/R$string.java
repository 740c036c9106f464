package com.landicorp.android.landibandb3sdk;

/**
 * Resource ids are held as integer constants. They must match the resources packaged with the app.
 */
public final class R$string {
    public static final int accessibility_service_description = 2131820583;
    public static final int app_name = 2131820586;

    private R$string() {
    }
}
