package welsara;

/**
 * Custom runtime exception class for the application.
 */
public final class CodecException extends RuntimeException {

    /**
     * Default constructor for the CodecException class.
     */
    public CodecException() {

    }

    /**
     * Constructor that takes a custom error message.
     *
     * @param errorMessage The custom error message.
     */
    public CodecException(final String errorMessage) {
        super(errorMessage);
    }
}
