/*
 * Formats a regex match against the stored text through StringHelpers.format, and offers this as a
 * one-argument converter.
 */
package welsara;

final class TextFormatter extends BaseSerializableValue implements cy {

    public final String format(final java.util.regex.MatchResult match) {
        return StringHelpers.format(text, match);
    }

    /**
     * The argument is actually cast to MatchResult.
     */
    @Override
    public final Object convert(final Object arg) {
        // An argument that is no Pair fails here with ClassCastException.
        return format((java.util.regex.MatchResult)arg);
    }

    /**
     * Transient, so null after deserialization.
     */
    protected final transient CharSequence text;

    TextFormatter(final CharSequence text) {
        super(1);
        this.text = text;
    }
}
