package welsara;

final class ValueSupplierB extends ValueSupplier {
   protected static final transient ZipBuffer constant;
   protected static transient String spare = "";

   @Override
   public final ZipBuffer getConstant() {
      return constant;
   }

   static {
      constant = new ZipBuffer(28789);
   }
}
