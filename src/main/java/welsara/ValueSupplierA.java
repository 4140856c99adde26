package welsara;

final class ValueSupplierA extends ValueSupplier {
   protected static final transient ZipExtraFieldId constant;
   protected static transient String spare = "3390";
   protected static transient String spareTwo = "";
   protected static transient String spareThree = "";

   @Override
   public final ZipExtraFieldId getConstant() {
      return constant;
   }

   static {
      constant = new ZipExtraFieldId(25461);
   }
}
