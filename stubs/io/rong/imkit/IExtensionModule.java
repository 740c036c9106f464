// Stand-in for RongCloud IM kit (io.rong.imkit.IExtensionModule): supplies the chat's "+" panel entries.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
