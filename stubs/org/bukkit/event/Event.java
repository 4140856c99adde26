// Stands in for the Bukkit API, which no package registry here serves; holds only the members this plugin calls.
// and those the stand-in server (standin.bukkit) needs.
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
