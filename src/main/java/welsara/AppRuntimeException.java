package welsara;

/**
 * Custom runtime exception class for the application.
 */
public final class AppRuntimeException extends RuntimeException {

    /**
     * Default constructor for the AppRuntimeException class.
     */
    public AppRuntimeException() {

    }

    /**
     * Constructor that takes a custom error message.
     *
     * @param errorMessage The custom error message.
     */
    public AppRuntimeException(final String errorMessage) {
        super(errorMessage);
    }
}
