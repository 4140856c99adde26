package welsara;

/**
 * A task that a listener hands to the TaskRunner.
 */
interface QueuedTask extends Runnable {
}
