package welsara;

final class ValueSupplierB extends ValueSupplier {
   protected static final transient ZipExtraFieldId constant;
   protected static transient String spare = "";

   @Override
   public final ZipExtraFieldId getConstant() {
      return constant;
   }

   static {
      constant = new ZipExtraFieldId(28789);
   }
}
