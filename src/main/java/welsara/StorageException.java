/*
 * Checked exception that carries a message and, optionally, a chained cause.
 */
package welsara;

public class StorageException extends Exception {
    private static final transient long VERSION_ID = 2772690708123267100L;
    protected static transient String marker = "165778";

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Exception exception) {
        super(message);
        // The cause is set here because super(message) leaves it unset, and initCause may be
        // called only once.
        this.initCause(exception);
    }
}
