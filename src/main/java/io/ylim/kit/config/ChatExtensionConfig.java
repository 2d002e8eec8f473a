/*
 * Supplies the plugin modules offered in the chat extension panel: image, capture and
 * video-capture by default, optionally reshaped by a ChatExtensionManager the caller sets.
 */
package io.ylim.kit.config;

import io.ylim.kit.chat.extension.component.plugin.CapturePlugin;
import io.ylim.kit.chat.extension.component.plugin.CaptureVideoPlugin;
import io.ylim.kit.chat.extension.component.plugin.ChatPluginModule;
import io.ylim.kit.chat.extension.component.plugin.ImagePlugin;
import io.ylim.lib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatExtensionConfig {
    private ChatExtensionManager manager;
    private final List<ChatPluginModule> defaultPluginModels = new ArrayList<>();

    public ChatExtensionConfig() {
        defaultPluginModels.add(new ImagePlugin());
        defaultPluginModels.add(new CapturePlugin());
        defaultPluginModels.add(new CaptureVideoPlugin());
    }

    /**
     * The manager receives the default list itself, and a non-null result is returned as is. With
     * no manager, or a null result, the same shared default list instance is returned every time.
     */
    public List<ChatPluginModule> getPluginModules(UserInfo targetId) {
        List<ChatPluginModule> pluginModules = null;
        if (manager != null) {
            pluginModules = manager.getPluginModules(targetId, defaultPluginModels);
            if (pluginModules != null) {
                return pluginModules;
            }
        }
        return defaultPluginModels;
    }


    public void setChatExtensionManager(ChatExtensionManager manager) {
        this.manager = manager;
    }

    public interface ChatExtensionManager {

        List<ChatPluginModule> getPluginModules(UserInfo targetId, List<ChatPluginModule> pluginModules);

    }

}
