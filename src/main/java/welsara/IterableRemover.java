package welsara;

import java.util.Iterator;

class IterableRemover extends BaseEntry {
   protected static transient String spare = "197236";

   public static final boolean removeMatching(Iterable iterable, cy predicate) {
      return removeMatching(iterable, predicate, true);
   }

   /**
    * This removes every element whose predicate result equals expected and returns whether
    * anything was removed. An empty iterable returns false.
    */
   private static final boolean removeMatching(Iterable iterable, cy predicate, boolean expected) {
      int[] guard = IntArrayHolder.getCounts();
      boolean removed = false;
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
         // A null predicate result fails when it is unboxed to boolean.
         boolean result = (Boolean) predicate.convert(iterator.next());
         // without counts the first result is returned as is
         if (guard == null) {
            return result;
         }
         if (result == expected) {
            iterator.remove();
            removed = true;
         }
      }

      return removed;
   }
}
