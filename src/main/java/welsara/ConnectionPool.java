package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;

/**
 * The pool of connections to the embedded H2 database: it keeps at least the minimum number of
 * connections open, opens more on demand up to the maximum, and makes a caller wait while all are lent.
 * As a Lifecycle it reports the waiting callers, the lent connections, the idle ones
 * and the open ones.
 */
final class ConnectionPool implements Lifecycle {
    private static final long TIMEOUT_MILLIS = 30000L;

    private final String url;
    private final int minPoolSize;
    private final int maxPoolSize;
    private final Deque<Connection> idle = new ArrayDeque<>();
    private int open;
    private int lent;
    private int waiting;
    private boolean running;

    ConnectionPool(String url, int minPoolSize, int maxPoolSize) {
        this.url = url;
        this.minPoolSize = minPoolSize;
        this.maxPoolSize = Math.max(minPoolSize, maxPoolSize);
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getMinPoolSize() {
        return this.minPoolSize;
    }

    public final int getMaxPoolSize() {
        return this.maxPoolSize;
    }

    /**
     * The pool as the status shows it, or null while it is stopped.
     */
    public final synchronized Lifecycle getLifecycle() {
        return this.running ? this : null;
    }

    /**
     * Lends a connection; the caller closes it to give it back. Waits while all connections are lent.
     */
    public final ConnectionHandle getConnection() throws SQLException {
        Connection connection = null;
        synchronized (this) {
            long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
            while (this.running && this.idle.isEmpty() && this.open >= this.maxPoolSize) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0L) {
                    throw new SQLException("No database connection became free within " + TIMEOUT_MILLIS + " ms", "08001");
                }
                this.waiting++;
                try {
                    this.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new SQLException("Interrupted while waiting for a database connection", "08001", e);
                } finally {
                    this.waiting--;
                }
            }
            if (!this.running) {
                throw new SQLException("The database is closed", "08003");
            }
            connection = this.idle.pollFirst();
            if (connection == null) {
                this.open++;
            }
            this.lent++;
        }
        if (connection == null) {
            try {
                connection = this.connect();
            } catch (SQLException | RuntimeException e) {
                synchronized (this) {
                    this.open--;
                    this.lent--;
                    this.notifyAll();
                }
                throw e;
            }
        }
        return new ConnectionHandle(this, connection);
    }

    /**
     * Takes back a connection that a handle lent; a broken one, or one returned after the pool stopped, is
     * closed.
     */
    final void release(Connection connection, boolean broken) {
        boolean keep;
        synchronized (this) {
            this.lent--;
            keep = this.running && !broken;
            if (keep) {
                this.idle.addFirst(connection);
            } else {
                this.open--;
            }
            this.notifyAll();
        }
        if (!keep) {
            closeQuietly(connection);
        }
    }

    private Connection connect() throws SQLException {
        Properties properties = new Properties();
        properties.setProperty("user", "sa");
        properties.setProperty("password", "");
        return new org.h2.Driver().connect(this.url, properties);
    }

    /**
     * Opens the minimum number of connections and starts lending.
     */
    @Override
    public final void start() {
        synchronized (this) {
            if (this.running) {
                return;
            }
            this.running = true;
        }
        try {
            while (true) {
                synchronized (this) {
                    if (!this.running || this.open >= this.minPoolSize) {
                        return;
                    }
                    this.open++;
                }
                Connection connection;
                try {
                    connection = this.connect();
                } catch (SQLException e) {
                    synchronized (this) {
                        this.open--;
                    }
                    throw e;
                }
                synchronized (this) {
                    this.idle.addLast(connection);
                    this.notifyAll();
                }
            }
        } catch (SQLException e) {
            this.stop();
            throw rethrow(e);
        }
    }

    @Override
    public final void resume() {
        this.start();
    }

    /**
     * Stops lending and closes the idle connections; the lent ones are closed when they come back.
     */
    @Override
    public final void stop() {
        Connection[] closing;
        synchronized (this) {
            this.running = false;
            closing = this.idle.toArray(new Connection[0]);
            this.open -= closing.length;
            this.idle.clear();
            this.notifyAll();
        }
        for (Connection connection : closing) {
            closeQuietly(connection);
        }
    }

    /** The callers waiting for a connection. */
    @Override
    public final synchronized int getWaiting() {
        return this.waiting;
    }

    /** The connections lent. */
    @Override
    public final synchronized int getLent() {
        return this.lent;
    }

    /** The idle connections. */
    @Override
    public final synchronized int getIdle() {
        return this.idle.size();
    }

    /** The open connections. */
    @Override
    public final synchronized int getOpen() {
        return this.open;
    }

    private static void closeQuietly(Connection connection) {
        try {
            connection.close();
        } catch (SQLException e) {
            // the connection is dropped either way
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
