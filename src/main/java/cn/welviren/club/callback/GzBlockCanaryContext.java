/*
 * Configures BlockCanary to show notifications only when GzConfig's DEBUG flag is true, and to
 * report a fixed uid.
 */
package cn.welviren.club.callback;

import cn.welviren.club.GzConfig;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class GzBlockCanaryContext extends BlockCanaryContext {

    @Override
    public boolean displayNotification() {
        return GzConfig.instance().DEBUG;
    }

    @Override
    public String provideUid() {
        return "u-demo";
    }
}
