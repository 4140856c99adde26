package welsara;

final class TextFormatter extends BaseSerializableValue implements cy {

    public final String format(final Context arg) {
        return StringUtils2.format(text, arg);
    }

    @Override
    public final Object convert(final Object arg) {
        // A non-Context argument fails here with ClassCastException.
        return format((Context)arg);
    }

    protected final transient CharSequence text;

    /**
     * The text is not formatted here; format runs on each convert call.
     */
    TextFormatter(final CharSequence text) {
        super(1);
        this.text = text;
    }
}
