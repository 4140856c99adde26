package welsara;

public final class PluginInfo extends DataIOException {
   private static final transient long version = 1L;
   private static final transient String ident = "";

   public PluginInfo() {
      super(ident);
   }
}
