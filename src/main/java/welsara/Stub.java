/*
 * Holds no state or behavior, and code outside the class can create it only through the
 * ConstructorMarker constructor.
 */
package welsara;

final class Stub {
   protected static transient String tokenA = "";

   private Stub() {
   }

   public Stub(ConstructorMarker config) {
      this();
   }
}
