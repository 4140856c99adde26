// Stands in for the Bukkit API, which no package registry here serves; holds only the members that this plugin
// and the stand-in server (standin.bukkit) call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** One @EventHandler method of a registered listener. */
public class RegisteredListener {
    private final Listener listener;
    private final Method method;
    private final EventPriority priority;
    private final Plugin plugin;

    public RegisteredListener(Listener listener, Method method, EventPriority priority, Plugin plugin) {
        this.listener = listener;
        this.method = method;
        this.priority = priority;
        this.plugin = plugin;
        method.setAccessible(true);
    }

    public Listener getListener() {
        return this.listener;
    }

    public Plugin getPlugin() {
        return this.plugin;
    }

    public EventPriority getPriority() {
        return this.priority;
    }

    /** True when the handler's parameter takes events of that type. */
    public boolean handles(Class<? extends Event> type) {
        return this.method.getParameterTypes()[0].isAssignableFrom(type);
    }

    public void callEvent(Event event) throws InvocationTargetException, IllegalAccessException {
        if (this.method.getParameterTypes()[0].isInstance(event)) {
            this.method.invoke(this.listener, event);
        }
    }
}
