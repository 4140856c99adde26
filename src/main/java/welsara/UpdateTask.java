package welsara;

final class UpdateTask implements Runnable {
   protected final transient WelsaRaCommand database;
   protected final transient DataSource connectionSource;
   protected final transient String[] args;
   protected final transient CommandSource callback;

   UpdateTask(WelsaRaCommand command, DataSource source, String[] arguments, CommandSource target) {
      this.database = command;
      this.connectionSource = source;
      this.args = arguments;
      this.callback = target;
   }

   public final void run() {
      String[] strings = CommandHelper.getStrings();
      Database db = this.connectionSource.open();

      try {
         db.updateValues(this.args[1], this.args[2], this.args[3]);
         CommandBase.sendMessage(this.callback, Messages.updateComplete);
      } finally {
         if(strings != null || db != null) {
            db.close();
         }

      }

   }
}
