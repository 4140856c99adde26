package welsara;

final class Stub {
   protected static transient String tokenA = "";

   private Stub() {
   }

   static {
      Object marker = null;
   }

   public Stub(Config config) {
      this();
   }
}
