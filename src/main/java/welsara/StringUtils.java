package welsara;

final class StringUtils {
    /**
     * Replaces every occurrence of the search text; an empty search text replaces nothing.
     */
    public static final String replace(String text, String search, String replacement) {
        return search.isEmpty() ? text : text.replace(search, replacement);
    }

    public static final boolean isBlank(String name) {
        return name == null || name.trim().isEmpty();
    }
}
