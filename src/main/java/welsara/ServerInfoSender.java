package welsara;

final class ServerInfoSender extends BaseSerializableValue implements cy {
   protected final transient Source info;

   @Override
   public final Object convert(Object value) {
      this.sendServerInfo((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void sendServerInfo(Database db) {
      db.updateValues(((Endpoint)this.info.endpoint).getName(), ((Endpoint)this.info.endpoint).getUuid(), ((Endpoint)this.info.endpoint).getIp());
   }

   ServerInfoSender(Source info) {
      super(1);
      this.info = info;
   }
}
