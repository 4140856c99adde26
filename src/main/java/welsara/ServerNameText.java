package welsara;

final class ServerNameText extends BaseSerializableValue implements StartableTask {
   protected final transient CommandSource serverRef;
   protected static transient String serverTag = "";

   ServerNameText(CommandSource serverRef) {
      super(0);
      this.serverRef = serverRef;
   }

   @Override
   public final String getValue() {
      return VaultHook.instance.getSuffix(this.serverRef.getHandle());
   }
}
