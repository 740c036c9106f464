package com.landicorp.android.landibandb3sdk;

public final class R {

    /**
     * Resource ids are held as integer constants. They must match the resources packaged with the app.
     */
    public static final class string {
        public static final int accessibility_service_description = 2131820583;
        public static final int app_name = 2131820586;

        private string() {
        }
    }

    /**
     * This XML resource id must match the packaged resources, like the string ids.
     */
    public static final class xml {
        public static final int accessibilitymeta = 2132017152;

        private xml() {
        }
    }

    private R() {
    }
}
