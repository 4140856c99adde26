// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
// and those the stand-in server (standin.bukkit) needs.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
