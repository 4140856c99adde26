package welsara;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class LoginBanLookup extends BaseSerializableValue implements cy {
    protected final transient ValueRef result;
    protected final transient UUID uuid;
    protected final transient Config config;
    protected final transient HashMap cache;
    protected static transient String mapTag = "99673";

    LoginBanLookup(ValueRef result, UUID uuid, Config config, HashMap cache) {
        super(1);
        this.result = result;
        this.uuid = uuid;
        this.config = config;
        this.cache = cache;
    }

    @Override
    public final Object convert(Object object) {
        this.execute((Database) object);
        return ResultSentinel.INSTANCE;
    }

    public final void execute(Database database) {
        boolean enabled = PermissionChecks.check();
        this.result.value = Database.findEntryFiltered(database, this.uuid.toString(), null, EntryFilter.BAN, this.config.getServerScope(), false, 16, null);
        if (enabled) {
            PunishmentEntry entry = (PunishmentEntry) this.result.value;
            // Active entries are cached by UUID; anything else is cleared.
            if (entry != null && entry.isActive(this.uuid.toString(), null, database.currentTime())) {
                Map cache = this.cache;
                UUID uuid = this.uuid;
                PunishmentEntry active = (PunishmentEntry) this.result.value;
                if (active == null) {
                    ObjectUtils.throwNpe();
                }
                cache.put(uuid, active);
                return;
            }
        }
        this.result.value = null;
    }
}
