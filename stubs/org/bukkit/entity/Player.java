// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public interface Player extends OfflinePlayer {
    void kickPlayer(String message);

    World getWorld();
}
