package welsara;

/**
 * A PermitLimiter whose operations do nothing.
 */
final class UnlimitedPermitLimiter extends PermitLimiter {
    /**
     * Constructs an UnlimitedPermitLimiter instance with the specified boolean condition.
     *
     * @param enabled The initial boolean condition.
     */
    UnlimitedPermitLimiter(final boolean enabled) {
        super(enabled);
    }

    /**
     * Does nothing.
     */
    @Override
    public final void acquire() {

    }

    /**
     * Does nothing.
     */
    @Override
    public final void release() {

    }

    /**
     * Does nothing.
     */
    @Override
    public final void acquireMany() {

    }

    /**
     * Does nothing.
     */
    @Override
    public final void releaseMany() {

    }
}
