package welsara;

final class ExecuteCommand extends CommandBase {
   private static final transient String commandName = "";
   protected static transient String filler = "";
   protected static transient String spareFiller = "";

   @Override
   public final void execute(final CommandSource sender, final String... args) {
      PunishmentService handle = this.getPlugin().getPluginByClass(PunishmentService.class);
      Settings settings = this.getPlugin().getPluginByClass(Settings.class);
      DataSource.submit(this.getPlugin().getPluginByClass(DataSource.class), false, new ChatLockToggle(this, settings, args, handle), 1, null);
   }

   public ExecuteCommand(PluginHost host) {
      super(commandName, host);
   }
}
