package welsara;

final class Services {
   private static final transient JsonParser registry;
   protected static final transient PlayerProfileLookup config;
   protected static transient String spare = "135138";

   public static final JsonParser getRegistry() {
      return registry;
   }

   static {
      config = new PlayerProfileLookup(null);
      registry = new JsonParser();
   }
}
