/*
 * Collects a layout id and nine view ids through a chained builder into an object that offers no
 * getter for either.
 */
package cn.com.chinatelecom.account.sdk;

/**
 * Stand-in for China Telecom's auth page layout settings
 * (cn.com.chinatelecom.account.sdk.AuthPageConfig, not served): the host layout and its view ids.
 */
public class AuthPageConfig {
    private final int layoutId;
    private final int[] viewIds;

    private AuthPageConfig(Builder builder) {
        this.layoutId = builder.layoutId;
        this.viewIds = builder.viewIds;
    }

    public static class Builder {
        private int layoutId;
        private int[] viewIds = new int[0];

        public Builder setAuthActivityLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int navGoBack, int number, int brand, int loginButton,
                                              int loading, int otherLogin, int privacyText,
                                              int privacyCheck, int title) {
            this.viewIds = new int[]{navGoBack, number, brand, loginButton, loading, otherLogin,
                    privacyText, privacyCheck, title};
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
