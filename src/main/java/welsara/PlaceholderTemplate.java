package welsara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The PlaceholderTemplate class allows mapping placeholder values to their corresponding
 * values in a given template. This class uses placeholder replacers to transform the template
 * and fill in the placeholders with actual values.
 */
public final class PlaceholderTemplate implements CharSequence {
    private transient String template;
    private final transient HashMap placeholders;
    private static transient PlaceholderReplacer[] replacers;
    static {
        if (getReplacers() == null) {
            setReplacers(new PlaceholderReplacer[5]);
        }
    }

    /**
     * Adds a key-value pair as a placeholder mapping.
     *
     * @param key   The key representing the placeholder.
     * @param value The value that should be associated with the placeholder.
     * @return This PlaceholderTemplate instance.
     */
    public final PlaceholderTemplate put(final String key, final Object value) {
        final HashMap map = this.placeholders;
        map.put(key, value);
        return this;
    }

    /**
     * Returns the length of the template after placeholder replacements.
     *
     * @return The length of the template.
     */
    public final int textLength() {

        final int length = this.toString().length();
        return length;
    }

    @Override
    public final int length() {
        return this.textLength();
    }

    @Override
    public final char charAt(final int index) {
        return this.charAtIndex(index);
    }

    /**
     * Retrieves the character at the specified index in the template after placeholder replacements.
     *
     * @param index The index of the character to retrieve.
     * @return The character at the specified index.
     */
    public final char charAtIndex(final int index) {


        final char charAt = this.toString().charAt(index);
        return charAt;
    }

    @Override
    public final CharSequence subSequence(final int start, final int end) {


        final CharSequence subSequence = this.toString().subSequence(start, end);
        return subSequence;
    }

    /**
     * Generates the final string representation of the template with all placeholders replaced with their corresponding values.
     *
     * @return The final string after placeholder replacements.
     */
    @Override
    public final String toString() {

        Object value = this.template;


        final Object map = this.placeholders;

        PlaceholderReplacer[] replacers = getReplacers();

        final Object set = ((Map) map).entrySet();

        final Iterator iterator = ((Set) set).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();

            final Object text = value;
            final Map.Entry entry = (Map.Entry) next;
            final Object key = entry.getKey();
            final Object replacement = entry.getValue();
            value = PlaceholderReplacer.replace(((CharSequence) text), ((CharSequence) key), replacement);


            if (replacers == null) {
                break;
            }
            if (replacers != null) {
                continue;
            }
            PlaceholderReplacer.setState(new int[1]);
            break;
        }

        return (String) value;
    }

    public final String setText(final CharSequence template) {

        this.template= template.toString();

        return this.toString();
    }
    /**
     * Constructs a new PlaceholderTemplate instance with an empty template and an empty map of placeholders.
     */
    public PlaceholderTemplate() {

        PlaceholderReplacer[] replacers = getReplacers();

        this.template = "";


        this.placeholders = new HashMap();

        if (PlaceholderReplacer.getState() == null) {
            setReplacers(new PlaceholderReplacer[3]);
        }
    }

    /**
     * Sets the array of PlaceholderReplacers used to transform the template.
     *
     * @param replacers The array of placeholder replacers.
     */
    public final static void setReplacers(final PlaceholderReplacer... replacers) {

        PlaceholderTemplate.replacers = replacers;
    }

    /**
     * Returns the current array of PlaceholderReplacers used to transform the template.
     *
     * @return The current array of PlaceholderReplacers.
     */
    public final static PlaceholderReplacer[] getReplacers() {
        return replacers;
    }
}
