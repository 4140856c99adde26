package welsara;

import java.util.Comparator;

/**
 * Custom comparator to compare TimedEntry objects based on their time values.
 */
public final class LongValueComparator implements Comparator {

    /**
     * Compares two TimedEntry objects based on their time values.
     *
     * @param one The first TimedEntry object.
     * @param twoC  The second TimedEntry object.
     * @return An integer value representing the comparison result.
     */
    @Override
    public final int compare(final Object one, final Object twoC) {
        final TimedEntry two=(TimedEntry)twoC;
        final long timeTwo = two.getTime();
        final TimedEntry one2=(TimedEntry)one;
        final long timeOne = one2.getTime();
        return CompareHelpers.compare(Long.valueOf(timeTwo), Long.valueOf(timeOne));
    }
}
