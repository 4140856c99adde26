package welsara;

/**
 * The settings module: builds the settings (Config2) from the loaded configuration and hands them out.
 */
final class Settings2 extends ModuleBase {
    private Config2 config;
    private int limit;

    Settings2(PluginHost host) {
        super(host);
    }

    /**
     * Reads the settings from the configuration that the host loaded at its start.
     */
    @Override
    public final void register() {
        this.config = new Config2(this.context, this.context.getDatabase());
    }

    public final Config2 getConfig() {
        return this.config;
    }

    /**
     * The highest number of players seen online together.
     */
    public final int getLimit() {
        return this.limit;
    }

    public final void applyLimit(int limit) {
        this.limit = limit;
    }
}
