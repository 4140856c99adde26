package welsara;

/**
 * The punishment service: the lookups, checks and messages that the commands and listeners call.
 */
final class DatabaseHandle extends ModuleBase {
    private String locale;

    DatabaseHandle(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
    }

    public final void init(String locale) {
        this.locale = locale;
    }
}
