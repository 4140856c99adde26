package welsara;

/**
 * A named entry with a time and a duration, read from the configuration.
 */
final class TimedEntry {
    private final String name;
    private final long time;
    private final long duration;

    TimedEntry(String name, long time, long duration) {
        this.name = name;
        this.time = time;
        this.duration = duration;
    }

    public final long getTime() {
        return this.time;
    }
}
