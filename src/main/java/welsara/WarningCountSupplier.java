package welsara;

final class WarningCountSupplier extends BaseSerializableValue implements ValueFunction {
   protected final transient Database session;

   @Override
   public final Object getValue() {
      return this.readTime();
   }

   public final long readTime() {
      return this.session.countByKind(Kind.WARNINGS, true);
   }

   WarningCountSupplier(Database session) {
      super(0);
      this.session = session;
   }
}
