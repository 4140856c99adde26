package welsara;

final class UnsubscribeTask implements Runnable {
	
	protected final transient CheckHandler subscriber;
	protected static transient String tag = "";
	
    @Override
    public final void run() {
        ServiceRegistry.instance.get().getPluginByClass(PeriodicTask.class).removeSubscriber(this.subscriber);
    }
    
    UnsubscribeTask(CheckHandler checkHandler) {
        subscriber = checkHandler;
    }
}
