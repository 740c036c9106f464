// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.LoginEvent): a sign-in event.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    private final String method;
    private final boolean success;

    public LoginEvent(String method, boolean success) {
        this.method = method;
        this.success = success;
    }

    @Override
    public String toString() { return "login:" + method + ":" + success + getExtMap(); }
}
