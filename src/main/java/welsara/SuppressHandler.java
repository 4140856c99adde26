package welsara;

class SuppressHandler {
   private static transient int[] values;
   protected static transient String spare = "45289";

   public void handleSuppressed(Throwable destination, Throwable toSuppress) {
   }

   public static final void setValues(int... values) {
      SuppressHandler.values = values;
   }

   public static final int[] getValues() {
      return values;
   }

   static {
      if (getValues() == null) {
         setValues(new int[1]);
      }
   }
}
