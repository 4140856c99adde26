package welsara;

final class BooleanStateSupplier extends BaseSerializableValue implements StartableTask {
   protected final transient BooleanFlag state;

   @Override
   public final Object getValue() {
      return Boolean.valueOf(this.isEnabled());
   }

   public final boolean isEnabled() {
      String[] strings = StringTable.getStrings();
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
