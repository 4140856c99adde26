/*
 * The console of the stand-in Bukkit server: holds every permission; what it is sent is kept and printed.
 */
package standin.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;

public final class StandInConsole implements ConsoleCommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public List<String> messages() {
        return messages;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        StandInServer.print("CONSOLE", message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
