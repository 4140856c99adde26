package welsara;

class LazyValues {
   protected static transient String filler = "";
   protected static transient String spareFiller = "";
   protected static transient String extraFiller = "";

   public static final Provider create(ValueFunction startableTask) {
      return new LazyValue(startableTask, null, 2, null);
   }
}
