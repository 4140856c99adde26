package welsara;

import lombok.SneakyThrows;

final class BroadcastTask implements Runnable{
   private static final transient String DEFAULT_PREFIX;
   static {
      // Decodes the prefix that selects the plain form
      char[] data = "".toCharArray();
      int seed = 51;
      for (int index = 0; index < data.length; index++) {
         data[index] = (char)(data[index] ^ seed ^ (index % 7 == 0 ? 110 : index % 7 == 1 ? 63 : index % 7 == 2 ? 22 : index % 7 == 3 ? 62 : index % 7 == 4 ? 9 : index % 7 == 5 ? 26 : ' '));
      }
      DEFAULT_PREFIX = new String(data);
   }
   protected final transient WelsaRaCommand handler;
   protected final transient DataSource dataSource;
   protected final transient String tablePrefix;
   protected final transient String sql;
   BroadcastTask(WelsaRaCommand handler, DataSource dataSource, String tablePrefix, String sql){
      this.handler = handler;
      this.dataSource = dataSource;
      this.tablePrefix = tablePrefix;
      this.sql = sql;
   }
   @Override
   @SneakyThrows
   public final void run(){
      String[] strings = CommandHelper.getStrings();
      Database db = dataSource.open();
      try{
         char separator = PeriodicTask.nullMarker.getChar();
         if(strings == null && this.tablePrefix.equals(DEFAULT_PREFIX)){
            db.logAction(MessageKind.PLAIN, sql);
         }
         else{
            db.logAction(MessageKind.PREFIXED, tablePrefix + separator + sql);
         }
      }
      finally{
         if(strings != null || db != null){
            db.close();
         }
      }
   }
}
