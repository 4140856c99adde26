package welsara;

/**
 * The value that a converter job returns when it has nothing to return.
 */
enum ResultSentinel {
    INSTANCE
}
