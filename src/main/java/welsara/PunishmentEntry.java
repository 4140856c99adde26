package welsara;

import java.util.UUID;

/**
 * A punishment entry: who, what kind, why, where, by whom, from when until when, and whether it was
 * removed. An entry whose scope is blank or GLOBAL applies on every server; an until time of 0 or less
 * makes it permanent.
 */
final class PunishmentEntry implements Comparable<PunishmentEntry> {
    /** The scope of an entry that applies on every server. */
    static final String GLOBAL = "*";

    /** Its id in the table of its kind; 0 until it is saved. */
    public long id;
    public PunishmentType type;
    public String uuid;
    public String ip;
    public String reason;
    /** The server it applies on, or GLOBAL. */
    public String server;
    /** The name of who gave it. */
    public String executorName;
    public String executorUuid;
    /** The server it was given on. */
    public String origin;
    public long time;
    public long until;
    /** False once it was removed; a kick never is in force. */
    public boolean enabled;
    public boolean silent;
    /** True when it applies to its address as well. */
    public boolean ipBan;
    /** True while its player has not received it. */
    public boolean pending;
    public String removedBy;
    public String removedByUuid;
    public String removedInfo;

    PunishmentEntry() {
    }

    PunishmentEntry(PunishmentType type, UUID uuid, String ip, String reason, String server, String executorName, long time,
            long until, String executorUuid, String origin, boolean silent, boolean ipBan, boolean pending) {
        this.type = type;
        this.uuid = uuid == null ? null : uuid.toString();
        this.ip = ip;
        this.reason = reason;
        this.server = server;
        this.executorName = executorName;
        this.time = time;
        this.until = until;
        this.executorUuid = executorUuid;
        this.origin = origin;
        this.enabled = type != PunishmentType.KICK;
        this.silent = silent;
        this.ipBan = ipBan;
        this.pending = pending;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isPermanent() {
        return this.until <= 0L;
    }

    public final boolean isExpired(long now) {
        return !this.isPermanent() && this.until <= now;
    }

    public final boolean isPending() {
        return this.pending;
    }

    /**
     * True when the entry is in force at that time for the player of that UUID or address: it was not
     * removed, it has not expired, and it is the player's or an IP entry of the address.
     */
    public final boolean isActive(String uuid, String ip, long now) {
        if (!this.enabled || this.isExpired(now)) {
            return false;
        }
        return uuid != null && uuid.equals(this.uuid) || this.ipBan && ip != null && ip.equals(this.ip);
    }

    /**
     * The newer entry first.
     */
    @Override
    public final int compareTo(PunishmentEntry other) {
        return Long.compare(other.time, this.time);
    }

    @Override
    public String toString() {
        return this.type + " #" + this.id + " " + this.uuid + " " + this.ip + " " + this.reason;
    }
}
