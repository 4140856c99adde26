package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A session on the embedded H2 database, over one pooled connection. The schema is Kind's: a table per
 * punishment kind, the known players (one row per UUID), the names and addresses seen (one row per UUID,
 * name and address) and the cross-server messages. SQL errors are thrown unchecked.
 */
final class H2Database extends Database {
    private static final String ENTRY_COLUMNS = "id, uuid, ip, reason, scope, executor_name, executor_uuid, origin, "
            + "created_at, until_at, active, silent, ip_ban, pending, removed_by, removed_by_uuid, removed_info";
    private static final Comparator<PunishmentEntry> NEWEST_FIRST =
            Comparator.comparingLong((PunishmentEntry entry) -> entry.time).thenComparingLong(entry -> entry.id).reversed();

    private final ConnectionPool pool;
    private final String origin;
    private boolean closed;

    /**
     * A session on that connection of the pool; origin names this server in the messages it publishes.
     */
    H2Database(PluginHost host, PunishmentService handle, Connection connection, ConnectionPool pool, String origin) {
        super(host, handle, connection);
        this.pool = pool;
        this.origin = origin;
    }

    @Override
    public final long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public final boolean isClosed() {
        try {
            return this.closed || this.getConnection().isClosed();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            this.getConnection().close();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void commit() {
        try {
            Connection connection = this.getConnection();
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final PooledPreparedStatement buildStatement(CharSequence sql) {
        try {
            return (PooledPreparedStatement) this.getConnection().prepareStatement(sql.toString());
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    // ---- counts

    @Override
    public final long countByKind(Kind kind, boolean activeOnly) {
        String sql = "SELECT COUNT(*) FROM " + kind.getTableName();
        if (activeOnly && kind.getType() != null) {
            return this.queryLong(sql + " WHERE active = TRUE AND (until_at <= 0 OR until_at > ?)", 0L, this.currentTime());
        }
        return this.queryLong(sql, 0L);
    }

    @Override
    public final long countKind(Kind kind) {
        return this.countByKind(kind, false);
    }

    @Override
    public final void clearKind(Kind kind) {
        this.update("DELETE FROM " + kind.getTableName());
    }

    @Override
    public final long lookupId(String table, long fallback) {
        Kind kind = Kind.forTable(table);
        if (kind == null || kind.getType() == null) {
            throw new IllegalArgumentException("Not a punishment table: " + table);
        }
        return this.queryLong("SELECT MAX(id) FROM " + kind.getTableName(), fallback);
    }

    // ---- entries

    @Override
    public final void saveEntry(PunishmentEntry entry) {
        String table = entry.type.getTableName();
        synchronized (this.pool) {
            if (entry.id <= 0L || this.exists("SELECT 1 FROM " + table + " WHERE id = ?", entry.id)) {
                entry.id = this.lookupId(table, 0L) + 1L;
            }
            this.update("INSERT INTO " + table + " (" + ENTRY_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    entry.id, entry.uuid, entry.ip, entry.reason, entry.server, entry.executorName, entry.executorUuid, entry.origin,
                    entry.time, entry.until, entry.enabled, entry.silent, entry.ipBan, entry.pending,
                    entry.removedBy, entry.removedByUuid, entry.removedInfo);
        }
    }

    @Override
    public final void deleteEntries(String uuid, long before) {
        for (PunishmentType type : PunishmentType.values()) {
            if (before == -1L) {
                this.update("DELETE FROM " + type.getTableName() + " WHERE uuid = ?", uuid);
            } else {
                this.update("DELETE FROM " + type.getTableName() + " WHERE uuid = ? AND created_at < ?", uuid, before);
            }
        }
    }

    @Override
    public final List findEntries(String uuid, String ip, EntryFilter flags, String server, boolean activeOnly) {
        return this.search(uuid, ip, flags, server, activeOnly, 0);
    }

    @Override
    public final PunishmentEntry findEntryFiltered(String uuid, String ip, EntryFilter flags, String server, boolean activeOnly) {
        List<PunishmentEntry> entries = this.search(uuid, ip, flags, server, activeOnly, 1);
        return entries.isEmpty() ? null : entries.get(0);
    }

    @Override
    public final PunishmentEntry findEntry(String uuid, String ip, EntryFilter flags) {
        return this.findEntryFiltered(uuid, ip, flags, null, true);
    }

    @Override
    public final PunishmentEntry findEntryBy(long id, EntryFilter flags, String server) {
        for (PunishmentType type : flags.getTypes()) {
            List<Object> args = new ArrayList<>();
            args.add(id);
            String sql = "SELECT " + ENTRY_COLUMNS + " FROM " + type.getTableName() + " WHERE id = ?" + scope(server, args);
            List<PunishmentEntry> entries = this.queryEntries(type, sql, args.toArray());
            if (!entries.isEmpty()) {
                return entries.get(0);
            }
        }
        return null;
    }

    @Override
    public final List readEntries(EntryFilter flags, ResultSet results) {
        List<PunishmentEntry> entries = new ArrayList<>();
        try {
            Set<String> columns = columns(results);
            while (results.next()) {
                entries.add(readRow(results, columns, flags.getTypes()[0]));
            }
        } catch (SQLException e) {
            throw rethrow(e);
        }
        return entries;
    }

    /** The entry in the current row, from the columns it has; a TYPE column gives its kind. */
    private static PunishmentEntry readRow(ResultSet results, Set<String> columns, PunishmentType type) throws SQLException {
        PunishmentEntry entry = new PunishmentEntry();
        entry.type = columns.contains("TYPE") ? PunishmentType.valueOf(results.getString("TYPE").toUpperCase(Locale.ROOT)) : type;
        entry.id = columns.contains("ID") ? results.getLong("ID") : 0L;
        entry.uuid = string(results, columns, "UUID");
        entry.ip = string(results, columns, "IP");
        entry.reason = string(results, columns, "REASON");
        entry.server = string(results, columns, "SCOPE");
        entry.executorName = string(results, columns, "EXECUTOR_NAME");
        entry.executorUuid = string(results, columns, "EXECUTOR_UUID");
        entry.origin = string(results, columns, "ORIGIN");
        entry.time = columns.contains("CREATED_AT") ? results.getLong("CREATED_AT") : 0L;
        entry.until = columns.contains("UNTIL_AT") ? results.getLong("UNTIL_AT") : 0L;
        entry.enabled = columns.contains("ACTIVE") && results.getBoolean("ACTIVE");
        entry.silent = columns.contains("SILENT") && results.getBoolean("SILENT");
        entry.ipBan = columns.contains("IP_BAN") && results.getBoolean("IP_BAN");
        entry.pending = columns.contains("PENDING") && results.getBoolean("PENDING");
        entry.removedBy = string(results, columns, "REMOVED_BY");
        entry.removedByUuid = string(results, columns, "REMOVED_BY_UUID");
        entry.removedInfo = string(results, columns, "REMOVED_INFO");
        return entry;
    }

    /** The entries of the flags' tables that match the player, the scope and activeOnly; limit 0 takes all. */
    private List<PunishmentEntry> search(String uuid, String ip, EntryFilter flags, String server, boolean activeOnly, int limit) {
        List<PunishmentEntry> found = new ArrayList<>();
        long now = this.currentTime();
        for (PunishmentType type : flags.getTypes()) {
            List<Object> args = new ArrayList<>();
            StringBuilder sql = new StringBuilder("SELECT ").append(ENTRY_COLUMNS).append(" FROM ").append(type.getTableName())
                    .append(" WHERE ").append(match(flags.getMatch(), uuid, ip, args)).append(scope(server, args));
            if (activeOnly) {
                sql.append(" AND active = TRUE AND (until_at <= 0 OR until_at > ?)");
                args.add(now);
            }
            sql.append(" ORDER BY created_at DESC, id DESC");
            if (limit > 0) {
                sql.append(" LIMIT ?");
                args.add(limit);
            }
            found.addAll(this.queryEntries(type, sql.toString(), args.toArray()));
        }
        found.sort(NEWEST_FIRST);
        return limit > 0 && found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }

    /** The condition that matches an entry to the player of that UUID or address. */
    private static String match(int match, String uuid, String ip, List<Object> args) {
        args.add(uuid);
        if (match == EntryFilter.UUID) {
            return "uuid = ?";
        }
        args.add(ip);
        if (match == EntryFilter.ADDRESS) {
            return "(uuid = ? OR ip = ?)";
        }
        return "(uuid = ? OR (ip_ban = TRUE AND ip = ?))";
    }

    /** The condition of a scope: that server's entries and the global ones; none for a blank scope. */
    private static String scope(String server, List<Object> args) {
        if (server == null || server.isEmpty()) {
            return "";
        }
        args.add(PunishmentEntry.GLOBAL);
        args.add(server);
        return " AND (scope IS NULL OR scope = '' OR scope = ? OR LOWER(scope) = LOWER(?))";
    }

    private List<PunishmentEntry> queryEntries(PunishmentType type, String sql, Object... args) {
        List<PunishmentEntry> entries = new ArrayList<>();
        try (PreparedStatement statement = this.prepare(sql, args); ResultSet results = statement.executeQuery()) {
            Set<String> columns = columns(results);
            while (results.next()) {
                entries.add(readRow(results, columns, type));
            }
        } catch (SQLException e) {
            throw rethrow(e);
        }
        return entries;
    }

    @Override
    public final void transfer(String source, String target, String mode) {
        for (PunishmentType type : PunishmentType.values()) {
            if ("copy".equalsIgnoreCase(mode)) {
                for (PunishmentEntry entry : queryEntries(type, "SELECT " + ENTRY_COLUMNS + " FROM " + type.getTableName() + " WHERE scope = ?", source)) {
                    entry.id = 0L;
                    entry.server = target;
                    saveEntry(entry);
                }
            } else {
                update("UPDATE " + type.getTableName() + " SET scope = ? WHERE scope = ?", target, source);
            }
        }
    }

    // ---- players

    @Override
    public final void recordSeen(String name, String uuid, String ip) {
        long now = this.currentTime();
        synchronized (this.pool) {
            this.update("MERGE INTO " + Kind.PLAYERS.getTableName() + " (uuid, name, ip, seen_at) KEY (uuid) VALUES (?, ?, ?, ?)",
                    uuid, name, ip, now);
            String history = Kind.HISTORY.getTableName();
            int changed = this.update("UPDATE " + history + " SET seen_at = ? WHERE uuid = ? AND name IS NOT DISTINCT FROM ? AND ip IS NOT DISTINCT FROM ?",
                    now, uuid, name, ip);
            if (changed == 0) {
                this.update("INSERT INTO " + history + " (uuid, name, ip, seen_at) VALUES (?, ?, ?, ?)", uuid, name, ip, now);
            }
        }
    }

    @Override
    public final Endpoint findEndpoint(String key) {
        List<Endpoint> found = this.queryEndpoints("SELECT name, uuid, ip, seen_at FROM " + Kind.PLAYERS.getTableName()
                + " WHERE uuid = ? OR LOWER(name) = LOWER(?) OR ip = ? ORDER BY seen_at DESC LIMIT 1", key, key, key);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public final List listByKey(String key) {
        return this.queryEndpoints("SELECT name, uuid, ip, seen_at FROM " + Kind.HISTORY.getTableName()
                + " WHERE uuid = ? OR LOWER(name) = LOWER(?) OR ip = ? ORDER BY seen_at DESC, id DESC", key, key, key);
    }

    private List<Endpoint> queryEndpoints(String sql, Object... args) {
        List<Endpoint> endpoints = new ArrayList<>();
        try (PreparedStatement statement = this.prepare(sql, args); ResultSet results = statement.executeQuery()) {
            while (results.next()) {
                endpoints.add(new Endpoint(results.getString("name"), results.getString("uuid"), results.getString("ip"),
                        new Date(results.getLong("seen_at"))));
            }
        } catch (SQLException e) {
            throw rethrow(e);
        }
        return endpoints;
    }

    // ---- messages

    @Override
    public final void publish(MessageKind kind, CharSequence text) {
        this.recordAction(this.origin, text == null ? null : text.toString(), kind);
    }

    public final void recordAction(String origin, String text, MessageKind kind) {
        this.update("INSERT INTO " + Kind.MESSAGES.getTableName() + " (created_at, origin, kind, message) VALUES (?, ?, ?, ?)",
                this.currentTime(), origin, kind.name(), text);
    }

    @Override
    public final long processEntries(Collection subscribers, long lastTimestamp) {
        long newest = lastTimestamp;
        String sql = "SELECT created_at, origin, kind, message FROM " + Kind.MESSAGES.getTableName()
                + " WHERE created_at > ? ORDER BY created_at, id";
        try (PreparedStatement statement = this.prepare(sql, lastTimestamp); ResultSet results = statement.executeQuery()) {
            while (results.next()) {
                long time = results.getLong("created_at");
                String origin = results.getString("origin");
                String text = results.getString("message");
                newest = Math.max(newest, time);
                if (origin != null && origin.equals(this.origin)) {
                    continue;
                }
                MessageKind kind = MessageKind.valueOf(results.getString("kind"));
                PunishmentRecord2 record = new PunishmentRecord2(time, text, origin);
                for (Object subscriber : subscribers) {
                    ((CheckHandler) subscriber).matches(record, kind, text);
                }
            }
        } catch (SQLException e) {
            throw rethrow(e);
        }
        return newest;
    }

    // ---- statements

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = this.getConnection().prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }

    private int update(String sql, Object... args) {
        try (PreparedStatement statement = this.prepare(sql, args)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    private boolean exists(String sql, Object... args) {
        try (PreparedStatement statement = this.prepare(sql, args); ResultSet results = statement.executeQuery()) {
            return results.next();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    private long queryLong(String sql, long fallback, Object... args) {
        try (PreparedStatement statement = this.prepare(sql, args); ResultSet results = statement.executeQuery()) {
            if (results.next()) {
                long value = results.getLong(1);
                if (!results.wasNull()) {
                    return value;
                }
            }
            return fallback;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    private static Set<String> columns(ResultSet results) throws SQLException {
        ResultSetMetaData meta = results.getMetaData();
        Set<String> columns = new HashSet<>();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            columns.add(meta.getColumnLabel(i).toUpperCase(Locale.ROOT));
        }
        return columns;
    }

    private static String string(ResultSet results, Set<String> columns, String column) throws SQLException {
        return columns.contains(column) ? results.getString(column) : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
