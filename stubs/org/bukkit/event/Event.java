// Stands in for the Bukkit API, which no package registry here serves; holds only the members that this plugin
// and the stand-in server (standin.bukkit) call.
package org.bukkit.event;

public abstract class Event {
    private final boolean async;

    protected Event() {
        this(false);
    }

    protected Event(boolean isAsync) {
        this.async = isAsync;
    }

    public final boolean isAsynchronous() {
        return this.async;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
