package welsara;

/**
 * Runs the tasks that the listeners queue (the join check) off the event's thread, on the host's executor.
 */
final class TaskRunner extends ModuleBase {
    TaskRunner(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
    }

    public final void run(QueuedTask task) {
        this.context.runAsync(task);
    }
}
