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
        return this.factory.createFormat(Messages.dateFormat, (CharSequence) Settings.defaults.getValue());
    }

    protected final Settings factory; // Required to create SimpleDateFormat instances

    /**
     * A null factory only fails later, when a thread first calls get().
     */
    DateFormatCache(Settings factory) {
        this.factory = factory;
    }
}
