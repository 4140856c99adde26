package welsara;

/**
 * Holds the guard that EntryRecord reads; markers() is null in plain running.
 */
final class Flow {
    private static FlowMarker[] markers;

    public static final FlowMarker[] markers() {
        return markers;
    }
}
