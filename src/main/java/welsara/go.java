/*
 * Adds a double parser that returns null rather than throwing: text must first match
 * TextUtils.doubleFormat, and a NumberFormatException from Double.parseDouble is caught.
 */
package welsara;

class go extends gP {
   protected static transient String tag = "";
   protected static transient String secondaryTag = "";

   @SinceVersion(
      version = "1.1"
   )
   public static final Double parseDouble(String text) {
      Double value;
      try {
         value = TextUtils.doubleFormat.matches(text) ? Double.parseDouble(text) : null;
      } catch (NumberFormatException e) {
         value = null;
      }

      return value;
   }

   static {
      while(!go.class.getName().equals("welsara.go")) {
      }


      while(!go.class.getSimpleName().endsWith("")) {
      }

   }
}
