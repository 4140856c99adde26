package welsara;

/**
 * The {@code Lifecycle} interface represents a lifecycle management contract. It defines methods
 * for starting, stopping, resuming, and reporting the counts of a connection pool.
 */
interface Lifecycle {
    /**
     * Starts the lifecycle process.
     */
    void start();

    /**
     * Resumes the lifecycle process.
     */
    void resume();

    /**
     * Stops the lifecycle process.
     */
    void stop();

    /**
     * Returns the number of callers waiting for a connection.
     *
     * @return The number of waiting callers.
     */
    int getWaiting();

    /**
     * Returns the number of connections lent.
     *
     * @return The number of lent connections.
     */
    int getLent();

    /**
     * Returns the number of idle connections.
     *
     * @return The number of idle connections.
     */
    int getIdle();

    /**
     * Returns the number of open connections.
     *
     * @return The number of open connections.
     */
    int getOpen();
}
