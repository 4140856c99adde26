package welsara;

public class WrappedException
        extends RuntimeException {

    private final transient Object payload;
    private static String errorMessage;

    /**
     * Gets the error payload.
     *
     * @return the payload
     */
    public final Object getPayload() {
        return payload;
    }

    /**
     * Instantiates a new runtime exception with the thrown error payload.
     *
     * @param payload the thrown error payload
     */
    public WrappedException(final Object payload) {
        super(String.valueOf(payload));
        this.payload = payload;
    }

    protected static String defaultText = "";
    protected static String defaultCode = "33044";

    static {
        if (WrappedException.getErrorMessage() == null) WrappedException.setErrorMessage("egCebc");
    }

    public static final void setErrorMessage(String errorMessage) {
        WrappedException.errorMessage = errorMessage;
    }

    public static final String getErrorMessage() {
        return errorMessage;
    }
}
