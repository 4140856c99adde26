package welsara;

import java.util.List;

final class CheckTask extends BaseSerializableValue implements cy {
   protected final transient CommandBase database;
   protected final transient String lookupKey;
   protected final transient String serverName;

   @Override
   public final Object convert(Object value) {
      this.syncBans((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void syncBans(Database db) {
      Endpoint endpoint = this.database.findEntry(this.lookupKey);
      CommandBase[] senders = PagedListSender.getSenders();
      List events = CollectionHelpers.check(db.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.DEFAULT, this.serverName, true));
      this.database.sendMessage(PlaceholderReplacer.replace(Messages.listHeader, endpoint));

      for(PunishmentEntry event : (Iterable<PunishmentEntry>)events) {
         CharSequence name = Messages.format(event.name);
         if(senders == null) {
            return;
         }

         Messages suffix = event.isPending()?Messages.pendingSuffix:Messages.regularSuffix;
         CharSequence line = name.toString() + String.valueOf(suffix);
         this.database.sendMessage(PlaceholderReplacer.replace(PlaceholderReplacer.replace(line, event), endpoint));
         if(senders == null) {
            break;
         }
      }

   }

   CheckTask(CommandBase database, String lookupKey, String serverName) {
      super(1);
      this.database = database;
      this.lookupKey = lookupKey;
      this.serverName = serverName;
   }
}
