package welsara;

/**
 * The hook that catch blocks call before they rethrow; the exception itself goes on to the caller.
 */
final class FlowHooks {
    public static final void onCatch() {
    }
}
