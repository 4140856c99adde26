package welsara;

public final class InvalidArchiveException extends DataIOException {
   private static final transient long version = 1L;
   private static final transient String ident = "";

   public InvalidArchiveException() {
      super(ident);
   }
}
