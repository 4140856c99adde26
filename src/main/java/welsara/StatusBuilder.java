package welsara;

/**
 * The status line that the reload logs: the plugin, its modules and the players online.
 */
final class StatusBuilder {
    private final PluginHost host;

    StatusBuilder(PluginHost host) {
        this.host = host;
    }

    public final String build() {
        return this.host.getName() + " " + this.host.getVersion() + ": " + this.host.getLoadedPlugins().length + " modules, " + this.host.getPlayerCount() + " players online";
    }
}
