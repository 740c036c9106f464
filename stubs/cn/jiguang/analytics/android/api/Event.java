// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.Event): an analytics event.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {
    private final Map<String, String> extra = new HashMap<>();

    public Event addExtMap(Map<String, String> map) {
        if (map != null) extra.putAll(map);
        return this;
    }

    public Map<String, String> getExtMap() { return extra; }
}
