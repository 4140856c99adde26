package welsara;

import org.bukkit.Bukkit;

/**
 * The plugin on the Bukkit side, as the shared code reaches it.
 */
final class Counter {
    static final Counter INSTANCE = new Counter();

    private Counter() {
    }

    /**
     * Whether a plugin of that name is loaded on the server.
     */
    public final boolean isPresent(String name) {
        return Bukkit.getPluginManager().getPlugin(name) != null;
    }
}
