/*
 * Wraps a check handler in an unsubscribe task and has the registered service run it after the
 * given delay.
 */
package welsara;

final class DelayedTasks {
   protected static transient String label = "";
   protected static transient String code = "57369";
   public final static void scheduleDelayed(CheckHandler task, long delay){
      ServiceRegistry.instance.get().runLater(new UnsubscribeTask(task), delay);
   }
}
