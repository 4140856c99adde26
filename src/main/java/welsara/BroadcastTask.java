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
   protected final transient WelsaRaCommand command;
   protected final transient DataSource dataSource;
   protected final transient String permission;
   protected final transient String message;
   BroadcastTask(WelsaRaCommand command, DataSource dataSource, String permission, String message){
      this.command = command;
      this.dataSource = dataSource;
      this.permission = permission;
      this.message = message;
   }
   @Override
   @SneakyThrows
   public final void run(){
      String[] strings = CommandHelper.getStrings();
      Database db = dataSource.open();
      try{
         char separator = PeriodicTask.SEPARATOR.getChar();
         if(strings == null && this.permission.equals(DEFAULT_PREFIX)){
            db.publish(MessageKind.PLAIN, message);
         }
         else{
            db.publish(MessageKind.PREFIXED, permission + separator + message);
         }
      }
      finally{
         if(strings != null || db != null){
            db.close();
         }
      }
   }
}
