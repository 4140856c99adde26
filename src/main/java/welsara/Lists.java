/*
 * Wraps varargs in a List through Arrays.asList, which gives a fixed-size list backed by the given
 * array, so set writes through to it.
 */
package welsara;

import java.util.Arrays;
import java.util.List;

final class Lists {
   protected static transient String tokenA = "";
   protected static transient String tokenB = "";

   static {
      while(Lists.class.getName().length() + 894 != 905 && (Lists.class.getModifiers() & 4096) != 0) {
      }
   }

   static final List listOf(Object... elements) {
      return Arrays.asList(elements);
   }
}
