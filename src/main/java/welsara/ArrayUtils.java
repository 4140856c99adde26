/*
 * Holds small list and array helpers; copyArray returns either the given array or an exact
 * Object[] copy, chosen from allowSame and the shared IntArrayHolder counts.
 */
package welsara;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class ArrayUtils {
   public static final List singletonOf(Object element) {
      return Collections.singletonList(element);
   }

   public static final Object[] copyArray(Object[] array, boolean allowSame) {
      int[] counts = IntArrayHolder.getCounts();
      Object[] original = array;
      if(counts == null?!allowSame:!(allowSame && ObjectUtils.areEqual(original.getClass(), Object[].class))) {
         // Arrays.copyOf with Object[].class gives a same-length array whose runtime type is
         // Object[], even when the input is a subtype array such as String[].
         array = Arrays.copyOf(original, array.length, Object[].class);
      }

      return array;
   }
}
