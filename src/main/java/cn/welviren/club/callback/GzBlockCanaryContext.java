package cn.welviren.club.callback;

import cn.welviren.club.GzConfig;

import e.e.b.a.b;

/**
 * Notifications are shown only when the DEBUG flag in GzConfig is on. The uid is a fixed string.
 */
public class GzBlockCanaryContext extends b {

    @Override
    public boolean displayNotification() {
        return GzConfig.instance().DEBUG;
    }

    @Override
    public String provideUid() {
        return "u-demo";
    }
}
