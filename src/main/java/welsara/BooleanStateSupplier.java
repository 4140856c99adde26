/*
 * Supplies a boxed boolean that is read from the shared BooleanFlag on each call, not captured at
 * construction, and is inverted when CommandHelper.getStrings() returns null.
 */
package welsara;

final class BooleanStateSupplier extends BaseSerializableValue implements ValueFunction {
   protected final transient BooleanFlag state;

   @Override
   public final Object getValue() {
      return Boolean.valueOf(this.isEnabled());
   }

   public final boolean isEnabled() {
      String[] strings = CommandHelper.getStrings();
      boolean enabled = this.state.enabled;
      if(strings == null) {
         enabled = !enabled;
      }

      return enabled;
   }

   BooleanStateSupplier(BooleanFlag state) {
      super(0);
      this.state = state;
   }
}
