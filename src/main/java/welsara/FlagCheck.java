package welsara;

/**
 * Holds the guard that VersionedKey reads; isRaised() is false in plain running.
 */
final class FlagCheck {
    private static boolean raised;

    public static final boolean isRaised() {
        return raised;
    }
}
