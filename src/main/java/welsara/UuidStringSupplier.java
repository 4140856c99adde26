/*
 * Supplies the suffix that VaultHook.instance reports for a fixed UUID, asking again on each
 * getValue call.
 */
package welsara;

import java.util.UUID;

final class UuidStringSupplier extends BaseSerializableValue implements ValueFunction {
   protected final transient UUID uuid;

   @Override
   public final String getValue() {
      return VaultHook.instance.getSuffix(this.uuid);
   }

   UuidStringSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }
}
