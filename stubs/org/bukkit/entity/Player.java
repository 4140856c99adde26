// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends OfflinePlayer, CommandSender {
    void kickPlayer(String message);

    World getWorld();

    InetSocketAddress getAddress();

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
