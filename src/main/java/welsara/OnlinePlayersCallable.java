/*
 * Fetches the online Bukkit players as an array when invoked as a Callable. It throws
 * IllegalStateException instead when BukkitSide.INSTANCE reports it is not available.
 */
package welsara;

import java.util.concurrent.Callable;

import org.bukkit.entity.Player;

final class OnlinePlayersCallable implements Callable<Player[]> {
   protected static transient String spare = "";
   protected static transient String spareA = "";

   public final Player[] call() {
      if(!BukkitSide.INSTANCE.isAvailable()) {
         throw new IllegalStateException();
      } else {
         return BukkitPlayerSource.getOnlineBukkitPlayers();
      }
   }

   static {
      // The loop condition reads only the class name and modifier bits, and the body is empty.
      while(OnlinePlayersCallable.class.getName().charAt(5) != 97 && (OnlinePlayersCallable.class.getModifiers() & 8) != 0 && (OnlinePlayersCallable.class.getModifiers() & 1) == 0) {
         ;
      }

   }
}
