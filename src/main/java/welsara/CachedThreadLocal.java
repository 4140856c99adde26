/*
 * Gives each thread its own lazily built, weakly held snapshot of the source's players, stamped
 * with its creation time.
 */
package welsara;

import java.lang.ref.WeakReference;

final class CachedThreadLocal extends ThreadLocal<TimedReference> {
   protected final transient BukkitPlayerSource source;
   CachedThreadLocal(BukkitPlayerSource source){
      this.source = source;
   }
   @Override
   protected final TimedReference initialValue(){
      // The weak reference lets the snapshot be collected.
      return new TimedReference(new WeakReference<>(source.getPlayers(false)),System.currentTimeMillis());
   }
}
