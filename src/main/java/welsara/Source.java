package welsara;

/**
 * A value that a job sets for its caller to read.
 */
final class Source {
    public Object value;
}
