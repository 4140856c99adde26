/*
 * Adapts a CommandDef to the BungeeCord Command API: the name comes from the wrapped command, and
 * execute converts the sender through the PluginHost into a CommandSource before the host's
 * command registry runs it.
 */
package welsara;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

@ClassVersion(
   value = 1
)
@SkipScan
public class CommandWrapper extends Command implements CommandDef {
   private final transient CommandDef command;
   private final transient PluginHost host;
   protected static transient String tag = "";

   public CommandWrapper(CommandDef command, PluginHost host) {
      super(command.getName());
      this.command = command;
      this.host = host;
   }

   public final void execute(CommandSender sender, String... args) {
      this.dispatch(this.host.fromPlayer(sender), args);
   }

   @Override
   public final void dispatch(CommandSource source, String... args) {
      // Any Throwable from the registry, Errors included, is printed and swallowed, so it never
      // propagates to the caller.
      try {
         this.host.getCommandRegistry().run(this.command, source, args);
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }
}
