package welsara;

final class RuntimeGuard {
    private static boolean set;

    public static final boolean isSet() {
        return set;
    }

    public static final void set(boolean value) {
        set = value;
    }
}
