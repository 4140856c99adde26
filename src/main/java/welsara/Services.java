package welsara;

final class Services {
   private static final transient Registry registry;
   protected static final transient PlayerProfileLookup config;
   protected static transient String spare = "135138";

   public static final Registry getRegistry() {
      return registry;
   }

   static {
      config = new PlayerProfileLookup(null);
      registry = new Registry();
   }
}
