package welsara;

/**
 * The debug log: lines go to the plugin log while debugging is on in the settings.
 */
final class DebugLogger extends ModuleBase {
    private Config config;
    private boolean active = true;

    DebugLogger(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
    }

    public final void setConfig(Config config) {
        this.config = config;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean allow(int level) {
        return this.active && this.config != null && this.config.isDebugEnabled();
    }

    public final void log(CharSequence text) {
        if (allow(0)) {
            this.context.getLogger().info("[debug] " + text);
        }
    }

    public final void log(int level, CharSequence text) {
        if (allow(level)) {
            log(text);
        }
    }
}
