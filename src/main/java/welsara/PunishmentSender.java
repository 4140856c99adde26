package welsara;

final class PunishmentSender extends BaseSerializableValue implements cy {
   protected final transient EventSource record;

   @Override
   public final Object convert(Object value) {
      this.sendRecord((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void sendRecord(Database db) {
      db.saveEntry(this.record);
   }

   PunishmentSender(EventSource record) {
      super(1);
      this.record = record;
   }
}
