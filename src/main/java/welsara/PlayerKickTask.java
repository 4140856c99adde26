/*
 * Kicks one player with a fixed message when run, using the player, message and originating
 * BukkitCommandSource captured at construction. run uses only the player and message; the source
 * is stored but not read here.
 */
package welsara;

import org.bukkit.entity.Player;

final class PlayerKickTask implements Runnable {
   protected final transient Player player;
   protected final transient String message;
   protected final transient BukkitCommandSource source;
   protected static transient String spare = "48729";

   PlayerKickTask(BukkitCommandSource source, Player player, String message) {
      this.source = source;
      this.player = player;
      this.message = message;
   }

   public final void run() {
      this.player.kickPlayer(this.message);
   }

   static {
      while(!PlayerKickTask.class.getSimpleName().endsWith("")) {
         ;
      }
   }
}
