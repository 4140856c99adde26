package welsara;

final class UnsubscribeTask implements Runnable {
	
	protected final transient CheckHandler target;
	protected static transient String tag = "";
	
    @Override
    public final void run() {
        ServiceRegistry.instance.get().getPluginByClass(PeriodicTask.class).removeSubscriber(this.target);
    }
    
    UnsubscribeTask(CheckHandler checkHandler) {
        target = checkHandler;
    }
}
