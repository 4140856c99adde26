package welsara.api;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plugin's events, for other plugins: a registered Listener is told of each new entry (a ban, a mute,
 * a warning, a kick) that a command gives on this server.
 */
public final class Events {
    private static final Collection<Listener> listeners = new CopyOnWriteArrayList<>();

    private Events() {
    }

    /**
     * A listener of the plugin's events.
     */
    public interface Listener {
        /**
         * A new entry: its kind (ban, mute, warning, kick) and its fields as a JSON object (id, uuid, ip,
         * reason, server, executor, time, until, silent).
         */
        void onEvent(String name, String data);
    }

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static Collection<Listener> getListeners() {
        return Collections.unmodifiableCollection(listeners);
    }
}
