package welsara;

import java.util.UUID;

/**
 * A player's name and UUID as a profile lookup gives them; the nil UUID makes the empty record.
 */
final class PlayerRecord {
    private final String name;
    private final UUID uuid;

    PlayerRecord(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUuid() {
        return this.uuid == null ? null : this.uuid.toString();
    }

    public final boolean isEmpty() {
        return this.uuid == null || this.uuid.getMostSignificantBits() == 0L && this.uuid.getLeastSignificantBits() == 0L;
    }
}
