// Stand-in for RongCloud IM kit (io.rong.imkit.widget.provider.FilePlugin): a "+" panel entry that only has a title.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) { return "文件"; }
}
