// Stand-in for RongCloud IM kit (io.rong.imkit.plugin.IPluginModule): an entry of the chat's "+" panel.
package io.rong.imkit.plugin;

import android.content.Context;

public interface IPluginModule {
    String obtainTitle(Context context);
}
