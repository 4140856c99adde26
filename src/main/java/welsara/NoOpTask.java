package welsara;

/**
 * A task that does nothing.
 */
final class NoOpTask extends AbstractTask {

    /**
     * Constructs a new NoOpTask instance.
     */
    NoOpTask() {

    }

    /**
     * Does nothing.
     */
    @Override
    public final void onExecute() {

    }
}
