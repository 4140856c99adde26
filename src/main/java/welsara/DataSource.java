package welsara;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * The storage module: opens the embedded H2 database in the data folder at its start (the pool and the
 * schema), opens sessions on it, and runs the converter jobs, each with a session of its own that is
 * closed after it.
 */
final class DataSource extends ModuleBase {
    static final String DATABASE_NAME = "storage";
    static final int MIN_POOL_SIZE = 1;

    static final NameFormatter nameFormatter = new NameFormatter();

    /** Names this server in the cross-server messages; new at each start. */
    private final String origin = UUID.randomUUID().toString();
    private volatile ConnectionPool pool;

    DataSource(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
        this.prepare();
        this.initialize();
    }

    @Override
    public final void onUnload() {
        ConnectionPool pool = this.pool;
        if (pool != null) {
            pool.stop();
        }
    }

    /**
     * Stops the current pool and makes a new one on the database file; its maximum size is the settings'
     * (PoolSettings).
     */
    public final void prepare() {
        this.onUnload();
        this.pool = createPool(this.context.getDataFolder(), MIN_POOL_SIZE, PoolSettings.INSTANCE.getPoolSize());
    }

    /**
     * Starts the pool and creates the tables that are absent.
     */
    public final void initialize() {
        try {
            this.pool.start();
            createSchema(this.pool, this.context.getExecutor());
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    /**
     * A pool on the database file in that folder.
     */
    static final ConnectionPool createPool(File dataFolder, int minPoolSize, int maxPoolSize) {
        dataFolder.mkdirs();
        String path = new File(dataFolder, DATABASE_NAME).getAbsolutePath();
        return new ConnectionPool("jdbc:h2:file:" + path + ";DB_CLOSE_ON_EXIT=FALSE", minPoolSize, maxPoolSize);
    }

    /**
     * Creates the absent tables of every kind, one script per table, side by side on the executor.
     */
    static final void createSchema(ConnectionPool pool, Executor executor) throws SQLException {
        List<String> scripts = new ArrayList<>();
        for (Kind kind : Kind.all()) {
            scripts.add(kind.getSchema(true));
        }
        new DatabaseHandler(executor).runAll(pool, scripts);
    }

    /**
     * A new session; the caller closes it.
     */
    public final Database open() {
        try {
            return new H2Database(this.context, this.context.getPluginByClass(PunishmentService.class), this.pool.getConnection(), this.pool, this.origin);
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    /**
     * A connection of the pool; the caller closes it.
     */
    public final Connection getConnection() {
        try {
            return this.pool.getConnection();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    public final ConnectionPool getPool() {
        return this.pool;
    }

    /**
     * The database in use: its major version, product name and product version.
     */
    public final PunishmentRecord2 getDatabaseInfo() {
        try (Connection connection = this.pool.getConnection()) {
            DatabaseMetaData meta = connection.getMetaData();
            return new PunishmentRecord2(meta.getDatabaseMajorVersion(), meta.getDatabaseProductName(), meta.getDatabaseProductVersion());
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    /**
     * True when the settings turn the cross-server messages on.
     */
    public final boolean isSyncEnabled() {
        Settings settings = this.context.getPluginByClass(Settings.class);
        return settings != null && settings.getConfig() != null && settings.getConfig().isSyncEnabled();
    }

    /**
     * Runs a prepared statement of a session and gives its rows.
     */
    public final ResultSet execute(PooledPreparedStatement statement) {
        try {
            return statement.executeQuery();
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    public final void handleError(Throwable error) {
        this.context.getLogger().log(Level.SEVERE, "A database job failed", error);
    }

    /**
     * Runs the job on the host's executor, with a session of its own.
     */
    public final void submit(cy job) {
        this.context.getExecutor().execute(new AsyncJob(this, job));
    }

    /**
     * Runs the job: on the host's executor when async, else here, with a session that is closed after it;
     * gives what the job gave (null when async).
     */
    public final Object submit(boolean async, cy job) {
        if (async) {
            this.submit(job);
            return null;
        }
        Database database = this.open();
        try {
            return job.convert(database);
        } finally {
            database.close();
        }
    }

    /** submit with its defaults: mask bit 1 stands for async = false. */
    static final Object submit(DataSource source, boolean async, cy job, int mask, Object marker) {
        if ((mask & 1) != 0) {
            async = false;
        }
        return source.submit(async, job);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Names the database type from a JDBC URL: its sub-protocol, upper-cased.
     */
    static final class NameFormatter {
        private NameFormatter() {
        }

        public final String format(String url) {
            String[] parts = url.split(":", 3);
            return parts.length > 1 ? parts[1].toUpperCase(Locale.ROOT) : url;
        }
    }
}
