package welsara;

final class WarningCountSupplier extends BaseSerializableValue implements ValueFunction {
   protected final transient Database database;

   @Override
   public final Object getValue() {
      return this.countWarnings();
   }

   public final long countWarnings() {
      return this.database.countByKind(Kind.WARNINGS, true);
   }

   WarningCountSupplier(Database database) {
      super(0);
      this.database = database;
   }
}
