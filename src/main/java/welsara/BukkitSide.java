package welsara;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;

/**
 * The plugin on the Bukkit side, as the shared code reaches it.
 */
final class BukkitSide {
    static final BukkitSide INSTANCE = new BukkitSide();

    /** Raised by BlockedLoginNotice while its guard (FlagHolder.counters()) is null, never in plain running. */
    private static int count;

    private BukkitSide() {
    }

    /**
     * Whether a plugin of that name is loaded on the server.
     */
    public final boolean isPresent(String name) {
        return Bukkit.getPluginManager().getPlugin(name) != null;
    }

    /**
     * Whether the plugin runs: the host is enabled.
     */
    public final boolean isAvailable() {
        PluginHost host = ServiceRegistry.instance.get();
        return host instanceof Plugin && ((Plugin) host).isEnabled();
    }

    public final boolean isMainThread() {
        return Bukkit.isPrimaryThread();
    }

    public final Future callSync(Callable task) {
        return Bukkit.getScheduler().callSyncMethod(getPlugin(ServiceRegistry.instance.get()), task);
    }

    /**
     * The player of that UUID, online or not (an OfflinePlayer).
     */
    public final Object getOfflinePlayer(UUID uuid) {
        return Bukkit.getOfflinePlayer(uuid);
    }

    public final Plugin getPlugin(PluginHost host) {
        return (Plugin) host;
    }

    /**
     * Refuses the login of the event (AsyncPlayerPreLoginEvent or PlayerLoginEvent) with the message. The
     * result names the kind of refusal (a Result of the event): KICK_BANNED when none is given, KICK_OTHER
     * for a name that is none of them. The cause and the flag are not used: the callers pass none.
     */
    public final void disallow(Object event, CharSequence message, Object cause, boolean flag, String result) {
        String text = String.valueOf(message);
        if (event instanceof AsyncPlayerPreLoginEvent) {
            AsyncPlayerPreLoginEvent.Result kind = AsyncPlayerPreLoginEvent.Result.KICK_OTHER;
            for (AsyncPlayerPreLoginEvent.Result value : AsyncPlayerPreLoginEvent.Result.values()) {
                if (value != AsyncPlayerPreLoginEvent.Result.ALLOWED && value.name().equals(result)) {
                    kind = value;
                }
            }
            ((AsyncPlayerPreLoginEvent) event).disallow(kind, text);
        } else if (event instanceof PlayerLoginEvent) {
            PlayerLoginEvent.Result kind = PlayerLoginEvent.Result.KICK_OTHER;
            for (PlayerLoginEvent.Result value : PlayerLoginEvent.Result.values()) {
                if (value != PlayerLoginEvent.Result.ALLOWED && value.name().equals(result)) {
                    kind = value;
                }
            }
            ((PlayerLoginEvent) event).disallow(kind, text);
        } else {
            throw new IllegalArgumentException("no login event: " + event);
        }
    }

    /** disallow with its defaults: mask bits 2, 3 and 4 stand for cause = null, flag = false, result = KICK_BANNED. */
    public static final void disallow(BukkitSide side, Object event, CharSequence message, Object cause, boolean flag, String result, int mask, Object marker) {
        if ((mask & 4) != 0) {
            cause = null;
        }
        if ((mask & 8) != 0) {
            flag = false;
        }
        if ((mask & 16) != 0) {
            result = "KICK_BANNED";
        }
        side.disallow(event, message, cause, flag, result);
    }

    public static final int getCount() {
        return count;
    }

    public static final void setCount(int value) {
        count = value;
    }
}
