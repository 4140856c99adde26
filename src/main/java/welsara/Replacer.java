package welsara;

/**
 * Removes or replaces the first or the last occurrence of a text; an empty text replaces nothing.
 */
final class Replacer {
    private final String text;

    Replacer(String text) {
        this.text = text;
    }

    public final String replaceFirst(CharSequence input, String replacement) {
        String value = input.toString();
        int index = this.text.isEmpty() ? -1 : value.indexOf(this.text);
        return index < 0 ? value : value.substring(0, index) + replacement + value.substring(index + this.text.length());
    }

    public final String replaceLast(CharSequence input, String replacement) {
        String value = input.toString();
        int index = this.text.isEmpty() ? -1 : value.lastIndexOf(this.text);
        return index < 0 ? value : value.substring(0, index) + replacement + value.substring(index + this.text.length());
    }
}
