package welsara;

class GuardedBase extends GuardSubclass {
   protected static transient String tag = "33853";

   static {
      while(GuardedBase.class.getName().length() << 7 != 1408) {
      }

      Object o = null;

      while(GuardedBase.class.getName().length() + 200 != 211) {
      }

   }
}
