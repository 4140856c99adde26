/*
 * Wraps Collections.singleton, which returns an immutable one-element set and accepts null.
 */
package welsara;

import java.util.Collections;
import java.util.Set;

class SingletonSets {
   protected static transient String setTag = "99405";
   protected static transient String setTagAlt = "";

   public static final Set singleton(Object element) {
      return Collections.singleton(element);
   }
}
