package welsara;

import java.sql.Connection;

final class ScriptJob implements Runnable {
   protected final transient Connection connection;
   protected final transient String sql;
   protected final transient DatabaseHandler dbHandler;
   protected static transient String spare = "";

   ScriptJob(DatabaseHandler handler, Connection connection, String sql) {
      this.dbHandler = handler;
      this.connection = connection;
      this.sql = sql;
   }

   public final void run() {
      String marker = AbstractStatement.getMarker();
      this.dbHandler.execute(this.connection, this.sql);
      if(marker == null) {
         if(DatabaseHandler.activeCount(this.dbHandler) != 0) {
            return;
         }
      }

      DatabaseHandler.release(this.dbHandler);
   }
}
