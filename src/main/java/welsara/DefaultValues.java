package welsara;

/**
 * The answer that a CheckHandler gives to a message it does not take.
 */
enum DefaultValues {
    DEFAULT;

    public final boolean matches() {
        return false;
    }
}
