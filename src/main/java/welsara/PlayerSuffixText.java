package welsara;

final class PlayerSuffixText extends BaseSerializableValue implements ValueFunction {
   protected final transient CommandSource serverRef;
   protected static transient String serverTag = "";

   PlayerSuffixText(CommandSource serverRef) {
      super(0);
      this.serverRef = serverRef;
   }

   @Override
   public final String getValue() {
      return VaultHook.instance.getSuffix(this.serverRef.getHandle());
   }
}
