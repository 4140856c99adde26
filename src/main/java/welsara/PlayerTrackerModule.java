package welsara;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * A module that gives the host the players online on the proxy.
 */
abstract class PlayerTrackerModule extends ModuleBase implements PlayerSource {
    protected final PluginHost host;

    PlayerTrackerModule(PluginHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public final int getPlayerCount() {
        return ProxyServer.getInstance().getOnlineCount();
    }

    @Override
    public final CommandSource[] getOnlinePlayers() {
        return ProxyServer.getInstance().getPlayers().stream().map(this.host::fromPlayer).toArray(CommandSource[]::new);
    }
}
