package welsara;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.List;

/**
 * A session on the punishment storage, over one connection: the entries of the punishment tables, the
 * names and addresses seen for the players, and the cross-server messages. A session is closed after use.
 *
 * Entries are matched to a player by EntryFilter; a scope (server name) takes the entries of that server
 * and the global ones, and a null or blank scope takes all. Lists of entries are newest first.
 */
abstract class Database {
    static final BooleanFormat formatter = new BooleanFormat();

    protected final PunishmentService handle;
    private final Connection connection;

    Database(PluginHost host, PunishmentService handle, Connection connection) {
        this.handle = handle;
        this.connection = connection;
    }

    public final Connection getConnection() {
        return this.connection;
    }

    /**
     * The punishment service that this session serves.
     */
    public final PunishmentService getHandle() {
        return this.handle;
    }

    public static final String[] stateTokens() {
        return new String[0];
    }

    /** Saves a new entry and gives it its id: its own when it is above 0 and free, else the next one. */
    public abstract void saveEntry(PunishmentEntry entry);

    public abstract PooledPreparedStatement buildStatement(CharSequence sql);

    public abstract long currentTime();

    public abstract boolean isClosed();

    /** Commits the changes made while auto-commit is off. */
    public abstract void commit();

    /** Records that the player of that UUID was seen with that name and address. */
    public abstract void recordSeen(String name, String uuid, String ip);

    /** The entries of the player of that UUID or address. */
    public abstract List findEntries(String uuid, String ip, EntryFilter filter, String server, boolean activeOnly);

    /** Deletes the entries of the player of that UUID given before that time; -1 deletes them all. */
    public abstract void deleteEntries(String uuid, long before);

    /** The entries of all the rows; their kind comes from a TYPE column, else from the filter. */
    public abstract List readEntries(EntryFilter filter, ResultSet results);

    /** The newest entry in force of the player of that UUID or address, on any server. */
    public abstract PunishmentEntry findEntry(String uuid, String ip, EntryFilter filter);

    public abstract void clearKind(Kind kind);

    /** The highest id of that table, or the fallback when it is empty. */
    public abstract long lookupId(String table, long fallback);

    /** The rows of the table of that kind; with activeOnly, the punishment entries in force. */
    public abstract long countByKind(Kind kind, boolean activeOnly);

    /** The newest entry of the player of that UUID or address. */
    public abstract PunishmentEntry findEntryFiltered(String uuid, String ip, EntryFilter filter, String server, boolean activeOnly);

    /** The entry of that id; with several kinds, the first kind that has it. */
    public abstract PunishmentEntry findEntryBy(long id, EntryFilter filter, String server);

    /** The known player of that UUID, name or address, last seen first. */
    public abstract Endpoint findEndpoint(String key);

    /**
     * Hands each message published by another origin after that time to each CheckHandler, oldest first,
     * and gives the time of the newest message seen (the given time when there is none).
     */
    public abstract long processEntries(Collection subscribers, long lastTimestamp);

    public abstract long countKind(Kind kind);

    /** Closes the session and gives its connection back. */
    public abstract void close();

    /** The names and addresses seen with that UUID, name or address, newest first. */
    public abstract List listByKey(String key);

    /** Publishes a cross-server message from this server. */
    public abstract void publish(MessageKind kind, CharSequence text);

    /** Moves the entries of the server source to the server target; with the mode copy, copies them. */
    public abstract void transfer(String source, String target, String mode);

    /** countByKind with its defaults: mask bit 2 stands for activeOnly = false. */
    static final long countByKind(Database database, Kind kind, boolean activeOnly, int mask, Object marker) {
        if ((mask & 2) != 0) {
            activeOnly = false;
        }
        return database.countByKind(kind, activeOnly);
    }

    /** findEntryFiltered with its defaults: mask bit 16 stands for activeOnly = true. */
    static final PunishmentEntry findEntryFiltered(Database database, String uuid, String ip, EntryFilter filter, String server, boolean activeOnly, int mask, Object marker) {
        if ((mask & 16) != 0) {
            activeOnly = true;
        }
        return database.findEntryFiltered(uuid, ip, filter, server, activeOnly);
    }

    /**
     * Writes the yes/no fields of a cross-server message.
     */
    static final class BooleanFormat {
        private BooleanFormat() {
        }

        public final String encode(boolean value) {
            return value ? "1" : "0";
        }
    }
}
