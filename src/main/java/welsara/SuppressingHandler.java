package welsara;

final class SuppressingHandler extends SuppressHandler {
   private static transient boolean enabled;
   protected static transient String spare = "36829";

   @Override
   public final void handleSuppressed(Throwable destination, Throwable toSuppress) {
      destination.addSuppressed(toSuppress);
   }

   public static final void setEnabled(boolean enabled) {
      SuppressingHandler.enabled = enabled;
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final boolean isDisabled() {
      return !isEnabled();
   }

   static {
      if (!isEnabled()) {
         setEnabled(true);
      }
   }
}
