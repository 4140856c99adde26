/*
 * An IOException for data errors that can carry a message and an underlying cause.
 */
package welsara;

import java.io.IOException;

public class DataIOException extends IOException
{
    private static final transient long VERSION = 1L;
    
    public DataIOException() {
    }
    
    public DataIOException(final String message) {
        super(message);
    }
    
    public DataIOException(final String message, final Throwable cause) {
        super(message);
        // The cause is attached with initCause after super(message), not through a two-argument
        // super call.
        this.initCause(cause);
    }
}
