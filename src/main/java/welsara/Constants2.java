package welsara;

final class Constants2 {
   protected static transient String spare = "125527";
   protected static transient String spareTwo = "-2516432296956494942";

   /**
    * The marker argument is ignored, and this does the same as the private constructor.
    */
   public Constants2(ConstructorMarker marker) {
      this();
   }

   private Constants2() {
   }

}
