package welsara;

final class MessageBuilder {
    MessageBuilder(ConstructorMarker marker) {
    }

    public final String build(Object[] args, String pattern) {
        return String.format(pattern, args);
    }
}
