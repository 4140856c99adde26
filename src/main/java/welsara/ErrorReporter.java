package welsara;

/**
 * The hooks that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class ErrorReporter {
    public static final void report() {
    }

    public static final void onError() {
    }
}
