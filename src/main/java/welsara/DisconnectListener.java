package welsara;

import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.event.EventHandler;

@Priority(
   value = 1
)
public final class DisconnectListener extends PlayerTrackerModule implements BansListener {
   private static final transient String disconnectMessage = "";
   protected static transient String filler = "";
   protected static transient String spareFiller = "";

   @Override
   public final void onUnload() {
      this.host.unregisterListeners(new PlatformListener[0]);
   }

   @Override
   public final void register() {
      int count = Counts.getCount();
      int platform = this.host.getPlatform();
      if (count == 0) {
         if (platform != 1) {
            throw new IllegalArgumentException(disconnectMessage);
         }
         this.host.setPlayerSource(this);
         this.host.registerListeners(new PlatformListener[]{this});
         return;
      }

      PlayerCounter.setActive(!PlayerCounter.isActive());
   }

   @EventHandler
   public final void onPlayerDisconnect(PlayerDisconnectEvent event) {
      this.host.removePlayer(event.getPlayer());
      int total = Counts.getTotal();
      Settings settings = this.host.getPluginByClass(Settings.class);
      int peak = settings.getPeak();
      int online = PlayerCounter.players.size();
      settings.setPeak(Math.max(peak, online));
      if (!PlayerCounter.isActive()) {
         Counts.setTotal(++total);
      }

   }

   public DisconnectListener(PluginHost host) {
      super(host);
   }
}
