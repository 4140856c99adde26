/*
 * Filename filter that accepts names ending with a text decoded once in the static initializer.
 * The shared INSTANCE is created only after that text is assigned, so every use of it sees the
 * decoded value.
 */
package welsara;

import java.io.File;
import java.io.FilenameFilter;

final class DatabaseFileFilter implements FilenameFilter {
   protected static final transient DatabaseFileFilter INSTANCE;
   private static final transient String namePart;
   protected static transient String tag = "";

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // decode the text in place
      while(index < length) {
         int key;
         // The key cycles with the index modulo 7 and is XORed with 101 before being applied to
         // each char.
         switch(index % 7) {
         case 0:
            key = 96;
            break;
         case 1:
            key = 51;
            break;
         case 2:
            key = 15;
            break;
         case 3:
            key = 38;
            break;
         case 4:
            key = 22;
            break;
         case 5:
            key = 25;
            break;
         default:
            key = 85;
         }

         chars[index] = (char)(chars[index] ^ (101 ^ key));
         ++index;
      }

      namePart = new String(chars);
      INSTANCE = new DatabaseFileFilter();
   }

   @Override
   public final boolean accept(File dir, String name) {
      // Delegates to StringHelpers.endsWith with false, 2 and null as further arguments; the
      // directory argument is not consulted.
      return StringHelpers.endsWith(name, namePart, false, 2, null);
   }
}
