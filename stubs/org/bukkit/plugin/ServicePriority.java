// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.plugin;

public enum ServicePriority {
    Normal
}
