// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    ServicesManager getServicesManager();

    PluginManager getPluginManager();
}
