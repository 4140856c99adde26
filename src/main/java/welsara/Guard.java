package welsara;

/**
 * Holds the guard that TypedArrayList reads; flags() is non-null in plain running.
 */
final class Guard {
    private static final String[] flags = new String[0];

    public static final String[] flags() {
        return flags;
    }
}
