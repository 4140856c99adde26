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
      this.host.unregisterOptions(new PlatformListener[0]);
   }

   @Override
   public final void register() {
      int count = Counts.getCount();
      int port = this.host.getPort();
      if (count == 0) {
         if (port != 1) {
            throw new IllegalArgumentException(disconnectMessage);
         }
         this.host.registerListener2(this);
         this.host.registerOptions(new PlatformListener[]{this});
         return;
      }

      PlayerCounter.setActive(!PlayerCounter.isActive());
   }

   @EventHandler
   public final void onPlayerDisconnect(PlayerDisconnectEvent event) {
      this.host.toPlayerRef(event.getPlayer());
      int total = Counts.getTotal();
      Settings settings = this.host.getPluginByClass(Settings.class);
      int limit = settings.getLimit();
      int online = PlayerCounter.counter.size();
      settings.applyLimit(Math.max(limit, online));
      if (!PlayerCounter.isActive()) {
         Counts.setTotal(++total);
      }

   }

   public DisconnectListener(PluginHost host) {
      super(host);
   }
}
