package welsara;

import org.bukkit.entity.Player;

/**
 * The join check of a player on a Bukkit server, queued by PlayerJoinListener: when the player has a mute in
 * force here (its UUID, or an IP mute of its address), the staff that hold the notice permission and the
 * console are told of the join, and the player is sent the message of the mute.
 */
final class JoinAction implements QueuedTask {
    static final String NOTIFY_PERMISSION = "security.notify";

    private final PlayerJoinListener listener;
    private final Player player;
    private final TaskRunner runner;

    JoinAction(PlayerJoinListener listener, Player player, TaskRunner runner) {
        this.listener = listener;
        this.player = player;
        this.runner = runner;
    }

    @Override
    public final void run() {
        PluginHost host = this.runner.context;
        CommandSource source = host.fromPlayer(this.player);
        Settings settings = host.getPluginByClass(Settings.class);
        PunishmentService handle = host.getPluginByClass(PunishmentService.class);
        host.getPluginByClass(DataSource.class).submit(false, input -> {
            Database database = (Database) input;
            PunishmentEntry mute = database.findEntryFiltered(source.getUuidString(), source.getIp(), EntryFilter.MUTE, settings.getDefaultServer(), true);
            if (mute != null) {
                PlayerJoinListener.sendJoinMessageFor(this.listener, source, NOTIFY_PERMISSION, source.getName(), mute.reason, mute, handle, settings, database);
            }
            return ResultSentinel.INSTANCE;
        });
    }
}
