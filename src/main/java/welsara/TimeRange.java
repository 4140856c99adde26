package welsara;

/**
 * A range read from a record: where it starts and where (or how far) it ends.
 */
final class TimeRange {
    private final long start;
    private final long end;

    TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }
}
