package welsara;

import java.util.ArrayList;
import java.util.List;

final class HistoryTask extends BaseSerializableValue implements cy {
   protected final transient CommandBase command;
   protected final transient String[] args;
   protected final transient CommandSource sender;
   protected final transient Settings settings;
   private static final transient String broadcastTemplate;

   @Override
   public final Object convert(Object object) {
      this.execute((Database)object);
      return ResultSentinel.INSTANCE;
   }

   HistoryTask(CommandBase command, String[] args, CommandSource sender, Settings settings) {
      super(1);
      this.command = command;
      this.args = args;
      this.sender = sender;
      this.settings = settings;
   }

   public final void execute(Database database) {
      String name = this.command.resolveTarget((String)IntArrayHolder.first(this.args));
      Endpoint endpoint = this.command.findEntry(name);
      CommandBase[] senders = PagedListSender.getSenders();
      String server = Joiner.resolveServer(this.sender, this.args, this.settings.getSettings().getDefaultServer());
      if(senders != null && endpoint.getUuid() != null) {
         List bans = database.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.BAN, server, false);
         List mutes = database.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.MUTE, server, false);
         List warnings = database.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.WARNING, server, false);
         List kicks = database.findEntries(endpoint.getUuid(), endpoint.getIp(), EntryFilter.KICK, server, false);
         List entries = CollectionHelpers.sort(ListMerger.concatLists(new ArrayList<>(bans.size() + mutes.size() + warnings.size() + kicks.size()), new List[]{bans, mutes, warnings, kicks}));
         (new PagedListSender()).sendPagedList(this.command, endpoint, this.args, Messages.historyHeader, database, entries);
         if(senders == null) {
            CommandRunner.setFlags(new int[1]);
         }

         return;
      }

      CommandBase.helper.throwUnchecked((Object)(name + broadcastTemplate + endpoint.getUuid()));
      throw null;
   }

   static {
      // Decodes the broadcast template.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      while(index < length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 32;
            break;
         case 2:
            key = 106;
            break;
         case 3:
            key = 116;
            break;
         case 4:
            key = 104;
            break;
         case 5:
            key = 7;
            break;
         default:
            key = 51;
            break;
         }

         chars[index] = (char)(chars[index] ^ (121 ^ key));
         ++index;
      }

      broadcastTemplate = new String(chars);
   }
}
