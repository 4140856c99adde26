// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
