// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
// and those the stand-in server (standin.bukkit) needs.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask {
    int getTaskId();

    Plugin getOwner();

    boolean isSync();

    void cancel();
}
