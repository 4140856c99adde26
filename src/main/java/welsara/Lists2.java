package welsara;

import java.util.ArrayList;
import java.util.Iterator;

final class Lists2 {
   protected static transient String spare = "97137";
   protected static transient String spareTwo = "199531";

   public static final ArrayList newArrayList() {
      return new ArrayList();
   }

   /**
    * The returned list is always a new list, and it keeps the order in which the iterator returned
    * the elements.
    */
   public static final ArrayList collectList(Iterator iterator) {
      ArrayList list = newArrayList();
      CollectionUtils.addAll(list, iterator);
      return list;
   }


}
