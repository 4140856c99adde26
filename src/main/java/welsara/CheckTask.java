package welsara;

import java.util.List;

final class CheckTask extends BaseSerializableValue implements cy {
   protected final transient CommandBase command;
   protected final transient String target;
   protected final transient String serverName;

   @Override
   public final Object convert(Object value) {
      this.sendEntries((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void sendEntries(Database db) {
      Endpoint endpoint = this.command.findEntry(this.target);
      CommandBase[] senders = PagedListSender.getSenders();
      List entries = CollectionHelpers.toList(db.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.DEFAULT, this.serverName, true));
      this.command.sendMessage(PlaceholderReplacer.replace(Messages.listHeader, endpoint));

      for(PunishmentEntry entry : (Iterable<PunishmentEntry>)entries) {
         CharSequence name = Messages.format(entry.executorName);
         if(senders == null) {
            return;
         }

         Messages suffix = entry.isPending()?Messages.pendingSuffix:Messages.regularSuffix;
         CharSequence line = name.toString() + String.valueOf(suffix);
         this.command.sendMessage(PlaceholderReplacer.replace(PlaceholderReplacer.replace(line, entry), endpoint));
         if(senders == null) {
            break;
         }
      }

   }

   CheckTask(CommandBase command, String target, String serverName) {
      super(1);
      this.command = command;
      this.target = target;
      this.serverName = serverName;
   }
}
