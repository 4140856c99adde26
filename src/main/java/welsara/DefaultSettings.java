/*
 * Declares spare string fields and a static initializer whose loop condition depends only on the
 * class name length and its synthetic modifier bit.
 */
package welsara;

class DefaultSettings extends SetUtils {
   protected static transient String spare = "";
   protected static transient String spareA = "";
   protected static transient String spareB = "52489";

   static {
      while(DefaultSettings.class.getName().length() + 18 != 29 && (DefaultSettings.class.getModifiers() & 0x1000) != 0) {
         ;
      }

   }
}
