package welsara;

final class PunishmentSender extends BaseSerializableValue implements cy {
   protected final transient EventSource record;

   @Override
   public final Object convert(Object value) {
      this.sendRecord((Database)value);
      return ResultSentinel.DONE;
   }

   public final void sendRecord(Database db) {
      db.store(this.record);
   }

   PunishmentSender(EventSource record) {
      super(1);
      this.record = record;
   }
}
