package e.j.a.j;

/**
 * Stand-in for OkGo's HttpMethod (com.lzy.okgo.model.HttpMethod, not served).
 */
public enum b {
    GET, POST
}
