package welsara;

/**
 * The hooks that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class ExceptionHook {
    public static final void onCaught() {
    }

    public static final void sanitize() {
    }
}
