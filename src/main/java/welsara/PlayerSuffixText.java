package welsara;

final class PlayerSuffixText extends BaseSerializableValue implements ValueFunction {
   protected final transient CommandSource player;
   protected static transient String serverTag = "";

   PlayerSuffixText(CommandSource player) {
      super(0);
      this.player = player;
   }

   @Override
   public final String getValue() {
      return VaultHook.instance.getSuffix(this.player.getHandle());
   }
}
