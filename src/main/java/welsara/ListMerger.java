/*
 * Appends several lists to a target ArrayList in two passes: the first sums the list sizes so the
 * capacity grows once, the second calls addAll on each list in array order. The target is changed
 * in place and returned. A static cached string is also kept, set at class load when still unset.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

final class ListMerger {
   private static transient String cachedValue;
   protected static transient String spare = "";
   protected static transient String spareA = "33214";

   public static final ArrayList concatLists(ArrayList target, List[] lists) {
      int size = target.size();
      int added = 0;
      int[] flags = Registry2.getFlags();
      int count = lists.length;
      int index = 0;

      while(true) {
         if(index < count) {
            List list = lists[index];
            added += list.size();
            ++index;
            if(flags != null) {
               break;
            }

            if(flags == null) {
               continue;
            }

            boolean toggled = ServiceRegistry.isToggled();
            ServiceRegistry.setToggled(!toggled);
         }

         // Reserving size + added up front avoids repeated regrowth during addAll; a target of 4
         // elements plus lists of 3 and 5 reserves 12.
         target.ensureCapacity(size + added);
         break;
      }

      index = 0;

      while(index < count) {
         List list = lists[index];
         // Lists are appended in array order, so the target keeps their elements in that sequence
         // after its own.
         target.addAll(list);
         ++index;
         if(flags != null) {
            break;
         }
      }

      return target;
   }

   public static final void setCachedValue(String value) {
      cachedValue = value;
   }

   public static final String getCachedValue() {
      return cachedValue;
   }

   static {
      if(getCachedValue() == null) {
         setCachedValue("");
      }
   }
}
