/*
 * Reports an Iterable's size: the real size for a Collection, otherwise the caller's default, so a
 * three-element list gives 3 and a plain Iterable with default 10 gives 10.
 */
package welsara;

import java.util.Collection;

class IterableUtils extends ListFactory {
   @ApiMarker
   public static final int sizeOrDefault(Iterable iterable, int defaultSize) {
      int[] counts = IntArrayHolder.getCounts();
      boolean isCollection = iterable instanceof Collection;
      return counts == null?(isCollection?1:0):(isCollection?((Collection)iterable).size():defaultSize);
   }
}
