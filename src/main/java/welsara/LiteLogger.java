/*
 * Wraps java.util.logging so that almost every Logger call made on the single shared instance is
 * forwarded to a static delegate Logger. The delegate is looked up by name when the class
 * initialises, and setDelegate can swap it for all callers at any time. printf-style helpers run
 * String.format first, then log at a fixed level. A few calls are no-ops instead: debugf, both
 * finest overloads, and isEnabled, which always answers false.
 */
package welsara;

import java.util.ResourceBundle;
import java.util.function.Supplier;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LiteLogger extends Logger {
    
    /**
     * Set to false during class initialisation, but isEnabled never reads it.
     */
    protected static transient boolean enabled;
    /**
     * The target of every forwarding override; because it is static, replacing it reroutes calls
     * made through any reference to the instance.
     */
    private static transient Logger delegate;
    /**
     * The one object that getInstance hands out to every caller.
     */
    private static transient LiteLogger instance;
    /**
     * Stored and read back only through its setter and getter; neither the delegate lookup nor the
     * constructor uses it.
     */
    private static transient String loggerName;
    
    static {
        // Clears the stored name first; the name decoded below is a separate value used only for
        // the delegate and this logger.
        setLoggerName(null);
        // the logger name is stored XOR-encoded with 91 and a seven-entry key
        final char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 31;
                    break;
                case 4:
                    key = 40;
                    break;
                case 5:
                    key = 83;
                    break;
                default:
                    key = 107;
                    break;
            }
            // Each character is XORed with 91 ^ key; for example index 6 uses the default key 107,
            // giving mask 48.
            chars[i] = (char) (chars[i] ^ (91 ^ key));
            i++;
        }
        final String name = new String(chars);
        enabled = false;
        // The delegate comes from the standard LogManager lookup, so other code asking for the
        // same name gets the same Logger.
        delegate = Logger.getLogger(name);
        // Created after the delegate, so the forwarding methods have a target before the instance
        // can be used.
        instance = new LiteLogger(name);
    }
    
    /**
     * Passes a null resource bundle name; bundle calls are answered by the delegate anyway.
     */
    protected LiteLogger(String name) {
        super(name, null);
    }

    /**
     * The class argument is ignored, so every caller gets the same shared instance.
     */
    public static final LiteLogger getInstance(final Class type) {
        return instance;
    }
    
    /**
     * Affects all later forwarding calls; passing null makes any of them throw
     * NullPointerException.
     */
    public static final void setDelegate(final Logger delegate) {
        LiteLogger.delegate = delegate;
    }
    
    /**
     * Handlers are attached to the delegate, not to this Logger, which matches getHandlers reading
     * them back from the delegate.
     */
    @Override
    public final void addHandler(final Handler handler) {
        LiteLogger.delegate.addHandler(handler);
    }
    
    @Override
    public final void config(final String message) {
        LiteLogger.delegate.config(message);
    }
    
    /**
     * Does nothing: the format is never applied and the arguments are never read.
     */
    public final void debugf(final String format, final Object... args) {
    }
    
    /**
     * All three entering overloads forward unchanged, so the delegate's level decides whether a
     * record is produced.
     */
    @Override
    public final void entering(final String sourceClass, final String sourceMethod) {
        LiteLogger.delegate.entering(sourceClass, sourceMethod);
    }
    
    @Override
    public final void entering(final String sourceClass, final String sourceMethod, final Object param) {
        LiteLogger.delegate.entering(sourceClass, sourceMethod, param);
    }
    
    @Override
    public final void entering(final String sourceClass, final String sourceMethod, final Object[] params) {
        LiteLogger.delegate.entering(sourceClass, sourceMethod, params);
    }
    
    /**
     * Formats first, then logs at SEVERE on the delegate; severef("%d rows", 3) logs "3 rows", and
     * a bad format spec throws before anything is logged.
     */
    public final void severef(final String format, final Object... args) {
        LiteLogger.delegate.log(Level.SEVERE, String.format(format, args));
    }
    
    @Override
    public final void exiting(final String sourceClass, final String sourceMethod) {
        LiteLogger.delegate.exiting(sourceClass, sourceMethod);
    }
    
    @Override
    public final void exiting(final String sourceClass, final String sourceMethod, final Object result) {
        LiteLogger.delegate.exiting(sourceClass, sourceMethod, result);
    }
    
    @Override
    public final void fine(final String message) {
        LiteLogger.delegate.fine(message);
    }
    
    @Override
    public final void fine(final Supplier<String> supplier) {
        LiteLogger.delegate.fine(supplier);
    }
    
    @Override
    public final void finer(final String message) {
        LiteLogger.delegate.finer(message);
    }
    
    @Override
    public final void finer(final Supplier<String> supplier) {
        LiteLogger.delegate.finer(supplier);
    }
    
    /**
     * Drops the message even when the delegate's level would allow FINEST.
     */
    @Override
    public final void finest(final String message) {
    }
    
    /**
     * The supplier is never called, so no message text is built.
     */
    @Override
    public final void finest(final Supplier<String> supplier) {
    }
    
    /**
     * Filter reads and writes both go to the delegate, so a filter set here is read back from it.
     */
    @Override
    public final Filter getFilter() {
        return LiteLogger.delegate.getFilter();
    }
    
    @Override
    public final void setFilter(final Filter filter) {
        LiteLogger.delegate.setFilter(filter);
    }
    
    @Override
    public final Handler[] getHandlers() {
        return LiteLogger.delegate.getHandlers();
    }
    
    /**
     * Level is kept on the delegate, which is also what isLoggable consults.
     */
    @Override
    public final Level getLevel() {
        return LiteLogger.delegate.getLevel();
    }
    
    @Override
    public final void setLevel(final Level level) {
        LiteLogger.delegate.setLevel(level);
    }
    
    /**
     * Returns the delegate's name, which can differ from the constructor's name once setDelegate
     * has been called.
     */
    @Override
    public final String getName() {
        return LiteLogger.delegate.getName();
    }
    
    /**
     * Parent reads and writes both go to the delegate.
     */
    @Override
    public final Logger getParent() {
        return LiteLogger.delegate.getParent();
    }
    
    @Override
    public final void setParent(final Logger parent) {
        LiteLogger.delegate.setParent(parent);
    }
    
    /**
     * Bundle lookups come from the delegate, not from the null bundle name given to the
     * constructor.
     */
    @Override
    public final ResourceBundle getResourceBundle() {
        return LiteLogger.delegate.getResourceBundle();
    }
    
    @Override
    public final void setResourceBundle(final ResourceBundle resourceBundle) {
        LiteLogger.delegate.setResourceBundle(resourceBundle);
    }
    
    @Override
    public final String getResourceBundleName() {
        return LiteLogger.delegate.getResourceBundleName();
    }
    
    /**
     * This flag lives on the delegate along with the handlers it governs.
     */
    @Override
    public final boolean getUseParentHandlers() {
        return LiteLogger.delegate.getUseParentHandlers();
    }
    
    @Override
    public final void setUseParentHandlers(final boolean useParentHandlers) {
        LiteLogger.delegate.setUseParentHandlers(useParentHandlers);
    }
    
    /**
     * Routes through the log(Level, String) override, which forwards, so infof("%d of %d", 2, 5)
     * reaches the delegate as "2 of 5" at INFO.
     */
    public final void infof(final String format, final Object... args) {
        this.log(Level.INFO, String.format(format, args));
    }
    
    @Override
    public final void info(final String message) {
        LiteLogger.delegate.info(message);
    }
    
    @Override
    public final void info(final Supplier<String> supplier) {
        LiteLogger.delegate.info(supplier);
    }
    
    /**
     * Always false, whatever the enabled field or the delegate's level says.
     */
    public final boolean isEnabled() {
        return false;
    }
    
    @Override
    public final boolean isLoggable(final Level level) {
        return LiteLogger.delegate.isLoggable(level);
    }
    
    /**
     * Every log overload passes its arguments to the delegate unchanged.
     */
    @Override
    public final void log(final LogRecord logRecord) {
        LiteLogger.delegate.log(logRecord);
    }
    
    @Override
    public final void log(final Level level, final String message) {
        LiteLogger.delegate.log(level, message);
    }
    
    @Override
    public final void log(final Level level, final Supplier<String> supplier) {
        LiteLogger.delegate.log(level, supplier);
    }
    
    @Override
    public final void log(final Level level, final String message, final Object param) {
        LiteLogger.delegate.log(level, message, param);
    }
    
    @Override
    public final void log(final Level level, final String message, final Object[] params) {
        LiteLogger.delegate.log(level, message, params);
    }
    
    @Override
    public final void log(final Level level, final String message, final Throwable thrown) {
        LiteLogger.delegate.log(level, message, thrown);
    }
    
    @Override
    public final void log(final Level level, final Throwable thrown, final Supplier<String> supplier) {
        LiteLogger.delegate.log(level, thrown, supplier);
    }
    
    /**
     * Every logp overload forwards with the given source class and method names.
     */
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final String message) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, message);
    }
    
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final Supplier<String> supplier) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, supplier);
    }
    
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final String message, final Object param) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, message, param);
    }
    
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final String message, final Object[] params) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, message, params);
    }
    
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final String message, final Throwable thrown) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, message, thrown);
    }
    
    @Override
    public final void logp(final Level level, final String sourceClass, final String sourceMethod, final Throwable thrown, final Supplier<String> supplier) {
        LiteLogger.delegate.logp(level, sourceClass, sourceMethod, thrown, supplier);
    }
    
    /**
     * Both logrb overloads forward with the caller's bundle rather than one held here.
     */
    @Override
    public final void logrb(final Level level, final String sourceClass, final String sourceMethod, final ResourceBundle resourceBundle, final String message, final Object[] params) {
        LiteLogger.delegate.logrb(level, sourceClass, sourceMethod, resourceBundle, message, params);
    }
    
    @Override
    public final void logrb(final Level level, final String sourceClass, final String sourceMethod, final ResourceBundle resourceBundle, final String message, final Throwable thrown) {
        LiteLogger.delegate.logrb(level, sourceClass, sourceMethod, resourceBundle, message, thrown);
    }
    
    /**
     * Removes the handler from the delegate, where addHandler put it.
     */
    @Override
    public final void removeHandler(final Handler handler) {
        LiteLogger.delegate.removeHandler(handler);
    }
    
    @Override
    public final void severe(final String message) {
        LiteLogger.delegate.severe(message);
    }
    
    @Override
    public final void severe(final Supplier<String> supplier) {
        LiteLogger.delegate.severe(supplier);
    }
    
    /**
     * Forwarded, so the delegate records the throwable at its FINER level.
     */
    @Override
    public final void throwing(final String sourceClass, final String sourceMethod, final Throwable thrown) {
        LiteLogger.delegate.throwing(sourceClass, sourceMethod, thrown);
    }
    
    /**
     * Same path as infof, but at WARNING.
     */
    public final void warnf(final String format, final Object... args) {
        this.log(Level.WARNING, String.format(format, args));
    }
    
    @Override
    public final void warning(final String message) {
        LiteLogger.delegate.warning(message);
    }
    
    @Override
    public final void warning(final Supplier<String> supplier) {
        LiteLogger.delegate.warning(supplier);
    }
    
    /**
     * Only stores the value; it does not rename this logger or replace the delegate.
     */
    public static final void setLoggerName(final String loggerName) {
        LiteLogger.loggerName = loggerName;
    }
    
    /**
     * Null until setLoggerName stores a value, because class initialisation clears it.
     */
    public static final String getLoggerName() {
        return LiteLogger.loggerName;
    }
    
}
