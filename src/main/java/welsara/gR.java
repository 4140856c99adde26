package welsara;

import java.text.SimpleDateFormat;

/**
 * ThreadLocal cache for SimpleDateFormat instances.
 */
public final class gR extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected final SimpleDateFormat initialValue() {
        // This runs once per thread on its first get(), giving each thread its own
        // SimpleDateFormat, which is not thread-safe.
        return this.factory.createFormat(Messages.dateFormat, (CharSequence) Settings2.defaults.getValue());
    }

    protected final Settings2 factory; // Required to create SimpleDateFormat instances

    /**
     * A null factory only fails later, when a thread first calls get().
     */
    gR(Settings2 factory) {
        this.factory = factory;
    }
}
