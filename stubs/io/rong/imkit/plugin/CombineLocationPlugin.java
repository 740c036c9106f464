// Stand-in for RongCloud IM kit (io.rong.imkit.plugin.CombineLocationPlugin): a "+" panel entry that only has a title.
package io.rong.imkit.plugin;

import android.content.Context;

public class CombineLocationPlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) { return "位置"; }
}
