/*
 * The console of the stand-in Bukkit server: holds every permission; what it is sent is printed.
 */
package standin.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class StandInConsole implements ConsoleCommandSender {
    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.print("CONSOLE", message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
