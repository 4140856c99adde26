package welsara;

/**
 * The element type of Flow's guard, and the flag that EntryRecord turns over when the guard is set.
 */
final class FlowMarker {
    private static boolean flagged;

    public static final boolean isFlagged() {
        return flagged;
    }

    public static final void setFlagged(boolean value) {
        flagged = value;
    }
}
