package welsara;

/**
 * A value that a job sets for its caller to read.
 */
final class ValueRef {
    public Object value;
}
