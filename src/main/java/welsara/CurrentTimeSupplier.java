package welsara;

final class CurrentTimeSupplier extends BaseSerializableValue implements StartableTask {
   protected final transient Database session;

   @Override
   public final Object getValue() {
      return this.readTime();
   }

   public final long readTime() {
      return this.session.countByKind(Kind.WARNINGS, true);
   }

   CurrentTimeSupplier(Database session) {
      super(0);
      this.session = session;
   }
}
