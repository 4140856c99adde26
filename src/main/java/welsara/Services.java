package welsara;

final class Services {
   private static final transient JsonParser jsonParser;
   protected static final transient PlayerProfileLookup profiles;
   protected static transient String spare = "135138";

   public static final JsonParser getJsonParser() {
      return jsonParser;
   }

   static {
      profiles = new PlayerProfileLookup(null);
      jsonParser = new JsonParser();
   }
}
