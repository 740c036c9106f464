/*
 * Replaces the IM kit's default extension module with one that edits the chat input's plugin list.
 * setExtensionModule looks for the first registered DefaultExtensionModule, unregisters it and
 * registers a new GzIMExtensionModule. Nothing changes when the module list is null or has no such
 * module. The override then removes combined-location and file plugins and appends a
 * DefaultLocationPlugin.
 */
package cn.welviren.club.utils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class GzIMExtensionModule extends DefaultExtensionModule
{
    private static final String TAG = "GzIMExtensionModule";

    public static void setExtensionModule()
    {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null)
        {
            for (IExtensionModule module : moduleList)
            {
                // GzIMExtensionModule is itself a DefaultExtensionModule, so calling this again
                // swaps out the previously registered instance for a new one.
                if (module instanceof DefaultExtensionModule)
                {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null)
            {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new GzIMExtensionModule());
            }
        }
    }


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType)
    {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        // A ListIterator is used so entries can be removed during iteration without a
        // ConcurrentModificationException. The list returned by super is changed in place.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext())
        {
            IPluginModule module = iterator.next();
            if ((module instanceof CombineLocationPlugin) || (module instanceof FilePlugin))
            {
                iterator.remove();
            }
        }
        // Added for every conversation type and always placed last in the plugin list.
        pluginModules.add(new DefaultLocationPlugin());
        return pluginModules;
    }
}
