// Stand-in for RongCloud IM kit (io.rong.imkit.plugin.DefaultLocationPlugin): a "+" panel entry that only has a title.
package io.rong.imkit.plugin;

import android.content.Context;

public class DefaultLocationPlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) { return "位置"; }
}
