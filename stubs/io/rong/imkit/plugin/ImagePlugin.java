// Stand-in for RongCloud IM kit (io.rong.imkit.plugin.ImagePlugin): a "+" panel entry that only has a title.
package io.rong.imkit.plugin;

import android.content.Context;

public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) { return "图片"; }
}
