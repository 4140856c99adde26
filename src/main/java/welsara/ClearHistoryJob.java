package welsara;

final class ClearHistoryJob extends BaseSerializableValue implements cy {
   protected final transient UnbanCommand timeSource;
   protected final transient String timeKey;
   protected final transient String[] argParts;
   protected static transient String durationTag = "";

   @Override
   public final Object convert(Object object) {
      this.execute((Database)object);
      return ResultSentinel.INSTANCE;
   }

   ClearHistoryJob(UnbanCommand timeSource, String timeKey, String... argParts) {
      super(1);
      this.timeSource = timeSource;
      this.timeKey = timeKey;
      this.argParts = argParts;
   }

   public final void execute(Database database) {
      CommandBase[] senders = PagedListSender.getSenders();
      Endpoint endpoint = this.timeSource.findEntry(this.timeKey);
      double time = -1.0D;
      long now = database.currentTime();
      // With two arguments the second one is an amount followed by a time unit.
      if (senders == null || this.argParts.length == 2) {
         String argument = this.argParts[1];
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
         if (this.argParts.length > 2) {
            helper.throwUnchecked((Object)Messages.invalidDuration);
            throw null;
         }

         database.storeValue(endpoint.getUuid(), (long)time);
         helper = CommandBase.helper;
      }

      helper.throwUnchecked((Object)PlaceholderReplacer.replace((CharSequence)Messages.historyCleared, endpoint));
      throw null;
   }
}
