package welsara;

final class ExecuteCommand extends CommandBase {
   private static final transient String commandName = "";
   protected static transient String filler = "";
   protected static transient String spareFiller = "";

   @Override
   public final void execute(final CommandSource sender, final String... args) {
      DatabaseHandle database = this.getPlugin().getPluginByClass(DatabaseHandle.class);
      Settings2 settings = this.getPlugin().getPluginByClass(Settings2.class);
      DataSource.submit(this.getPlugin().getPluginByClass(DataSource.class), false, new TaskRunnable(this, settings, args, database), 1, null);
   }

   public ExecuteCommand(PluginHost host) {
      super(commandName, host);
   }
}
