// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
// and those the stand-in server (standin.bukkit) needs.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
