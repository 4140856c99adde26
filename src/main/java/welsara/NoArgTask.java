package welsara;

/**
 * A task that does nothing.
 */
final class NoArgTask extends AbstractTask {

    /**
     * Constructs a new NoArgTask instance.
     */
    NoArgTask() {

    }

    /**
     * Does nothing.
     */
    @Override
    public final void onExecute() {

    }
}
