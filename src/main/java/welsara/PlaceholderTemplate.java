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
    private transient String toCache;
    private final transient HashMap placeholders;
    private static transient PlaceholderReplacer[] acquire;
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
    public final PlaceholderTemplate put2(final String key, final Object value) {
        final HashMap placeholders2 = this.placeholders;
        placeholders2.put(key, value);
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

        Object value = this.toCache;


        final Object value2 = this.placeholders;

        PlaceholderReplacer[] acquire = getReplacers();

        final Object set = ((Map) value2).entrySet();

        final Iterator iterator = ((Set) set).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();

            final Object value3 = value;
            final Map.Entry entry = (Map.Entry) next;
            final Object key = entry.getKey();
            final Object value4 = entry.getValue();
            value = PlaceholderReplacer.replace(((CharSequence) value3), ((CharSequence) key), value4);


            if (acquire == null) {
                break;
            }
            if (acquire != null) {
                continue;
            }
            PlaceholderReplacer.consume(new int[1]);
            break;
        }

        return (String) value;
    }

    public final String setText(final CharSequence toCache) {

        this.toCache= toCache.toString();

        return this.toString();
    }
    /**
     * Constructs a new PlaceholderTemplate instance with an empty template and an empty map of placeholders.
     */
    public PlaceholderTemplate() {

        PlaceholderReplacer[] acquire = getReplacers();

        this.toCache = "";


        this.placeholders = new HashMap();

        if (PlaceholderReplacer.current() == null) {
            setReplacers(new PlaceholderReplacer[3]);
        }
    }

    /**
     * Sets the array of PlaceholderReplacers used to transform the template.
     *
     * @param acquire The array of placeholder replacers.
     */
    public final static void setReplacers(final PlaceholderReplacer... acquire) {

        PlaceholderTemplate.acquire = acquire;
    }

    /**
     * Returns the current array of PlaceholderReplacers used to transform the template.
     *
     * @return The current array of PlaceholderReplacers.
     */
    public final static PlaceholderReplacer[] getReplacers() {
        return acquire;
    }
}
