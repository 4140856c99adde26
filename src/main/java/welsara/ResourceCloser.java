package welsara;

final class ResourceCloser {
   private static transient int[] values;
   protected static transient String spare = "";
   protected static transient String spareTwo = "78455";

   @Since(
           value = "1.2"
   )
   @ApiMarker
   public static final void closeSuppressed(AutoCloseable closeable, Throwable cause) {
      try {
         int[] current = getValues();
         if (closeable == null) {
            return;
         }

         if (cause == null) {
            try {
               closeable.close();
            } catch (Throwable e) {
               ErrorReporter.report();
               throw e;
            }
            if (current != null) {
               return;
            }
         }

         try {
            closeable.close();
         } catch (Throwable e) {
            ErrorReporter.report();
            cause.addSuppressed(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void setValues(int... values) {
      ResourceCloser.values = values;
   }

   public static final int[] getValues() {
      return values;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      if (getValues() == null) {
         setValues(new int[4]);
      }
   }
}
