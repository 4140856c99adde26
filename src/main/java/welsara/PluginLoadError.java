package welsara;

public final class PluginLoadError extends Error {
   private static transient String message = null;
   private static final transient String defaultMessage = "";
   protected static transient String filler = "";
   protected static transient String spareFiller = "";

   public static final String getStoredMessage() {
      return message;
   }

   public static final void setStoredMessage(String message) {
      PluginLoadError.message = message;
   }

   public PluginLoadError() {
      super(defaultMessage);
   }
}
