package welsara;

/**
 * The hooks that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class ErrorHook {
    public static final void invoke() {
    }

    public static final void trigger() {
    }

    public static final void onRethrow() {
    }
}
