// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();
}
