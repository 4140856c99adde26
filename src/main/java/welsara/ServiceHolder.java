package welsara;

final class ServiceHolder {
   protected static transient String spare = "";
   protected static transient String spareTwo = "";

   public final Service getService() {
      return Service.getInstance();
   }

   private ServiceHolder() {
   }

   public ServiceHolder(ConstructorMarker config) {
      this();
   }
}
