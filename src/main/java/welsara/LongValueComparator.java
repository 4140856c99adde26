package welsara;

import java.util.Comparator;

/**
 * Custom comparator to compare TimedEntry objects based on their time values.
 */
public final class LongValueComparator implements Comparator {

    /**
     * Compares two TimedEntry objects based on their time values.
     *
     * @param first The first TimedEntry object.
     * @param second The second TimedEntry object.
     * @return An integer value representing the comparison result.
     */
    @Override
    public final int compare(final Object first, final Object second) {
        final TimedEntry secondEntry=(TimedEntry)second;
        final long timeTwo = secondEntry.getTime();
        final TimedEntry firstEntry=(TimedEntry)first;
        final long timeOne = firstEntry.getTime();
        return CompareHelpers.compare(Long.valueOf(timeTwo), Long.valueOf(timeOne));
    }
}
