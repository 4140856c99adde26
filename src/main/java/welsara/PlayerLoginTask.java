package welsara;

import java.util.UUID;

import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

/**
 * The ban check of a login on a Bukkit server, run by LoginListener at pre-login with a database session: a
 * ban in force here of the player's UUID, or an IP ban of its address, refuses the login with the ban's
 * message, and the staff that hold the notice permission are told (LoginListener.denyLogin).
 */
final class PlayerLoginTask implements cy {
    private final LoginListener listener;
    private final UUID uuid;
    private final Settings settings;
    private final String ip;
    private final String name;
    private final AsyncPlayerPreLoginEvent event;

    PlayerLoginTask(LoginListener listener, UUID uuid, Settings settings, String ip, String name, AsyncPlayerPreLoginEvent event, Config config, PunishmentService handle) {
        this.listener = listener;
        this.uuid = uuid;
        this.settings = settings;
        this.ip = ip;
        this.name = name;
        this.event = event;
    }

    @Override
    public final Object convert(Object input) {
        Database database = (Database) input;
        PunishmentEntry ban = database.findEntryFiltered(this.uuid.toString(), this.ip, EntryFilter.BAN, this.settings.getDefaultServer(), true);
        if (ban != null) {
            LoginListener.accessDenyLogin(this.listener, this.event, JoinAction.NOTIFY_PERMISSION, this.name, ban.reason, ban, database);
        }
        return ResultSentinel.INSTANCE;
    }
}
