package welsara;

final class EndpointRecorder extends BaseSerializableValue implements cy {
   protected final transient ValueRef info;

   @Override
   public final Object convert(Object value) {
      this.sendServerInfo((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void sendServerInfo(Database db) {
      db.updateValues(((Endpoint)this.info.value).getName(), ((Endpoint)this.info.value).getUuid(), ((Endpoint)this.info.value).getIp());
   }

   EndpointRecorder(ValueRef info) {
      super(1);
      this.info = info;
   }
}
