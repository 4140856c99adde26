package welsara;

/**
 * Null-safe equality and the failures of null and uninitialised values.
 */
final class ObjectUtils {
    private static final BaseSerializableValue[] state = new BaseSerializableValue[0];

    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static final String concat(String text, Object other) {
        return text + other;
    }

    public static final void throwNpe() {
        throw new NullPointerException();
    }

    /**
     * Fails on a value that was read before it was set.
     */
    public static final void fail(String name) {
        throw new IllegalStateException(name);
    }

    public static final BaseSerializableValue[] state() {
        return state;
    }

    public static final BaseSerializableValue[] getFlags() {
        return state;
    }
}
