package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class ListenerFilter implements CheckHandler {
   protected final transient DatabaseInfoTask parent;
   protected final transient String name;
   protected final transient CopyOnWriteArrayList results;
   protected static transient String spare = "98292";

   ListenerFilter(DatabaseInfoTask parent, String name, CopyOnWriteArrayList results) {
      this.parent = parent;
      this.name = name;
      this.results = results;
   }

   /**
    * Only the NAMED kind is compared against this filter's name. Every other kind falls through to
    * the default answer.
    */
   public final boolean matches(PunishmentRecord2 value, MessageKind kind, String key) {
      String[] guard = BukkitServices.getStrings();
      if (kind == MessageKind.NAMED) {
         // A null key throws NullPointerException here.
         boolean equal = key.equals(this.name);
         if (guard != null) {
            return equal;
         }

         // collect values whose key is this filter's name
         if (equal && value != null) {
            // Because this is a CopyOnWriteArrayList, readers already iterating the list keep
            // their snapshot and do not see this add.
            this.results.add(value);
         }
      }

      return defaults.matches();
   }
}
