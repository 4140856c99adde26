/*
 * Holds four boolean flags that are compared by value and copied with a shallow clone, with
 * getters only for active and visible.
 */
package welsara;

public final class BooleanFlags implements Cloneable {
   private static final transient String cloneFailureMessage;
   protected static transient String buffer = "";
   private transient boolean isActive = false;
   private transient boolean active = false;
   private transient boolean visible = false;
   private transient boolean locked = false;

   public final boolean isActive() {
      return this.active;
   }

   public final boolean isVisible() {
      return this.visible;
   }

   @Override
   public final Object clone() {
      try {
         // Object.clone copies all four flags; the checked exception is wrapped so that callers of
         // clone need not handle it.
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(cloneFailureMessage, e);
      }
   }

   @Override
   public final int hashCode() {
      // Folds visible, locked, isActive and active in that order. With only visible set, the
      // result is 17, then 221, then 1547, then 4641.
      int hash = 17 * (this.visible ? 1 : 0);
      hash = 13 * (hash + (this.locked ? 1 : 0));
      hash = 7 * (hash + (this.isActive ? 1 : 0));
      return 3 * (hash + (this.active ? 1 : 0));
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof BooleanFlags)) {
         return false;
      } else {
         BooleanFlags other = (BooleanFlags) obj;
         // Compares the same four flags that hashCode uses, so equal objects always hash alike.
         return other.visible != this.visible
            ? false
            : (other.locked != this.locked ? false : (other.isActive != this.isActive ? false : other.active == this.active));
      }
   }

   static {
      cloneFailureMessage = "".intern();
   }
}
