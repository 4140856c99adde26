package welsara;

final class ClearHistoryJob extends BaseSerializableValue implements cy {
   protected final transient UnbanCommand command;
   protected final transient String target;
   protected final transient String[] args;
   protected static transient String durationTag = "";

   @Override
   public final Object convert(Object object) {
      this.execute((Database)object);
      return ResultSentinel.INSTANCE;
   }

   ClearHistoryJob(UnbanCommand command, String target, String... args) {
      super(1);
      this.command = command;
      this.target = target;
      this.args = args;
   }

   public final void execute(Database database) {
      CommandBase[] senders = PagedListSender.getSenders();
      Endpoint endpoint = this.command.findEntry(this.target);
      double time = -1.0D;
      long now = database.currentTime();
      // With two arguments the second one is an amount followed by a time unit.
      if (senders == null || this.args.length == 2) {
         String argument = this.args[1];
         Double amount = StringHelpers.parseDouble(CommandBase.helper.getNonNumberRegex().toPattern().matcher(argument).replaceAll(""));
         if (senders != null && amount == null) {
            CommandBase.helper.throwUnchecked((Object)Messages.invalidDuration);
            throw null;
         }

         String unitName = CommandBase.helper.getNumberRegex().toPattern().matcher(argument).replaceAll("");
         DurationUnit unit;
         if (senders == null || (unit = DurationUnit.fromSuffix(unitName)) == null) {
            CommandBase.helper.throwUnchecked((Object)Messages.invalidDuration);
            throw null;
         }

         time = now - unit.toMillis(amount);
      }

      CommandHelper helper = CommandBase.helper;
      if (senders != null) {
         if (this.args.length > 2) {
            helper.throwUnchecked((Object)Messages.invalidDuration);
            throw null;
         }

         database.deleteEntries(endpoint.getUuid(), (long)time);
         helper = CommandBase.helper;
      }

      helper.throwUnchecked((Object)PlaceholderReplacer.replace((CharSequence)Messages.historyCleared, endpoint));
      throw null;
   }
}
