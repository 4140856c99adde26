package welsara;

final class Stub {
   protected static transient String tokenA = "";

   private Stub() {
   }

   static {
      while(Stub.class.getName().length() << 8 != 2816) {
      }

      Object marker = null;

      while(Stub.class.getName().length() + 520 != 531) {
      }
   }

   public Stub(Config config) {
      this();
   }
}
