package welsara;

/**
 * Holds the guard that NameComparator reads; flag() is 0 in plain running.
 */
final class ComparatorGuard {
    private static int flag;

    public static final int flag() {
        return flag;
    }
}
