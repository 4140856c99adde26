/*
 * Resolves a text value for a command sender from the host plugin, and picks which Messages format
 * applies from lasting, IP and color flags. Instances are made through the constructor that takes
 * a ConstructorMarker, and selectFormatOf gives static callers access to the private selection
 * method.
 */
package welsara;

final class Resolver {
   protected static transient String tokenA = "";

   /**
    * When FlowGuard.state() is null, platform 0 yields the reason from the database record, or
    * null when there is no record, and platform 1 yields the sender's name. Any other case calls
    * Settings.invokeWithDefaults and then throws a NullPointerException.
    */
   public final String evaluate(CommandSource sender, PluginHost plugin) {
      String[] flags = FlowGuard.state();
      DataSource db = plugin.getPluginByClass(DataSource.class);
      if (flags == null) {
         int platform;
         try {
            platform = plugin.getPlatform();
         } catch (CodecException e) {
            ErrorReporter.report();
            ErrorReporter.report();
            ErrorReporter.report();
            throw passThrough(e);
         }

         switch(platform) {
         case 0:
            PunishmentRecord2 record;
            try {
               record = db.getDatabaseInfo();
            } catch (CodecException e) {
               ErrorReporter.report();
               ErrorReporter.report();
               throw passThrough(e);
            }

            if (record == null) {
               return null;
            }

            try {
               return record.getReason();
            } catch (CodecException e) {
               ErrorReporter.report();
               throw passThrough(e);
            }
         case 1:
            return sender.getName();
         }
      }

      Settings.invokeWithDefaults(plugin.getPluginByClass(Settings.class), 2L, false, 2, null);
      throw null;
   }

   private final CharSequence selectFormat(Messages form, boolean onLasting, boolean ipMuted, boolean applyColor) {
      String[] flags = FlowGuard.state();
      // A non-null FlowGuard.state() skips every rule and returns the given form.
      if (flags != null) {
         return form;
      }

      // Lasting outranks IP and color, and IP outranks color. For example, not lasting and
      // IP-muted with REGULAR gives IP_REGULAR, while lasting plus IP gives LASTING_IP whatever
      // the form.
      if (onLasting && ipMuted) {
         return Messages.LASTING_IP;
      }

      if (onLasting && applyColor) {
         return Messages.LASTING_COLOR;
      }

      if (onLasting) {
         return Messages.LASTING;
      }

      if (ipMuted) {
         return form == Messages.REGULAR ? Messages.IP_REGULAR : Messages.IP;
      }

      if (applyColor) {
         return form == Messages.REGULAR ? Messages.COLOR_REGULAR : Messages.COLOR;
      }

      return form;
   }

   public static final CharSequence selectFormatOf(Resolver resolver, Messages form, boolean onLasting, boolean ipMuted, boolean applyColor) {
      return resolver.selectFormat(form, onLasting, ipMuted, applyColor);
   }

   private static final CodecException passThrough(CodecException exception) {
      return exception;
   }

   private Resolver() {
   }

   static {
      while(!Resolver.class.getSimpleName().endsWith("")) {
      }


      while(Resolver.class.getName().charAt(7) != 's' && (Resolver.class.getModifiers() & 16) != 0 && (Resolver.class.getModifiers() & 4096) != 0) {
      }
   }

   public Resolver(ConstructorMarker config) {
      this();
   }
}
