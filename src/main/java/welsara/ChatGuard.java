package welsara;

/**
 * Holds the guard that the chat check reads; it is null in plain running.
 */
final class ChatGuard {
    private static String[] marks;

    public static final String[] get() {
        return marks;
    }
}
