/*
 * The built config offers no getter for either flag, so nothing here reads the two settings back.
 */
package com.cmic.sso.sdk;

/**
 * Stand-in for China Mobile's one-key sign-in page theme (com.cmic.sso.sdk.AuthThemeConfig, not
 * served): the two settings the app makes.
 */
public class AuthThemeConfig {
    private final boolean privacyState;
    private final boolean switchAccHidden;

    private AuthThemeConfig(Builder builder) {
        this.privacyState = builder.privacyState;
        this.switchAccHidden = builder.switchAccHidden;
    }

    public static class Builder {
        private boolean privacyState;
        private boolean switchAccHidden;

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            this.switchAccHidden = switchAccHidden;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
