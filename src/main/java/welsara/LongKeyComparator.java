/*
 * Compares TimedEntry objects by their times, used through the raw Comparator interface.
 */
package welsara;

import java.util.Comparator;

public final class LongKeyComparator implements Comparator {
    // Orders entries by time, descending.
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses CompareHelpers' order; a non-TimedEntry argument
        // throws ClassCastException.
        return CompareHelpers.compare(((TimedEntry) second).getTime(), ((TimedEntry) first).getTime());
    }
}
