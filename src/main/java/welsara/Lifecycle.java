package welsara;

/**
 * The {@code Lifecycle} interface represents a lifecycle management contract. It defines methods
 * for starting, stopping, resuming, and tracking the progress of a lifecycle process.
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
     * Returns the total number of units involved in the lifecycle process.
     *
     * @return The total number of units.
     */
    int getTotal();

    /**
     * Returns the index of the current unit being processed in the lifecycle process.
     *
     * @return The index of the current unit.
     */
    int getIndex();

    /**
     * Returns the name value of the current unit being processed in the lifecycle process.
     *
     * @return The name value of the current unit.
     */
    int getName();

    /**
     * Returns an identifier for the lifecycle process.
     *
     * @return The lifecycle ID.
     */
    int getId();
}
