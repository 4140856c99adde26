package welsara;

class LazyValues {
   protected static transient String filler = "";
   protected static transient String spareFiller = "";
   protected static transient String extraFiller = "";

   public static final Provider create(ValueFunction initializer) {
      return new LazyValue(initializer, null, 2, null);
   }
}
