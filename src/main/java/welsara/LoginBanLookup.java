package welsara;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class LoginBanLookup extends BaseSerializableValue implements cy {
    protected final transient ValueRef stateRef;
    protected final transient UUID uuidValue;
    protected final transient Config formRef;
    protected final transient HashMap cacheMap;
    protected static transient String mapTag = "99673";

    LoginBanLookup(ValueRef stateRef, UUID uuid, Config formRef, HashMap cache) {
        super(1);
        this.stateRef = stateRef;
        this.uuidValue = uuid;
        this.formRef = formRef;
        this.cacheMap = cache;
    }

    @Override
    public final Object convert(Object object) {
        this.execute((Database) object);
        return ResultSentinel.INSTANCE;
    }

    public final void execute(Database database) {
        boolean enabled = PermissionChecks.check();
        this.stateRef.value = Database.findEntryFiltered(database, this.uuidValue.toString(), null, EntryFilter.BAN, this.formRef.getServerScope(), false, 16, null);
        if (enabled) {
            PunishmentEntry eventSource = (PunishmentEntry) this.stateRef.value;
            // Active entries are cached by UUID; anything else is cleared.
            if (eventSource != null && eventSource.isActive(this.uuidValue.toString(), null, database.currentTime())) {
                Map cache = this.cacheMap;
                UUID uuid = this.uuidValue;
                PunishmentEntry active = (PunishmentEntry) this.stateRef.value;
                if (active == null) {
                    ObjectUtils.throwNpe();
                }
                cache.put(uuid, active);
                return;
            }
        }
        this.stateRef.value = null;
    }
}
