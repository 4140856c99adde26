package welsara;

import java.util.Iterator;

import net.md_5.bungee.api.plugin.Plugin;

@Priority(
   value = 1
)
abstract class ProxyCommandRegistry extends AbstractCommandRegistry {
   private static transient String sharedName;

   @Override
   public void register() {
      Plugin plugin = (Plugin)this.host;
      String commandName = getSharedName();
      Iterator iterator = this.getCommands().iterator();

      while(iterator.hasNext()) {
         CommandDef cmd = (CommandDef)iterator.next();
         plugin.getProxy().getPluginManager().registerCommand(plugin, new CommandWrapper(cmd, this.host));
         if (commandName != null) {
            return;
         }
      }

   }

   public ProxyCommandRegistry(PluginHost host) {
      super(host);
   }

   public static final String getSharedName() {
      return sharedName;
   }

   public static final void setSharedName(String sharedName) {
      ProxyCommandRegistry.sharedName = sharedName;
   }
}
