package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

final class CollectionUtils {
   protected static transient String spare = "123473";

   /**
    * This returns true if any add changed the collection. Null arguments throw
    * NullPointerException before any element is read.
    */
   public static final boolean addAll(Collection collection, Iterator iterator) {
      String[] guard = CommandHelper.getStrings();
      Objects.requireNonNull(collection);
      Objects.requireNonNull(iterator);
      boolean changed = false;

      while (iterator.hasNext()) {
         // The OR keeps changed true once any single add has reported a change.
         changed |= collection.add(iterator.next());
         // without a string table only the first element is added
         if (guard == null) {
            return changed;
         }
      }

      return changed;
   }
}
