package welsara;

/**
 * Renders a message for its receiver: the &-colour codes become colours.
 */
final class MessageFormatter {
    static final MessageFormatter INSTANCE = new MessageFormatter();

    private MessageFormatter() {
    }

    public final String format(CommandSource receiver, String message) {
        return Messages.colorize(message);
    }
}
