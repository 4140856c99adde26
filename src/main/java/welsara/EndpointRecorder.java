package welsara;

final class EndpointRecorder extends BaseSerializableValue implements cy {
   protected final transient ValueRef endpoint;

   @Override
   public final Object convert(Object value) {
      this.accept((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void accept(Database db) {
      db.recordSeen(((Endpoint)this.endpoint.value).getName(), ((Endpoint)this.endpoint.value).getUuid(), ((Endpoint)this.endpoint.value).getIp());
   }

   EndpointRecorder(ValueRef endpoint) {
      super(1);
      this.endpoint = endpoint;
   }
}
