/*
 * Builds and reshapes lists: toArrayList copies an array into a new ArrayList, and normalize swaps
 * small lists for shared or singleton forms when IntArrayHolder's counts are set. throwError
 * raises an ArithmeticException carrying a message that the static initializer builds once at
 * class load by transforming a character array.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ListFactory extends ArrayUtils {
   private static final transient String message;
   protected static transient String spare = "";
   protected static transient String spareA = "";

   public static final List emptyList() {
      // Every call returns the same Constants.EMPTY instance rather than allocating a new list.
      return Constants.EMPTY;
   }

   public static final ArrayList toArrayList(Object[] array) {
      // An empty array gets a fresh empty ArrayList; otherwise the array is wrapped in an
      // ImmutableObjectList and the ArrayList constructor copies its elements into new storage.
      return array.length == 0?new ArrayList():new ArrayList(new ImmutableObjectList(array, true));
   }

   public static final List normalize(List list) {
      int[] counts = IntArrayHolder.getCounts();
      if(counts != null) {
         // A list of size 0 becomes the shared empty list, size 1 becomes
         // singletonOf(list.get(0)), and a list of two or more comes back as the same instance.
         switch(list.size()) {
         case 0:
            return emptyList();
         case 1:
            return singletonOf(list.get(0));
         default:
            return list;
         }
      } else {
         return list;
      }
   }

   @ApiMarker
   @SinceVersion(version = "1.3")
   public static final void throwError() {
      throw new ArithmeticException(message);
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // strings longer than one char check the bound before decoding the first char
      boolean checkBound = length != 1;

      // Alternates a bound check with one char transform: each char is XORed with 114 ^ key, the
      // key chosen by index % 7, and the loop ends once index reaches length.
      while(true) {
         if(!checkBound) {
            int key;
            switch(index % 7) {
            case 0:
               key = 79;
               break;
            case 1:
               key = 76;
               break;
            case 2:
               key = 14;
               break;
            case 3:
               key = 103;
               break;
            case 4:
               key = 100;
               break;
            case 5:
               key = 98;
               break;
            default:
               key = 64;
               break;
            }

            chars[index] = (char)(chars[index] ^ (114 ^ key));
            ++index;
            checkBound = true;
            continue;
         }

         if(length <= index) {
            // This is the only assignment of message, so throwError always uses the text built
            // here.
            message = new String(chars);

            break;
         }

         checkBound = false;
      }

   }
}
