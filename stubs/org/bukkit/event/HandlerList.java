// Stands in for the Bukkit API, which no package registry here serves; holds only the members that this plugin
// and the stand-in server (standin.bukkit) call.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * The registered event handlers. The stand-in keeps one list for every event type: the plugin manager adds
 * to it and calls the handlers whose parameter takes the event.
 */
public class HandlerList {
    private static final List<RegisteredListener> handlers = new CopyOnWriteArrayList<>();

    public static void register(RegisteredListener listener) {
        handlers.add(listener);
    }

    public static List<RegisteredListener> getRegisteredListeners() {
        return List.copyOf(handlers);
    }

    public static void unregisterAll(Plugin plugin) {
        handlers.removeIf(handler -> handler.getPlugin() == plugin);
    }

    public static void unregisterAll(Listener listener) {
        handlers.removeIf(handler -> handler.getListener() == listener);
    }
}
