package welsara;

import java.util.Locale;

final class TimeFormat {
    /**
     * A time in milliseconds, to two decimals.
     */
    public static final String format(double millis) {
        return String.format(Locale.ROOT, "%.2f", millis);
    }
}
