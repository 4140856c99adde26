package welsara;

final class ValueSupplierA extends ValueSupplier {
   protected static final transient ZipBuffer constant;
   protected static transient String spare = "3390";
   protected static transient String spareTwo = "";
   protected static transient String spareThree = "";

   @Override
   public final ZipBuffer getConstant() {
      return constant;
   }

   static {
      constant = new ZipBuffer(25461);
   }
}
