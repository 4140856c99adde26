package welsara;

/**
 * A named entry with a time and a duration, read from the configuration.
 */
final class TimedEntry {
    private final long time;

    TimedEntry(String name, long time, long duration) {
        this.time = time;
    }

    public final long getTime() {
        return this.time;
    }
}
