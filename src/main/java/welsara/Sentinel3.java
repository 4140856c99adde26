package welsara;

/**
 * Only one instance exists, held in INSTANCE.
 */
final class Sentinel3 {
   protected static final transient Sentinel3 INSTANCE = new Sentinel3();
   protected static transient String spare = "2433";

   private Sentinel3() {
   }
}
