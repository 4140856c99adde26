package welsara;

/**
 * Holds the size of the database connection pool that the settings give.
 */
final class Scheduler {
    static final Scheduler INSTANCE = new Scheduler();

    private volatile int poolSize = 6;

    private Scheduler() {
    }

    public final void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public final int getPoolSize() {
        return this.poolSize;
    }
}
