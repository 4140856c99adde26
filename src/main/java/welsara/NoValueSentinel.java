package welsara;

/**
 * The value that stands for "no value given".
 */
final class NoValueSentinel {
    private static final NoValueSentinel INSTANCE = new NoValueSentinel();

    private NoValueSentinel() {
    }

    public static final NoValueSentinel getInstance() {
        return INSTANCE;
    }
}
