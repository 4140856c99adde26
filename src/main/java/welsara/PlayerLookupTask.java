package welsara;

final class PlayerLookupTask extends BaseSerializableValue implements cy {
   protected final transient CommandBase lookup;
   protected final transient String playerName;
   protected final transient String playerUuid;

   @Override
   public final Object convert(Object value) {
      this.lookupPlayer((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void lookupPlayer(Database db) {
      CommandBase[] senders = PagedListSender.getSenders();
      boolean byRecordId;
      try {
         byRecordId = senders != null && StringHelpers.parseDecimal(this.playerName) != null;
      } catch (CodecException ex) {
         ErrorReporter.report();
         throw rethrow(ex);
      }

      if(byRecordId) {
         // the argument is parsed as a record id
         PunishmentEntry event = db.findEntryBy(Long.parseLong(this.playerName), EntryFilter.ALL, this.playerUuid);
         if(event != null) {
            String target = event.uuid;
            if(target == null) {
               target = event.ip;
            }

            if(target != null) {
               Endpoint endpoint = this.lookup.findEntry(target);
               CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.vaultLabel, event), endpoint));
               throw null;
            }

            CommandBase.helper.throwUnchecked(Messages.missingLabel);
            throw null;
         }
      }

      Endpoint endpoint = this.lookup.findEntry(this.playerName);
      PunishmentEntry event = Database.findEntryFiltered(db, endpoint.getUuid(), endpoint.getIp(), EntryFilter.ALL, this.playerUuid, false, 16, null);
      CommandHelper out = CommandBase.helper;
      CharSequence message = PlaceholderReplacer.replace(Messages.missingLabel, endpoint);
      if(senders != null && event != null) {
         out = CommandBase.helper;
         message = PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.vaultLabel, event), endpoint);
      }

      out.throwUnchecked(message);
      throw null;
   }

   PlayerLookupTask(CommandBase lookup, String playerName, String playerUuid) {
      super(1);
      this.lookup = lookup;
      this.playerName = playerName;
      this.playerUuid = playerUuid;
   }

   private static final CodecException rethrow(CodecException ex) {
      return ex;
   }
}
