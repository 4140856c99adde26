package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs SQL scripts side by side on an executor, each on a connection of its own (a ScriptJob), and is
 * released when the last one has finished. Each connection is closed after its script.
 */
final class DatabaseHandler {
    private final Executor executor;
    private final AtomicInteger active = new AtomicInteger();
    private final AtomicBoolean released = new AtomicBoolean();
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile SQLException failure;

    DatabaseHandler(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs each script on a connection of the pool and waits until all have finished; the first failure
     * is thrown.
     */
    public final void runAll(ConnectionPool pool, List<String> scripts) throws SQLException {
        this.active.set(scripts.size());
        if (scripts.isEmpty()) {
            release(this);
        }
        for (String sql : scripts) {
            Connection connection;
            try {
                connection = pool.getConnection();
            } catch (SQLException e) {
                this.fail(e);
                if (this.active.decrementAndGet() == 0) {
                    release(this);
                }
                continue;
            }
            this.executor.execute(new ScriptJob(this, connection, sql));
        }
        try {
            this.done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new SQLException("Interrupted while the database scripts ran", e);
        }
        if (this.failure != null) {
            throw this.failure;
        }
    }

    /**
     * Runs one script on the connection, then closes the connection; the job counts as finished after it.
     */
    public final void execute(Connection connection, String sql) {
        try {
            try (Statement statement = connection.createStatement()) {
                statement.execute(sql);
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            this.fail(e);
        } finally {
            this.active.decrementAndGet();
        }
    }

    private void fail(SQLException e) {
        synchronized (this) {
            if (this.failure == null) {
                this.failure = e;
            } else {
                this.failure.addSuppressed(e);
            }
        }
    }

    /** The scripts still running. */
    static final int activeCount(DatabaseHandler handler) {
        return handler.active.get();
    }

    /** Ends the wait of runAll; only the first call counts. */
    static final void release(DatabaseHandler handler) {
        if (handler.released.compareAndSet(false, true)) {
            handler.done.countDown();
        }
    }
}
