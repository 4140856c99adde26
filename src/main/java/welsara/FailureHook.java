package welsara;

/**
 * The hook that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class FailureHook {
    public static final void onFailure() {
    }
}
