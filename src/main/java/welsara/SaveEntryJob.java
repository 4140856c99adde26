package welsara;

final class SaveEntryJob extends BaseSerializableValue implements cy {
   protected final transient PunishmentEntry record;

   @Override
   public final Object convert(Object value) {
      this.save((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void save(Database db) {
      db.saveEntry(this.record);
   }

   SaveEntryJob(PunishmentEntry record) {
      super(1);
      this.record = record;
   }
}
