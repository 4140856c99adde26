/*
 * Stateless supplier whose getValue gives the empty string; the shared INSTANCE avoids a new
 * object per use.
 */
package welsara;

final class EmptyValueSupplier extends BaseSerializableValue implements ValueFunction {
   protected static final transient EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

   @Override
   public final String getValue() {
      return "";
   }

   EmptyValueSupplier() {
      super(0);
   }
}
