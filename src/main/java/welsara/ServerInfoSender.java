package welsara;

final class ServerInfoSender extends BaseSerializableValue implements cy {
   protected final transient Source info;

   @Override
   public final Object convert(Object value) {
      this.sendServerInfo((Database)value);
      return ResultSentinel.DONE;
   }

   public final void sendServerInfo(Database db) {
      db.sendServerInfo(((Endpoint)this.info.endpoint).getName(), ((Endpoint)this.info.endpoint).getPlugin(), ((Endpoint)this.info.endpoint).getPort());
   }

   ServerInfoSender(Source info) {
      super(1);
      this.info = info;
   }
}
