/*
 * Looks up a punishment entry for a command target and reports the outcome by passing a message to
 * CommandBase.helper.throwUnchecked. A numeric target is first tried as a record id. If no entry
 * has that id, the target is resolved to an endpoint, whose uuid and ip are searched instead.
 * Every path ends in a throw, not a return.
 */
package welsara;

final class PlayerLookupTask extends BaseSerializableValue implements cy {
   protected final transient CommandBase command;
   protected final transient String target;
   protected final transient String serverName;

   @Override
   public final Object convert(Object value) {
      this.lookupPlayer((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void lookupPlayer(Database db) {
      CommandBase[] senders = PagedListSender.getSenders();
      boolean byRecordId;
      try {
         // A target such as 42 counts as a record id only when parseDecimal accepts it and
         // getSenders() is non-null; a CodecException is reported, then rethrown.
         byRecordId = senders != null && StringHelpers.parseDecimal(this.target) != null;
      } catch (CodecException ex) {
         ErrorReporter.report();
         throw rethrow(ex);
      }

      if(byRecordId) {
         // the argument is parsed as a record id
         PunishmentEntry entry = db.findEntryBy(Long.parseLong(this.target), EntryFilter.ALL, this.serverName);
         if(entry != null) {
            // The uuid is preferred and the ip is used only when the uuid is null, so the endpoint
            // is resolved from whichever identifier exists.
            String target = entry.uuid;
            if(target == null) {
               target = entry.ip;
            }

            if(target != null) {
               Endpoint endpoint = this.command.findEntry(target);
               CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.vaultLabel, entry), endpoint));
               // throw null keeps any path from running past this point, even if throwUnchecked
               // returns.
               throw null;
            }

            CommandBase.helper.throwUnchecked(Messages.missingLabel);
            throw null;
         }
      }

      // Reached for non-numeric targets and for ids with no matching entry.
      Endpoint endpoint = this.command.findEntry(this.target);
      PunishmentEntry entry = Database.findEntryFiltered(db, endpoint.getUuid(), endpoint.getIp(), EntryFilter.ALL, this.serverName, false, 16, null);
      CommandHelper out = CommandBase.helper;
      CharSequence message = PlaceholderReplacer.replace(Messages.missingLabel, endpoint);
      // The found-entry message replaces the missing-label default only when an entry exists and
      // getSenders() was non-null.
      if(senders != null && entry != null) {
         out = CommandBase.helper;
         message = PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.vaultLabel, entry), endpoint);
      }

      out.throwUnchecked(message);
      throw null;
   }

   PlayerLookupTask(CommandBase command, String target, String serverName) {
      super(1);
      this.command = command;
      this.target = target;
      this.serverName = serverName;
   }

   /**
    * Returns its argument so that the caller can write throw rethrow(ex).
    */
   private static final CodecException rethrow(CodecException ex) {
      return ex;
   }
}
