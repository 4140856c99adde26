package welsara;

import java.util.ResourceBundle;
import java.util.function.Supplier;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LiteLogger extends Logger {
    
    protected static transient boolean enabled;
    private static transient Logger delegate;
    private static transient LiteLogger instance;
    private static transient String loggerName;
    
    static {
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
            chars[i] = (char) (chars[i] ^ (91 ^ key));
            i++;
        }
        final String name = new String(chars);
        enabled = false;
        delegate = Logger.getLogger(name);
        instance = new LiteLogger(name);
    }
    
    protected LiteLogger(String s) {
        super(s, null);
    }

    public static final LiteLogger getInstance(final Class c) {
        return instance;
    }
    
    public static final void setDelegate(final Logger delegate) {
        LiteLogger.delegate = delegate;
    }
    
    @Override
    public final void addHandler(final Handler handler) {
        LiteLogger.delegate.addHandler(handler);
    }
    
    @Override
    public final void config(final String s) {
        LiteLogger.delegate.config(s);
    }
    
    public final void debugf(final String s, final Object... array) {
    }
    
    @Override
    public final void entering(final String s, final String s2) {
        LiteLogger.delegate.entering(s, s2);
    }
    
    @Override
    public final void entering(final String s, final String s2, final Object o) {
        LiteLogger.delegate.entering(s, s2, o);
    }
    
    @Override
    public final void entering(final String s, final String s2, final Object[] array) {
        LiteLogger.delegate.entering(s, s2, array);
    }
    
    public final void severef(final String s, final Object... array) {
        LiteLogger.delegate.log(Level.SEVERE, String.format(s, array));
    }
    
    @Override
    public final void exiting(final String s, final String s2) {
        LiteLogger.delegate.exiting(s, s2);
    }
    
    @Override
    public final void exiting(final String s, final String s2, final Object o) {
        LiteLogger.delegate.exiting(s, s2, o);
    }
    
    @Override
    public final void fine(final String s) {
        LiteLogger.delegate.fine(s);
    }
    
    @Override
    public final void fine(final Supplier<String> supplier) {
        LiteLogger.delegate.fine(supplier);
    }
    
    @Override
    public final void finer(final String s) {
        LiteLogger.delegate.finer(s);
    }
    
    @Override
    public final void finer(final Supplier<String> supplier) {
        LiteLogger.delegate.finer(supplier);
    }
    
    @Override
    public final void finest(final String s) {
    }
    
    @Override
    public final void finest(final Supplier<String> supplier) {
    }
    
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
    
    @Override
    public final Level getLevel() {
        return LiteLogger.delegate.getLevel();
    }
    
    @Override
    public final void setLevel(final Level level) {
        LiteLogger.delegate.setLevel(level);
    }
    
    @Override
    public final String getName() {
        return LiteLogger.delegate.getName();
    }
    
    @Override
    public final Logger getParent() {
        return LiteLogger.delegate.getParent();
    }
    
    @Override
    public final void setParent(final Logger parent) {
        LiteLogger.delegate.setParent(parent);
    }
    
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
    
    @Override
    public final boolean getUseParentHandlers() {
        return LiteLogger.delegate.getUseParentHandlers();
    }
    
    @Override
    public final void setUseParentHandlers(final boolean useParentHandlers) {
        LiteLogger.delegate.setUseParentHandlers(useParentHandlers);
    }
    
    public final void infof(final String s, final Object... array) {
        this.log(Level.INFO, String.format(s, array));
    }
    
    @Override
    public final void info(final String s) {
        LiteLogger.delegate.info(s);
    }
    
    @Override
    public final void info(final Supplier<String> supplier) {
        LiteLogger.delegate.info(supplier);
    }
    
    public final boolean isEnabled() {
        return false;
    }
    
    @Override
    public final boolean isLoggable(final Level level) {
        return LiteLogger.delegate.isLoggable(level);
    }
    
    @Override
    public final void log(final LogRecord logRecord) {
        LiteLogger.delegate.log(logRecord);
    }
    
    @Override
    public final void log(final Level level, final String s) {
        LiteLogger.delegate.log(level, s);
    }
    
    @Override
    public final void log(final Level level, final Supplier<String> supplier) {
        LiteLogger.delegate.log(level, supplier);
    }
    
    @Override
    public final void log(final Level level, final String s, final Object o) {
        LiteLogger.delegate.log(level, s, o);
    }
    
    @Override
    public final void log(final Level level, final String s, final Object[] array) {
        LiteLogger.delegate.log(level, s, array);
    }
    
    @Override
    public final void log(final Level level, final String s, final Throwable t) {
        LiteLogger.delegate.log(level, s, t);
    }
    
    @Override
    public final void log(final Level level, final Throwable t, final Supplier<String> supplier) {
        LiteLogger.delegate.log(level, t, supplier);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final String s3) {
        LiteLogger.delegate.logp(level, s, s2, s3);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final Supplier<String> supplier) {
        LiteLogger.delegate.logp(level, s, s2, supplier);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final String s3, final Object o) {
        LiteLogger.delegate.logp(level, s, s2, s3, o);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final String s3, final Object[] array) {
        LiteLogger.delegate.logp(level, s, s2, s3, array);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final String s3, final Throwable t) {
        LiteLogger.delegate.logp(level, s, s2, s3, t);
    }
    
    @Override
    public final void logp(final Level level, final String s, final String s2, final Throwable t, final Supplier<String> supplier) {
        LiteLogger.delegate.logp(level, s, s2, t, supplier);
    }
    
    @Override
    public final void logrb(final Level level, final String s, final String s2, final ResourceBundle resourceBundle, final String s3, final Object[] array) {
        LiteLogger.delegate.logrb(level, s, s2, resourceBundle, s3, array);
    }
    
    @Override
    public final void logrb(final Level level, final String s, final String s2, final ResourceBundle resourceBundle, final String s3, final Throwable t) {
        LiteLogger.delegate.logrb(level, s, s2, resourceBundle, s3, t);
    }
    
    @Override
    public final void removeHandler(final Handler handler) {
        LiteLogger.delegate.removeHandler(handler);
    }
    
    @Override
    public final void severe(final String s) {
        LiteLogger.delegate.severe(s);
    }
    
    @Override
    public final void severe(final Supplier<String> supplier) {
        LiteLogger.delegate.severe(supplier);
    }
    
    @Override
    public final void throwing(final String s, final String s2, final Throwable t) {
        LiteLogger.delegate.throwing(s, s2, t);
    }
    
    public final void warnf(final String s, final Object... array) {
        this.log(Level.WARNING, String.format(s, array));
    }
    
    @Override
    public final void warning(final String s) {
        LiteLogger.delegate.warning(s);
    }
    
    @Override
    public final void warning(final Supplier<String> supplier) {
        LiteLogger.delegate.warning(supplier);
    }
    
    public static final void setLoggerName(final String loggerName) {
        LiteLogger.loggerName = loggerName;
    }
    
    public static final String getLoggerName() {
        return LiteLogger.loggerName;
    }
    
}
