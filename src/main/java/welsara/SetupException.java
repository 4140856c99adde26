/*
 * Unchecked exception whose payload, and through String.valueOf its message, is always
 * Messages.SETUP_FAILED.
 */
package welsara;

public final class SetupException extends WrappedException {

    public SetupException() {
        super(Messages.SETUP_FAILED);
    }
    protected static String defaultText = "";
    protected static String defaultCode = "33420";
    protected static String defaultTag = "";

    static {
    }
}
