package welsara;

import java.text.SimpleDateFormat;

/**
 * ThreadLocal cache for SimpleDateFormat instances.
 */
public final class DateFormatCache extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected final SimpleDateFormat initialValue() {
        // This runs once per thread on its first get(), giving each thread its own
        // SimpleDateFormat, which is not thread-safe.
        return this.settings.createFormat(Messages.dateFormat, (CharSequence) Settings.timeZone.getValue());
    }

    protected final Settings settings; // Required to create SimpleDateFormat instances

    /**
     * Null settings only fail later, when a thread first calls get().
     */
    DateFormatCache(Settings settings) {
        this.settings = settings;
    }
}
