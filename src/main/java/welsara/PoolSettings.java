package welsara;

/**
 * Holds the size of the database connection pool that the settings give.
 */
final class PoolSettings {
    static final PoolSettings INSTANCE = new PoolSettings();

    private volatile int poolSize = 6;

    private PoolSettings() {
    }

    public final void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public final int getPoolSize() {
        return this.poolSize;
    }
}
