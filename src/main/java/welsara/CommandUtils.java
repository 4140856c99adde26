package welsara;

class CommandUtils {
   protected static transient String filler = "";
   protected static transient String spareFiller = "";
   protected static transient String extraFiller = "";

   public static final Provider create(StartableTask startableTask) {
      return new RepositoryImpl(startableTask, null, 2, null);
   }
}
