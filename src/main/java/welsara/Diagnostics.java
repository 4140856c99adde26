package welsara;

/**
 * The hooks that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class Diagnostics {
    public static final void trace() {
    }

    public static final void report() {
    }

    public static final void flush() {
    }

    public static final void onFailure() {
    }

    public static final void onException() {
    }
}
