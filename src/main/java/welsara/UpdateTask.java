/*
 * Runs one database update for a command: it opens a Database from the DataSource, records args[1]
 * to args[3] through recordSeen, tells the sender the update finished, and closes the database in
 * a finally block. args needs at least four entries.
 */
package welsara;

final class UpdateTask implements Runnable {
   protected final transient WelsaRaCommand command;
   protected final transient DataSource source;
   protected final transient String[] args;
   protected final transient CommandSource sender;

   UpdateTask(WelsaRaCommand command, DataSource source, String[] arguments, CommandSource sender) {
      this.command = command;
      this.source = source;
      this.args = arguments;
      this.sender = sender;
   }

   public final void run() {
      String[] strings = CommandHelper.getStrings();
      // open() runs before the try, so if it throws, the finally block is never entered; once
      // inside the try, close runs even when recordSeen throws.
      Database db = this.source.open();

      try {
         db.recordSeen(this.args[1], this.args[2], this.args[3]);
         CommandBase.sendMessage(this.sender, Messages.updateComplete);
      } finally {
         if(strings != null || db != null) {
            db.close();
         }

      }

   }
}
