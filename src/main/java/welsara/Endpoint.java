package welsara;

import java.util.Date;

/**
 * A known player as the storage saw them: name, UUID and address, and when.
 */
final class Endpoint {
    private final String name;
    private final String uuid;
    private final String ip;
    private final Date date;

    Endpoint(String name, String uuid, String ip, Date date) {
        this.name = name;
        this.uuid = uuid;
        this.ip = ip;
        this.date = date;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getIp() {
        return this.ip;
    }

    /**
     * When the player was seen with this name and address.
     */
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final String toString() {
        return this.name + " " + this.uuid + " " + this.ip + " " + this.date;
    }
}
