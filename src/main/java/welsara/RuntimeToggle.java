package welsara;

final class RuntimeToggle {
    private static boolean value;

    public static final boolean get() {
        return value;
    }

    public static final void set(boolean value) {
        RuntimeToggle.value = value;
    }
}
