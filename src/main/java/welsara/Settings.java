package welsara;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.logging.Level;

/**
 * The settings module: builds the settings (Config) from the loaded configuration and hands them out,
 * and keeps the plugin's log.
 */
final class Settings extends ModuleBase {
    /** The plugin's version, known once the module has started. */
    static String version = "";
    /** The time zone of the dates that the plugin writes. */
    static final ValueFunction timeZone = () -> {
        PluginHost host = ServiceRegistry.instance.get();
        return host == null ? TimeZone.getDefault().getID() : host.getPluginByClass(PunishmentService.class).getTimeZone();
    };

    private Config config;
    private boolean stale;
    private int peak;

    Settings(PluginHost host) {
        super(host);
    }

    /**
     * Reads the settings from the configuration that the host loaded at its start.
     */
    @Override
    public final void register() {
        version = this.context.getVersion();
        refresh();
    }

    public final Config getConfig() {
        return this.config;
    }

    public final Settings getSettings() {
        return this;
    }

    /**
     * Marks the settings as read before a reload of the configuration.
     */
    public final void invalidate() {
        this.stale = true;
    }

    /**
     * Builds the settings anew from the configuration as it is now.
     */
    public final void refresh() {
        this.config = new Config(this.context, this.context.getSettingsFile());
        this.stale = false;
        Identity.token = this.config.getServerId();
    }

    /**
     * The error that the last reading of the configuration met, or null.
     */
    public final Throwable getWarning() {
        return this.stale ? null : this.context.getSettingsFile().getError();
    }

    public final CharSequence getNotice() {
        Throwable warning = getWarning();
        return warning == null ? null : String.valueOf(warning.getMessage());
    }

    /**
     * The server whose entries a list shows when none is named.
     */
    public final String getDefaultServer() {
        return this.config.getServerScope();
    }

    /**
     * The SQL dialect of the storage.
     */
    public final String getMode() {
        return this.config.getSqlDriver();
    }

    public final boolean isDebug() {
        return this.config != null && this.config.isDebugEnabled();
    }

    public final boolean isDebugEnabled(int level) {
        return isDebug();
    }

    public final void debug(Object message) {
        if (isDebug()) {
            this.context.getLogger().info("[debug] " + message);
        }
    }

    public final void log(Object message) {
        this.context.getLogger().info(String.valueOf(message));
    }

    public final void print(Object message) {
        this.context.getConsole().sendMessage(String.valueOf(message));
    }

    public final void logError(Throwable error, int level) {
        this.context.getLogger().log(level > 0 ? Level.WARNING : Level.SEVERE, String.valueOf(error), error);
    }

    public static final void handleError(Settings settings, Throwable error, int level, int mask, Object marker) {
        settings.logError(error, (mask & 2) != 0 ? 0 : level);
    }

    /**
     * Reports that the code met a platform that it does not know.
     */
    public final void reportUnknownPlatform(long code, boolean warnOnly) {
        this.context.getLogger().log(warnOnly ? Level.WARNING : Level.SEVERE, "unknown platform " + this.context.getPlatform() + " (" + code + ")");
    }

    public static final void invokeWithDefaults(Settings settings, long code, boolean warnOnly, int mask, Object marker) {
        settings.reportUnknownPlatform(code, (mask & 2) == 0 && warnOnly);
    }

    /**
     * The highest number of players seen online together.
     */
    public final int getPeak() {
        return this.peak;
    }

    public final void setPeak(int peak) {
        this.peak = peak;
    }

    /**
     * The number of players that have left since the start.
     */
    public final int getCount() {
        return Counts.getTotal();
    }

    /**
     * The time since the start, in milliseconds.
     */
    public final long getDuration() {
        return this.context.getUptime();
    }

    public final SimpleDateFormat createFormat(CharSequence pattern, CharSequence timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString());
        format.setTimeZone(TimeZone.getTimeZone(timeZone.toString()));
        return format;
    }
}
