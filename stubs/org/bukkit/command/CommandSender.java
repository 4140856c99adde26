// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
