/*
 * Bounds concurrent work with a fair semaphore of 10000 permits: acquire and release take one
 * permit, acquireMany and releaseMany take all 10000. acquireMany therefore waits until no single
 * permit is held and then blocks every acquire until releaseMany. The shared unlimited instance is
 * built through UnlimitedPermitLimiter with no semaphore.
 */
package welsara;

import java.util.concurrent.Semaphore;

class PermitLimiter {
   protected static final transient PermitLimiter unlimited;
   private final transient Semaphore semaphore;
   protected static transient String spare = "";
   protected static transient String spareA = "31737";

   public PermitLimiter() {
      this(true);
   }

   PermitLimiter(boolean enabled) {
      // Fairness keeps a waiting acquireMany from being starved by a stream of single acquires;
      // with enabled false the field is null.
      this.semaphore = ((enabled?new Semaphore(10000, true):null));
   }

   public void acquire() {
      this.semaphore.acquireUninterruptibly();
   }

   public void release() {
      this.semaphore.release();
   }

   public void acquireMany() {
      this.semaphore.acquireUninterruptibly(10000);
   }

   public void releaseMany() {
      this.semaphore.release(10000);
   }

   static {
      unlimited = new UnlimitedPermitLimiter(false);

      while(!PermitLimiter.class.getSimpleName().endsWith("")) {
         ;
      }

   }
}
