package welsara;

/**
 * Splits a configured list of commands: an entry that ends with * stands for every command that begins with
 * it (prefixEntries, without the *), the others for that command alone (exactEntries).
 */
final class ArrayHelper {
    ArrayHelper(ConstructorMarker marker) {
    }

    public static final String[] prefixEntries(ArrayHelper helper, String[] entries) {
        return java.util.Arrays.stream(entries).filter(entry -> entry.endsWith("*")).map(entry -> entry.substring(0, entry.length() - 1)).toArray(String[]::new);
    }

    public static final String[] exactEntries(ArrayHelper helper, String[] entries) {
        return java.util.Arrays.stream(entries).filter(entry -> !entry.endsWith("*")).toArray(String[]::new);
    }
}
