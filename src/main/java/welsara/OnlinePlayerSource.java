package welsara;

/**
 * A module that gives the host the players online on the server (the Bukkit side's counterpart of
 * PlayerTrackerModule); it hands itself to the host through setPlayerSource.
 */
abstract class OnlinePlayerSource extends ModuleBase implements PlayerSource {
    OnlinePlayerSource(PluginHost context) {
        super(context);
    }

    public abstract int getOnlinePlayerCount();

    public abstract CommandSource[] getPlayers();

    @Override
    public final int getPlayerCount() {
        return getOnlinePlayerCount();
    }

    @Override
    public final CommandSource[] getOnlinePlayers() {
        return getPlayers();
    }
}
