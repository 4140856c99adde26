package welsara;

/**
 * Holds the flow guards; state() is null and isEnabled() true in plain running.
 */
final class FlowGuard {
    private static String[] state;
    private static boolean enabled = true;

    public static final String[] state() {
        return state;
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
