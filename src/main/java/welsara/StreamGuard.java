package welsara;

/**
 * Holds the guard that StreamUtil reads; getNames() is non-null in plain running.
 */
final class StreamGuard {
    private static final String[] names = new String[0];

    public static final String[] getNames() {
        return names;
    }
}
